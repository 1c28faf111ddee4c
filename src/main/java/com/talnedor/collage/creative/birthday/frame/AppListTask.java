/*
 * Downloads the app list as JSON on a background thread, rebuilds the static AppListState.links
 * and AppListState.icons lists from it, and then asks HomeActivity to populateApps on the UI
 * thread. AsyncTask runs doInBackground, which calls loadApps, and then onPostExecute, which calls
 * finishLoading. Each app appends exactly one entry to both lists, so index i of links stays
 * paired with index i of icons.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.os.AsyncTask;

import ad.my.network.AppListState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListTask extends AsyncTask<String, Integer, String> {
    final HomeActivity host;
    // JSON Node names
    private static final String JSON_ARRAY = "Applications";
    // application list JSONArray
    JSONArray apps = null;

    public AppListTask(HomeActivity host) {
        this.host = host;
    }

    protected String loadApps(String... params) {
        try {
            // Creating JSON Parser instance
            JsonParser jParser = new JsonParser();
            // fetchJson yields null when the request or the parse fails; the lists below are still
            // replaced, so in that case they end up empty.
            JSONObject json = jParser.fetchJson(ScreenDimens.appListUrl);
            AppListState.links = new ArrayList();
            AppListState.icons = new ArrayList();
            if (json != null) {
                // A missing "Applications" key throws JSONException, which is caught below, and
                // both lists stay empty.
                apps = json.getJSONArray(JSON_ARRAY);
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    String link = app.getString("ap_link");
                    //If own app, use the replacement link and icon
                    if(ScreenDimens.ownAppLink.equalsIgnoreCase(link)){
                    	AppListState.links.add(ScreenDimens.ownStoreUrl);
                    	AppListState.icons.add(ScreenDimens.ownIconUrl);
                    }else{
                    	// The icon is read before either add, so a missing ap_icon throws before
                    	// anything is appended and the pairing stays intact.
                    	String icon = app.getString("ap_icon");
                    	AppListState.links.add(link);
                    	AppListState.icons.add(icon);                    	
                    }
                }
            } 
        } catch (JSONException e) {
            // Entries appended before the failing one are kept.
            e.printStackTrace();
        }
        // Always null; finishLoading ignores its argument.
        return null;
    }

    protected void finishLoading(String result) {
    	try {
            // Any exception from populateApps is swallowed.
            host.populateApps();
    	} catch (Exception er) {}		
    }

    @Override
    protected String doInBackground(String... params) {    	
        return loadApps(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishLoading(result);
    }

    @Override
    protected void onPreExecute() {
    }
}
