/*
 * Exercises HomeActivity against a LocalServer that serves the app list, its icons and the frame
 * list. setUp points the static ScreenDimens.appListUrl and CollageEditorActivity.frameListUrl at
 * that server and grants storage. launch() starts whichever activity the manifest names as
 * launcher. The tests cover filling the more-apps grid, an answer that is not a list, an offline
 * start, taps on apps, the leave dialog, the more-apps dialog, the interstitial reload and the
 * storage-permission gate. Because the URLs are static fields, setUp assigns them again before
 * every test's launches.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.robolectric.RuntimeEnvironment;

import ad.my.network.AppListState;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * Started in every setUp and stopped in tearDown, so no test reuses another test's server or
     * URLs.
     */
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        // These are static, so they must be set before any launch(). A test that changes one
        // affects only its own later launches, because the next setUp sets it again.
        ScreenDimens.appListUrl = server.url("apps.json");
        CollageEditorActivity.frameListUrl = server.url("frames.json");
        app = RuntimeEnvironment.getApplication();
        // Granted up front, since canProceed() is expected true while this permission is held and
        // false once it is denied.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the manifest's launcher activity, as the device would. */
    private HomeActivity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the cast below throws
        // ClassCastException if the launcher is not HomeActivity.
        Class<? extends android.app.Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        ActivityController<?> controller = Robolectric.buildActivity(launcher, intent).setup();
        return (HomeActivity) controller.get();
    }

    private static ListAdapter appsAdapter(HomeActivity home) {
        // The result is null until the fetched app list has been set on the grid, which is the
        // state the waits poll for.
        return ((GridView) home.appsDialog.findViewById(R.id.gv_apps)).getAdapter();
    }

    /** The start command: the launcher opens Home, the app list fills, and a picture is saved. */
    @Test
    public void startsHomeAndFillsTheAppListFromTheServer() throws Exception {
        HomeActivity home = launch();
        // The list arrives from a background fetch, so the main looper is run until the grid's
        // adapter appears.
        TestSupport.waitFor(() -> appsAdapter(home) != null);

        // Three entries are expected. Entry 0 is this app's own (checked just below), and entry 1
        // uses the icon served by the local server.
        assertEquals(3, appsAdapter(home).getCount());
        // This app's own entry is shown with its own store link and icon.
        assertEquals(ScreenDimens.ownStoreUrl, AppListState.links.get(0));
        assertEquals(ScreenDimens.ownIconUrl, AppListState.icons.get(0));
        assertEquals(server.url("icons/app1.png"), AppListState.icons.get(1));
        // This also writes target/home.png as a picture of the screen. Only its non-zero length is
        // checked.
        assertTrue(TestSupport.picture(home, "home").length() > 0);
    }

    @Test
    public void anAnswerThatIsNoListLeavesNoEarlierApps() throws Exception {
        HomeActivity home = launch();
        TestSupport.waitFor(() -> appsAdapter(home) != null);
        assertEquals(3, appsAdapter(home).getCount());

        // Pointing the list URL at a PNG gives an answer that is not a list. The second launch
        // must then show zero apps, not the three from the first launch.
        ScreenDimens.appListUrl = server.url("icons/app1.png");
        HomeActivity again = launch();
        TestSupport.waitFor(() -> appsAdapter(again) != null);
        assertEquals(0, appsAdapter(again).getCount());
    }

    @Test
    public void offlineHomeFetchesNoAppList() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = launch();
        // There is no condition to poll, so the test sleeps briefly, runs the looper once and
        // checks that the adapter is still null.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, appsAdapter(home));
    }

    @Test
    public void tappingAnAppOpensItsLinkOrWarnsWhenNothingCan() throws Exception {
        HomeActivity home = launch();
        TestSupport.waitFor(() -> appsAdapter(home) != null);
        GridView grid = (GridView) home.appsDialog.findViewById(R.id.gv_apps);

        // Position 1's view is clicked directly. Its link, the server's apps/card_maker, must open
        // as an ACTION_VIEW intent.
        appsAdapter(home).getView(1, null, grid).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.url("apps/card_maker"), opened.getDataString());

        // From here on, Robolectric fails startActivity when no activity resolves the intent.
        // Position 2's tap must therefore end in a toast rather than an exception.
        shadowOf(app).checkActivities(true);
        appsAdapter(home).getView(2, null, grid).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity home = launch();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must close the dialog and keep the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets whatever the click posted run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreAppsDialogOpensAndCloses() throws Exception {
        HomeActivity home = launch();
        home.findViewById(R.id.btn_more_apps).performClick();
        assertTrue(home.appsDialog.isShowing());
        home.appsDialog.findViewById(R.id.btn_close_apps).performClick();
        assertFalse(home.appsDialog.isShowing());
    }

    @Test
    public void closingAnInterstitialRequestsTheNext() throws Exception {
        HomeActivity home = launch();
        // A fresh InterstitialAd replaces the one the launch set up, so isLoading reflects only
        // the request made by the close listener.
        home.interstitialAd = new InterstitialAd(home);
        new AdCloseListener(home).onAdClosed();
        assertTrue(home.interstitialAd.isLoading());
    }

    @Test
    public void screenChangesWaitForTheStoragePermission() throws Exception {
        HomeActivity home = launch();
        assertTrue(home.canProceed());
        // Denying after launch shows that canProceed checks the permission on each call and
        // records a request for it when it is missing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(home.canProceed());
        assertNotNull(shadowOf(home).getLastRequestedPermission());
    }
}
