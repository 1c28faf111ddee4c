/*
 * Runs the collage editor screen: a DrawingFrameView shows a shaped frame whose slots hold gallery
 * photos, with a masked texture background, emoji stickers, text stickers and freehand drawing on
 * top. Tapping a slot stores its one-based index and opens GalleryActivity, whose picked path
 * comes back through onActivityResult; addSticker places a photo in the selected slot by mapping
 * the slot's centre and outline onto the view and clipping the photo to that outline.
 * mapRectToCanvas also writes the scaleX and scaleY fields that every outline loop reads, so it
 * must run before an outline is built. Picking another frame reloads it, rebuilds the masked
 * texture and re-seats the photos already placed. Save captures the view and hands the bitmap to
 * SaveCollageTask once stickerCounter is greater than the hotspot count.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.shape.collage.util.BitmapLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the callback for every view and adapter it passes itself to: the frame strip calls
 * onFrameChanged, the frame view calls onHotspotTapped and onItemSelected, and the font, colour
 * and emoji adapters call onFontSelected, the colour callbacks and onEmojiSelected. The toolbar
 * buttons reach onClick.
 */
public class TextEditorActivity extends Activity implements FrameSelectionListener, IntPairCallbackD, ObjectIndexCallbackD, View.OnClickListener {

    /**
     * Work folder taken from AppConfig.workDirPath; onCreate creates it when it does not exist.
     */
    private static File storageDir;
    public static String idSelection = "_id=4";

    EmojiAdapter emojiAdapter;
    StyledEditText mainEditText;
    Dialog textDialog;
    private Dialog emojiDialog;
    GridView fontGrid, colorGrid;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    LinearLayout colorLayout;
    DrawingFrameView frameView;
    private int collageType;
    private FrameData frameLayouts;
    private SeekBar textSizeSeekBar;
    private View frameLayout;
    private EditText textInput;
    private TextSticker textSticker;
    private ArrayList stickerList = new ArrayList();
    private String fontName;
    /**
     * Asset paths for 38 bundled fonts. The constructor assigns an identical array again, so
     * either copy can be edited only together with the other.
     */
    String[] fontPath = {"fonts/typeface_font_1.ttf", "fonts/typeface_font_2.otf",
            "fonts/typeface_font_3.TTF", "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
            "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF", "fonts/typeface_font_8.ttf",
            "fonts/typeface_font_9.ttf", "fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
            "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf", "fonts/typeface_font_14.otf",
            "fonts/typeface_font_15.ttf", "fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf",
            "fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf", "fonts/typeface_font_20.ttf",
            "fonts/typeface_font_21.ttf", "fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf",
            "fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf", "fonts/typeface_font_26.ttf",
            "fonts/typeface_font_27.ttf", "fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf",
            "fonts/typeface_font_30.otf", "fonts/typeface_font_31.ttf", "fonts/typeface_font_32.ttf",
            "fonts/typeface_font_33.otf", "fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf",
            "fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf", "fonts/typeface_font_38.ttf"};

    /**
     * Display density read in onCreate; addTextSticker multiplies the base text size by it to get
     * pixels.
     */
    private float density;


    /**
     * Serves both as the FrameData index for slot centres and outlines and as the drawable
     * resource id handed to decodeFrameBitmap. At 0, onCreate decodes no frame bitmap.
     */
    private int frameIndex;

    /**
     * Horizontal view pixels per frame-bitmap pixel. Only mapRectToCanvas writes it, and the
     * outline loops in addSticker and refreshFrame read it.
     */
    private float scaleX;

    private float scaleY;


    /**
     * One-based slot number from the last hotspot tap; both placement methods subtract one before
     * indexing slot arrays.
     */
    private int selectedIndex;
    /**
     * Starts at 1 and rises by one for each photo addSticker places. Save needs it to be greater
     * than the hotspot count: with 3 hotspots it must reach 4, meaning three photos have been
     * placed.
     */
    private int stickerCounter = 1;
    private LinearLayout textLayout;
    private View textureLayout;
    private LinearLayout textTypeLayout;
    private View drawLayout;
    Bitmap pendingBitmap;
    private View stickerLayout;

    /**
     * Touch recorded when a photo was tapped in onItemSelected; addImageStickerInPath tests its
     * point against the slot outline.
     */
    private TouchState touchState;
    Context appContext;
    /**
     * Display size from getDisplaySize, set in onCreate before anything that maps rectangles or
     * loads photos reads it.
     */
    private Point screenSize;
    private Bitmap frameBitmap;
    private NativeExpressAdView adView;
    private InterstitialAd interstitialAd;
    private String[] textureNames;
    int strokeWidth;
    int alignMode = 1;
    boolean defaultEnabled;
    String pendingPath;
    /**
     * Texture drawable chosen at random in onCreate and reused by onFrameChanged, so the
     * background texture survives a frame change.
     */
    int textureRes;
    boolean tempSaved;
    boolean editMode;
    private LinearLayout textureContainer;
    ProgressHelper flipProgress;
    /**
     * Chooses the preference key openColorPicker reads: true uses "color_2", which addTextSticker
     * uses for text; false uses "color_1", which onCreate applies as the stroke colour.
     */
    boolean textColorMode;
    ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, doneButton;
    GridView colorGridAlt;
    private GridView emojiGrid;
    private SeekBar opacitySeekBar;
    /**
     * Background colour of the text being edited; onBackgroundColorSelected keeps it in step with
     * mainEditText, using transparent for the clear option.
     */
    int textBackgroundColor;
    FontAdapter2 textureAdapter;
    private ImageView emojiType1,emojiType2,emojiType3,emojiType4,emojiType5,emojiType6,emojiType7,emojiType8,emojiType9,emojiType10,emojiType11;
    /**
     * Photo the options dialog from onItemSelected acts on.
     */
    StickerItem selectedSticker;
    /**
     * Sets field defaults; the view-dependent state is filled in onCreate.
     */
    public TextEditorActivity() {
        stickerList = new ArrayList();
        defaultEnabled = true;
        textureNames = new String[]{"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love"};
        fontPath = new String[]{"fonts/typeface_font_1.ttf", "fonts/typeface_font_2.otf",
                "fonts/typeface_font_3.TTF", "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
                "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF", "fonts/typeface_font_8.ttf",
                "fonts/typeface_font_9.ttf", "fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
                "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf", "fonts/typeface_font_14.otf",
                "fonts/typeface_font_15.ttf", "fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf",
                "fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf", "fonts/typeface_font_20.ttf",
                "fonts/typeface_font_21.ttf", "fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf",
                "fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf", "fonts/typeface_font_26.ttf",
                "fonts/typeface_font_27.ttf", "fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf",
                "fonts/typeface_font_30.otf", "fonts/typeface_font_31.ttf", "fonts/typeface_font_32.ttf",
                "fonts/typeface_font_33.otf", "fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf",
                "fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf", "fonts/typeface_font_38.ttf"};
        editMode = false;
    }

    /**
     * Uses a new Random on every call. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] array) {
        return array[new Random().nextInt(array.length)];
    }

    /**
     * Decodes a drawable in RGB_565, which has no alpha channel and uses half the memory of
     * ARGB_8888. With scaled true the decoder scales for the screen density; with false it keeps
     * the resource's pixel size.
     */
    private Bitmap decodeFrameBitmap(int resourceId, boolean scaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resourceId, options);
    }

    /**
     * Returns a mirrored copy for the two handled modes and the same instance for any other mode,
     * so callers must not recycle the input while they still use the result.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, FlipMode4 direction) {
        Bitmap resultBitmap = null;

        Matrix matrix = new Matrix();
        if (direction == FlipMode4.Ubhais) {
            // Negative y scale mirrors top to bottom.
            matrix.preScale(+1.0f, -1.0f);
        } else if (direction == FlipMode4.Aaadis) {
            // Negative x scale mirrors left to right.
            matrix.preScale(-1.0f, +1.0f);
        } else {
            return bitmap;
        }
        // The final true filters the pixels while the matrix is applied.
        resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resultBitmap;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap at its measured size. A view that measures to
     * zero width or height makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view) {
        int measuredHeight = view.getMeasuredHeight();
        Bitmap result;
        // A view with no height yet has never been measured, so it is measured and laid out at the
        // origin before being drawn.
        if (measuredHeight <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            result = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            // An already measured view keeps its size and is laid out again at its current
            // position before drawing.
            result = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
        }
        return result;
    }

    @SuppressLint("NewApi")
    @Deprecated
    private static Point getDisplaySize(Display display) {
        Point point = new Point();

        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Hides the soft keyboard using the window token of the given view; flags 0 means no extra
     * hide conditions.
     */
    public static void hideKeyboard(Context paramContext, View paramView) {
        ((InputMethodManager) paramContext.getSystemService(paramContext.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    }

    /**
     * Places the image at path into slot selectedIndex of the current frame. It needs frameView's
     * photo bitmap and screenSize set, and selectedIndex in 1..slot count.
     */
    void addSticker(String path) {
        float[][] points = frameLayouts.getSlotCenters(frameIndex);
        float[][][] pathPoints = FrameData.getSlotPaths(frameIndex);
        boolean flag = true;
        Path clipPath = new Path();
        // selectedIndex is one-based, as set by onHotspotTapped. A value of 0 would index row -1 and
        // throw.
        float x = points[selectedIndex - 1][0];
        float y = points[selectedIndex - 1][1];
        // Builds a zero-size rectangle at the slot centre: a centre of (120, 300) gives RectF(120,
        // 300, 120, 300).
        float left = x - 0.0f;
        RectF bounds = new RectF(left, y - 0.0f, x + 0.0f, y + 0.0f);
        // Passes the screen width and height to BitmapLoader along with the path.
        Bitmap bitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
        // Must come before the outline loop, because it refreshes scaleX and scaleY for the
        // current photo bitmap.
        RectF frameRect = mapRectToCanvas(screenSize, bounds);
        float[][] individualPath = pathPoints[selectedIndex - 1];
        // Outline points are in frame-bitmap pixels; each is scaled and then shifted by the view's
        // top-left inset. With bounds.left 40 and scaleX 2.0, a point x of 100 lands at 240.
        float baseX = frameView.bounds.left;
        float baseY = frameView.bounds.top;
        // The first point starts the outline, the others extend it.
        for (int i = 0; i < individualPath.length; i++) {
            if (flag) {
                float pointX = baseX + individualPath[i][0] * scaleX;
                float pointY = baseY + individualPath[i][1] * scaleY;
                if (flag) {
                    flag = false;
                } else {
                    flag = true;
                }
                clipPath.moveTo(pointX, pointY);
            } else {
                float pointX = baseX + individualPath[i][0] * scaleX;
                float pointY = baseY + individualPath[i][1] * scaleY;
                clipPath.lineTo(pointX, pointY);
            }
        }
        // Photos are marked as non-stickers, which is how refreshFrame and onItemSelected tell
        // them apart from emoji stickers.
        StickerItem sticker = new StickerItem(bitmap, getResources());
        sticker.setRect(bounds);
        sticker.setSticker(false);
        sticker.setImagePath(path);
        sticker.setSelected(false);
        // The item is added first, then applyToItem receives the mapped rectangle and the clip
        // outline.
        frameView.addItem(sticker);
        frameView.applyToItem(getBaseContext(), frameRect, clipPath);
        // Hotspot ids on the view are zero-based, hence the minus one.
        frameView.markHotspotUsed(selectedIndex - 1);
        // setStrokeCount receives the value before the increment; after this line and the next,
        // the counter is one higher than before the call.
        frameView.setStrokeCount(stickerCounter++);
        stickerCounter = stickerCounter++;
    }

    /**
     * Swaps the photo in an existing slot for the image at path, keeping its effect. It acts only
     * when the last recorded touch lies inside clipPath; otherwise nothing changes. sticker must
     * be a StickerItem, or the cast below throws ClassCastException.
     */
    void addImageStickerInPath(String path, Path clipPath, Object sticker) {
        float[][] points = frameLayouts.getSlotCenters(frameIndex);
        // The hotspot tapped last may lie past the slots of a frame picked since then.
        int slot = Math.min(selectedIndex, points.length) - 1;
        float x = points[slot][0];
        float y = points[slot][1];
        float left = x - 0.0f;
        RectF bounds = new RectF(left, y - 0.0f, x + 0.0f, y + 0.0f);
        Bitmap bitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
        RectF frameRect = mapRectToCanvas(screenSize, bounds);
        // Region.setPath needs a clip region, so the outline's bounding box, truncated to ints,
        // serves as the clip.
        Region region = new Region();
        RectF rect = new RectF();
        clipPath.computeBounds(rect, true);
        region.setPath(clipPath, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        // The test inside does not depend on i, so the body runs at most once, and the break stops
        // the loop after the swap.
        for (int i = 0; i < points.length; i++) {
            if (region.contains((int) touchState.getX(), (int) touchState.getY())) {
                StickerItem replacement = new StickerItem(bitmap, getResources());
                replacement.setRect(bounds);
                // The old photo's effect is used if it has one; otherwise one is built from the
                // old item before the item is removed.
                StickerEffect effect = ((StickerItem) sticker).getEffect();
                if (effect == null) {
                    effect = frameView.buildItemTransform(sticker);
                }
                frameView.getItems().remove(sticker);
                replacement.setImagePath(path);
                replacement.setSticker(false);
                replacement.setSelected(false);
                // The replacement goes back onto the view before applyToItem and before its effect
                // is set.
                frameView.addItem(replacement);
                frameView.applyToItem(getBaseContext(), frameRect, clipPath);
                if (effect != null) {
                    replacement.setEffect(effect);
                }
                break;
            }
        }
    }

    /**
     * Saving happens in SaveCollageTask; this activity is passed both as the Context and as the
     * second argument.
     */
    private void saveCollage(Bitmap bitmap) {
        new SaveCollageTask(this, this, bitmap).execute(new Void[0]);
    }

    /**
     * Needs textInput to be set already, which onCreate does just before calling this.
     */
    private void initTextListeners() {
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new FocusLostListener4(this));
    }

    /**
     * Uses textInput's window token, so textInput must be attached to a window.
     */
    final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Rebuilds one cell per FrameData.textures entry, setting each cell's view id to its index
     * in that array. textureContainer must be non-null; only the clearing step checks for null.
     */
    @SuppressLint("InflateParams")
    private void populateTextures() {
        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < FrameData.textures.length; i++) {
            RelativeLayout cell = (RelativeLayout) inflater.inflate(R.layout.row_texture, null);
            cell.setId(i);
            cell.setOnClickListener(new ColorButtonClickListener(this));
            ((ImageView) cell.findViewById(R.id.imageView9)).setImageResource(FrameData.textures[i]);
            textureContainer.addView(cell);
        }
    }

    /**
     * Returns a new Point from the resource display metrics on each call; onCreate gets screenSize
     * from getDisplaySize instead.
     */
    final Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Point size = new Point();
        size.x = metrics.widthPixels;
        size.y = metrics.heightPixels;
        return size;
    }

    /**
     * Request code 100 is the one onActivityResult matches to read the picked "path" extra.
     */
    private void openPhotoPicker() {
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Re-seats the photos already placed into the slots of newFrame, in their current order, and
     * drops any photo that has no slot left. It needs screenPositions to have at least as many
     * rows as pathPoints.
     */
    private void refreshFrame(int newFrame) {
        float[][] screenPositions = frameLayouts.getSlotCenters(newFrame);
        float[][][] pathPoints = FrameData.getSlotPaths(newFrame);
        // Copies the items first, since removeTemporaryItems changes the view's list while the
        // copy is still being walked.
        ArrayList currentStickers = new ArrayList(frameView.getItems());
        frameView.removeTemporaryItems();
        int index = 0;
        for (Object item : currentStickers) {
            // Only photos are moved; items that are not photos are skipped.
            if (item instanceof StickerItem) {
                if (!((StickerItem) item).isSticker()) {
                    StickerItem sticker = (StickerItem) item;
                    // Example: four photos and a three-slot frame place the first three and stop
                    // at index 3, so the counter becomes 4.
                    if (index >= pathPoints.length) {
                        break;
                    }
                    float x = screenPositions[index][0];
                    float y = screenPositions[index][1];
                    float left = x - 0.0f;
                    RectF bounds = new RectF(left, y - 0.0f, x + 0.0f, y + 0.0f);
                    // Also recomputes scaleX and scaleY, which the outline loop below reads.
                    RectF canvasBounds = mapRectToCanvas(screenSize, bounds);
                    Path clipPath = new Path();
                    float[][] points = pathPoints[index];
                    boolean firstPoint = true;
                    float baseX = frameView.bounds.left;
                    float baseY = frameView.bounds.top;
                    for (int i = 0; i < points.length; i++) {
                        // The first point starts the outline and every later one extends it.
                        if (firstPoint) {
                            float pointX = baseX + points[i][0] * scaleX;
                            float pointY = baseY + points[i][1] * scaleY;
                            if (firstPoint) {
                                firstPoint = false;
                            } else {
                                firstPoint = true;
                            }
                            clipPath.moveTo(pointX, pointY);
                        } else {
                            float pointX = baseX + points[i][0] * scaleX;
                            float pointY = baseY + points[i][1] * scaleY;
                            clipPath.lineTo(pointX, pointY);
                        }
                    }
                    // The sticker keeps its bitmap and gets the mapped rectangle of its new slot.
                    sticker.setRect(canvasBounds);
                    sticker.setSelected(false);
                    frameView.addItem(sticker);
                    frameView.applyToItem(getBaseContext(), canvasBounds, clipPath);
                    // The slot number here is zero-based, matching the i-th photo re-placed.
                    frameView.markHotspotUsed(index);
                    frameView.invalidate();
                    index++;
                }
            }
        }
        // Photos that found no slot are gone, so Save counts only those placed.
        stickerCounter = index + 1;
    }

    /**
     * Masking with ~0 keeps all 32 bits, alpha included, so %06X pads only to a minimum of six
     * digits. An opaque colour such as 0xFF102030 gives "#FF102030", eight digits.
     */
    private String toHexColor(int color) {
        return String.format("#%06X", color & ~0);
    }

    /**
     * Closes the first visible panel in a fixed order: text, draw, texture, sticker, text type,
     * then frame. Only when none is shown does the activity go back. isShown is true only when the
     * view and all its ancestors are visible.
     */
    private void handleBack() {
        frameView.setDrawEnabled(false);
        frameView.setDrawEnabled(false);
        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (textTypeLayout.isShown()) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders frameView at its current size into a new bitmap. A view with zero width or height
     * makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(frameView.getWidth(), frameView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameView.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a new full-screen text dialog on every call and points the button, grid and edit
     * fields at its views, so those fields always refer to the latest dialog. The bottom panel
     * takes half of ScreenDimens.screenHeight: a 1920-pixel height gives 960.
     */
    private void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout bottomLayout = textDialog.findViewById(R.id.relativeBottom);
        bottomLayout.getLayoutParams().height = ScreenDimens.screenHeight / 2;
        keyboardButton = textDialog.findViewById(R.id.imageView_keyboard);
        fontButton = textDialog.findViewById(R.id.imageView_font);
        colorButton = textDialog.findViewById(R.id.imageView_color);
        textureButton = textDialog.findViewById(R.id.imageView_texture);
        alignButton = textDialog.findViewById(R.id.imageView_alighment);
        doneButton = textDialog.findViewById(R.id.imageView_dones);
        mainEditText = textDialog.findViewById(R.id.mainEditText);
        fontGrid = textDialog.findViewById(R.id.gv_font_list);
        colorGrid = textDialog.findViewById(R.id.gv_font_colors);
        colorGridAlt = textDialog.findViewById(R.id.gvColors1);
        colorLayout = textDialog.findViewById(R.id.linearColors1);
        opacitySeekBar = textDialog.findViewById(R.id.seekbarOpacity);
        // Gravity and alignMode are reset together each time, so every dialog starts with centred
        // text.
        mainEditText.setGravity(Gravity.CENTER);
        alignMode = 1;
        opacitySeekBar.setOnSeekBarChangeListener(new TextOpacitySeekListener(this));
        doneButton.setOnClickListener(new ConfirmTextClickListener(this));
        textureButton.setOnClickListener(new ShowPaletteTabClickListener(this));
        alignButton.setOnClickListener(new CycleAlignmentClickListener(this));
        colorButton.setOnClickListener(new ShowFontTabClickListener(this));
        fontButton.setOnClickListener(new ShowStickerTabClickListener(this));
        keyboardButton.setOnClickListener(new ToggleKeyboardClickListener(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED brings up the keyboard at once; HIDE_IMPLICIT_ONLY is the toggle's hide
        // flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds and shows a new emoji dialog on every call. onEmojiSelected dismisses it through the
     * emojiDialog field, so this must have run before an emoji is picked outside edit mode.
     */
    private void showEmojiDialog() {
        emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        emojiDialog.setContentView(R.layout.dialog_emoji);
        emojiDialog.setCancelable(true);
        emojiDialog.setCanceledOnTouchOutside(true);
        emojiGrid = emojiDialog.findViewById(R.id.gv_emoji);
        // The adapter gets this activity as its callback, which is how a tap reaches
        // onEmojiSelected.
        emojiAdapter = new EmojiAdapter(this, R.layout.row_emoji, EmojiData.emojis, this);
        emojiGrid.setAdapter(emojiAdapter);
      emojiType1 = emojiDialog.findViewById(R.id.emoji_type_1);
        emojiType2=emojiDialog.findViewById(R.id.emoji_type_2);
        emojiType3=emojiDialog.findViewById(R.id.emoji_type_3);
        emojiType4=emojiDialog.findViewById(R.id.emoji_type_4);
        emojiType5=emojiDialog.findViewById(R.id.emoji_type_5);
        emojiType6=emojiDialog.findViewById(R.id.emoji_type_6);
        emojiType7=emojiDialog.findViewById(R.id.emoji_type_7);
        emojiType8=emojiDialog.findViewById(R.id.emoji_type_8);
        emojiType9=emojiDialog.findViewById(R.id.emoji_type_9);
        emojiType10=emojiDialog.findViewById(R.id.emoji_type_10);
        emojiType11=emojiDialog.findViewById(R.id.emoji_type_11);
        // Each of the eleven category buttons gets its own listener class.
        emojiType1.setOnClickListener(new CategoryAClickListener(this));
        emojiType2.setOnClickListener(new CategoryBClickListener(this));
        emojiType3.setOnClickListener(new CategoryCClickListener(this));
        emojiType4.setOnClickListener(new CategoryDClickListener(this));
        emojiType5.setOnClickListener(new CategoryEClickListener(this));
        emojiType6.setOnClickListener(new CategoryFClickListener(this));
        emojiType7.setOnClickListener(new CategoryGClickListener(this));
        emojiType8.setOnClickListener(new CategoryHClickListener(this));
        emojiType9.setOnClickListener(new CategoryIClickListener(this));
        emojiType10.setOnClickListener(new CategoryJClickListener(this));
        emojiType11.setOnClickListener(new CategoryKClickListener(this));

        emojiDialog.show();
    }
    /**
     * Shows the interstitial if one is loaded; otherwise it starts a load for a later call.
     */
    final void showAdOrLoad() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }
    /**
     * Dereferences interstitialAd without a null check, so it must not run before onCreate creates
     * the ad.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            // The request is tagged for child-directed treatment.
            AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(request);
        }
    }
    /**
     * Returns a new bitmap of the same size as the input: a black shadow built from the input's
     * alpha, with the input drawn on top. The input is not recycled.
     */
    public Bitmap blurShadow(Bitmap bitmap) {
        Bitmap shadowMask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(shadowMask);
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint blurPaint = new Paint();
        // SOLID draws the shape at full strength inside and blurs it 15 pixels outward.
        blurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        // extractAlpha writes into offset where the blurred mask's top-left sits relative to the
        // source; the blur spreads past the edges, so the offsets can be negative.
        Bitmap blurredBitmap = bitmap.extractAlpha(blurPaint, offset);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        // Drawing at the offset lines the shadow up with the source. Parts that fall outside the
        // result bitmap are cut off.
        maskCanvas.drawBitmap(blurredBitmap, offset[0], offset[1], shadowPaint);
        blurredBitmap.recycle();
        maskCanvas.drawBitmap(bitmap, 0, 0, null);
        return shadowMask;
    }

    /**
     * Maps a rectangle from frame-bitmap pixels to view pixels and, as a side effect, stores the
     * scale factors in scaleX and scaleY. The photo bitmap must be set; a zero dimension would
     * make a factor infinite.
     */
    public RectF mapRectToCanvas(Point point, RectF inputRect) {
        RectF rect = new RectF();
        Bitmap bitmap = frameView.getPhotoBitmap();
        float canvasWidth = point.x;
        float canvasHeight = point.y;
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        // The drawable area is the given size minus the view's inset on both sides. For a
        // 1080x1920 size, a 40/100 inset and a 500x900 bitmap, the area is 1000x1720, so scaleX is
        // 2.0 and scaleY about 1.91.
        int displayHeight = (int) (canvasHeight - 2.0F * frameView.bounds.top);
        int displayWidth = (int) (canvasWidth - 2.0F * frameView.bounds.left);
        float scaleY = (float) displayHeight * 1.0F / (float) bitmapHeight * 1.0F;
        float scaleX = (float) displayWidth * 1.0F / (float) bitmapWidth * 1.0F;
        // Stored for the outline loops, which scale every slot point with these same factors.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // Left and top are offset by the inset's left and top edges, and right and bottom by its
        // right and bottom edges.
        float left = inputRect.left * scaleX + frameView.bounds.left;
        float top = inputRect.top * scaleY + frameView.bounds.top;
        float right = inputRect.right * scaleX + frameView.bounds.right;
        float bottom = inputRect.bottom * scaleY + frameView.bounds.bottom;
        rect.set(left, top, right, bottom);
        return rect;
    }

    /**
     * Opens the colour picker starting at the stored colour for the current mode;
     * SaveColorPickListener receives the preferences it can store the pick in.
     */
    public void openColorPicker() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int defaultColor;
        if (textColorMode) {
            defaultColor = prefs.getInt("color_2", -845543);
        } else {
            defaultColor = prefs.getInt("color_1", -845543);
        }
        yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, defaultColor, true,
                new SaveColorPickListener(this,prefs));
        dialog.show();
    }

    /**
     * Does nothing but hide the frame panel when the same frame is picked again.
     */
    @Override
    public void onFrameChanged(int newFrame) {
        if (frameIndex != newFrame) {
            frameIndex = newFrame;
            // The new index is used both as the drawable resource id to decode and as the frame id
            // loadFrame receives.
            frameView.loadFrame(decodeFrameBitmap(frameIndex, true), frameIndex);
            // The mask is built after loadFrame because maskBitmapByResource sizes and masks the
            // texture from whatever photo bitmap the view holds at that moment; textureRes keeps
            // the texture unchanged.
            Bitmap maskedBitmap = blurShadow(maskBitmapByResource(textureRes));
            frameView.setFrameBitmap(maskedBitmap);
            // Runs after the new frame is loaded, since it maps rectangles against the view's
            // current photo bitmap.
            refreshFrame(frameIndex);
            frameView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Records the tapped slot and opens the photo picker; source is not used. Drawing is switched
     * off and the text and draw panels are hidden before the picker opens.
     */
    @Override
    public void onHotspotTapped(int source, int position) {
        selectedIndex = position;

        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        frameView.setDrawEnabled(false);
        openPhotoPicker();
    }
    @Override
    public void onFontSelected(Object tag) {
        Typeface t = Typeface.createFromAsset(getAssets(), tag.toString());
        mainEditText.setTypeface(t);
    }

    @Override
    public void onItemSelected(Object item, TouchState touch, int index) {
        if (item != null) {
            if ((item instanceof StickerItem) && !((StickerItem) item).isSticker()) {
                selectedSticker = (StickerItem) item;
                // Stored so addImageStickerInPath can later check whether this touch lies inside a
                // slot outline.
                touchState = touch;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_photo_options);
                // Not cancelable, so it closes only through one of its own buttons.
                dialog.setCancelable(false);
                dialog.show();
                LinearLayout edit = (LinearLayout) dialog.findViewById(R.id.linear_effect);
                LinearLayout changePhoto = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
                LinearLayout cancel = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
                cancel.setOnClickListener(new DismissDialogListener4(this,dialog));
                LinearLayout flip = (LinearLayout) dialog.findViewById(R.id.linear_flip);
                flip.setOnClickListener(new FlipPhotoListener(this,dialog,item));
                edit.setOnClickListener(new OpenInputListener2(this,dialog,item));
                changePhoto.setOnClickListener(new OpenActivityListener(this,dialog));

            } else {
                // Emoji stickers, text and any other item type reach this confirm-delete dialog.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                Button yes = (Button) dialog.findViewById(R.id.imageviewYes);
                Button no = (Button) dialog.findViewById(R.id.imageviewNo);
                yes.setOnClickListener(new RemoveItemClickListener(this,item,dialog));
                no.setOnClickListener(new DismissClickListener2(this,dialog));
                dialog.show();
            }
        }
    }


    /**
     * Writes the bitmap as a PNG under external storage in DCIM/<app name>/, named from
     * AppConstants.fileName, and returns false when a file or I/O error is caught. The same name
     * is used on each call, so an existing file is overwritten.
     */
    public boolean saveBitmapToFile(String tag, int retryCount, Bitmap bitmap) {
        boolean result = true;
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().toString());
        builder.append("/DCIM/");
        builder.append(getApplicationContext().getResources().getString(R.string.app_name));
        builder.append("/");
        String saveFolder = builder.toString();
        FileOutputStream stream = null;
        try {
            File directory = new File(saveFolder);
            // mkdirs creates any missing parents; its result is not checked, and a failure shows
            // up as the exceptions below.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The PNG is first compressed into memory and then written in one block; PNG is
            // lossless, so the quality 100 has no effect.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            StringBuilder fileTag = new StringBuilder();
            fileTag.append(AppConstants.fileName);
            fileTag.append(".png");
            File imageFile = new File(saveFolder, fileTag.toString());
            Uri fileUri = Uri.fromFile(imageFile);
            scanIntent.setData(fileUri);
            // createNewFile returns false when the file exists, and the FileOutputStream below
            // then truncates it.
            imageFile.createNewFile();
            stream = new FileOutputStream(imageFile);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            bitmap.compress(format, 100, buffer);
            byte[] bytes = buffer.toByteArray();
            stream.write(bytes);
            stream.close();
            // The media scan broadcast is sent only after the stream is closed, so the scanner
            // finds a complete file.
            sendBroadcast(scanIntent);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            result = false;
        } catch (IOException ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
    /**
     * Adds the text from textInput as a selected text sticker near the middle of the screen,
     * coloured from "color_2". Empty text only shows a toast.
     */
    public void addTextSticker() {
        frameView.setDrawEnabled(false);
        String value = textInput.getText().toString();
        boolean isEmpty = TextUtils.isEmpty(value);
        if (isEmpty) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int centerX = screenSize.x / 2;
            int centerY = screenSize.y / 2;
            Resources resources = getResources();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int color = prefs.getInt("color_2", -845543);
            // 35 density-independent pixels: at density 2.0 the text size is 70.
            int textSize = (int) (35.0F * density);
            String hexColor = toHexColor(color);
            textSticker = new TextSticker(value, fontName, textSize, color, hexColor, resources, getBaseContext());
            textSticker.setSelected(true);
            textSticker.setBorderVisible(true);
            frameView.addItem(textSticker);
            // With a 1080x1920 screen and size 70 the box is RectF(400, 910, 640, 960): left is 2
            // text sizes before centre, right 100 pixels after it, 50 pixels tall, bottom at
            // centre.
            RectF bounds = new RectF((float) centerX - textSize * 2, centerY - 50, centerX + 100, centerY);
            frameView.applyToItem(this, bounds, null);
            frameView.invalidate();
        }
    }

    @Override
    public void onEmojiSelected(int resourceId) {
        if (editMode) {
            frameView.setIndex(resourceId);
        } else {
            Resources resources = getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
            StickerItem sticker = new StickerItem(bitmap, getResources());
            frameView.addItem(sticker);
            sticker.setBorderVisible(false);
            // Marked as a sticker, so onItemSelected offers delete rather than photo options and
            // refreshFrame leaves it where it is.
            sticker.setSticker(true);
            // applyToLast receives the photo bitmap's width and height, so the photo bitmap must
            // be set.
            int[] size = new int[]{frameView.getPhotoBitmap().getWidth(), frameView.getPhotoBitmap().getHeight()};
            frameView.applyToLast(this, true, size);
            // emojiDialog must have been created by showEmojiDialog, or this throws
            // NullPointerException.
            if (emojiDialog.isShowing()) {
                emojiDialog.dismiss();
            }
        }
        frameView.invalidate();
    }

    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener2(this)).show();
            return;
        }else {
            mainEditText.setTextColor(color);
        }
    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // Reset first: the bar's listener repaints with the old colour, which the new one replaces.
        opacitySeekBar.setProgress(255);
        // One palette value opens a free colour picker, a second clears the background to
        // transparent, and all others are applied and stored in textBackgroundColor.
        if (Color.parseColor("#f2f1f0") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener2(this)).show();
        }else{
            if (Color.parseColor("#123123") == color) {
                textBackgroundColor = Color.TRANSPARENT;
                mainEditText.setBackgroundColor(Color.TRANSPARENT);
            } else {
                textBackgroundColor = color;
                mainEditText.setBackgroundColor(color);
            }
        }
    }

    // Draws the texture and clears it wherever the photo bitmap is transparent.
    protected Bitmap maskBitmapByResource(int maskResource) {
        Bitmap bitmap = frameView.getPhotoBitmap();
        int width = bitmap.getWidth();
        Rect bounds = new Rect(0, 0, width, bitmap.getHeight());
        Resources resources = getResources();
        // The cast throws ClassCastException unless the resource is a bitmap drawable; setBounds
        // stretches it to the photo bitmap's size.
        BitmapDrawable maskDrawable = (BitmapDrawable) resources.getDrawable(maskResource);
        Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);
        maskDrawable.setBounds(bounds);
        maskDrawable.draw(maskCanvas);
        // Two int arrays of width times height: a 1000x1000 bitmap needs 4 MB for each.
        int pixelCount = bounds.width() * bounds.height();
        int[] sourcePixels = new int[pixelCount];
        int[] maskPixels = new int[pixelCount];
        bitmap.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

        for (int index = 0; index < pixelCount; index++) {
            // Only a pixel exactly equal to 0, fully transparent black, clears the mask; a
            // transparent pixel with colour bits set, such as 0x00FFFFFF, leaves the texture
            // visible.
            if (sourcePixels[index] == 0) {
                maskPixels[index] = sourcePixels[index];
            }
        }
        maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return maskBitmap;
    }

    // Fills with the color and clears it wherever the photo bitmap is transparent.
    protected Bitmap maskBitmapByColor(int color) {
        Bitmap bitmap = frameView.getPhotoBitmap();
        int width = bitmap.getWidth();
        Rect bounds = new Rect(0, 0, width, bitmap.getHeight());
        Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);
        // The whole bitmap starts as the solid colour before the transparent pixels are cleared.
        maskCanvas.drawColor(color);

        int pixelCount = bounds.width() * bounds.height();
        int[] sourcePixels = new int[pixelCount];
        int[] maskPixels = new int[pixelCount];
        bitmap.getPixels(sourcePixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        for (int index = 0; index < pixelCount; index++) {
            // As in maskBitmapByResource, only source pixels exactly 0 clear the colour.
            if (sourcePixels[index] == 0) {
                maskPixels[index] = sourcePixels[index];
            }
        }
        maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return maskBitmap;
    }


    /**
     * Dispatches on the request code only when the result is RESULT_OK; any other result code
     * marks this activity's own result as cancelled. 100 comes from openPhotoPicker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean bitmapChanged = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Reads the "bitmapchanged" flag when extras are present; nothing else happens for
                // this code.
                case 200:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            bitmapChanged = extras.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                // The picked file arrives as the "path" extra and is loaded by
                // LoadPicturePathTask; a missing intent or path does nothing.
                case 100:
                    if (resultCode ==RESULT_OK) {
                        if ((data==null || data.getStringExtra("path")==null )) {

                        }
                        else {
                            new LoadPicturePathTask(this).execute(new String[]{data.getStringExtra("path")});
                        }


                    }
                    break;
                case 101:
                    // A null intent or extras throws here and is caught and printed, so nothing is
                    // processed; a null "savepath" is skipped.
                    try {
                        String path=data.getExtras().getString("savepath");
                        if (path!=null)
                            new ProcessImageTask(this,path).execute(new String[]{path});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    // The "path" extra goes to LoadPictureTask4, which also receives the path as a
                    // constructor argument.
                    if (RESULT_OK == resultCode) {

                        if (data!=null) {
                            String pickedPath = data.getStringExtra("path");
                            if (pickedPath != null) {
                                new LoadPictureTask4(this, pickedPath).execute(new String[]{pickedPath});
                            }
                        }
                    }
                    break;
            }
        } else {
            // Sets the result code that the activity which started this one will receive.
            this.setResult(RESULT_CANCELED);
        }
    }

    /**
     * Back closes the top panel first; see handleBack.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Layout click handler for the on-screen back button, with the same behaviour as the system
     * back key.
     */
    public void onClickBack(View v) {
        handleBack();
    }

    /**
     * Setup order matters: screenSize must be known before setFrame, and setFrame must precede
     * maskBitmapByResource, which reads the frame view's photo bitmap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager manager = null;
        Display display = null;

        setContentView(R.layout.activity_text_editor);
        textBackgroundColor = Color.TRANSPARENT;
        AppConfig.editorOpened = true;
        // The interstitial is created and a load starts at once, so showAdOrLoad can find it ready
        // later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener3(this));
        loadInterstitialAd();

        // Without a network the ad view is collapsed to zero height; any exception from the ad
        // setup is swallowed.
        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }



        appContext = this;
        frameLayouts = new FrameData();
        // Creates the work and temp folders when missing; the mkdirs results are not checked.
        storageDir = new File(AppConfig.workDirPath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File tempDir = new File(AppConfig.tempDirPath);

        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        frameLayout = findViewById(R.id.include_layout_style);
        frameIndex = 0;
        // The "type" extra is read only when the intent also carries "frame"; otherwise frameIndex
        // stays 0 and collageType keeps its default of 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("frame")) {
                collageType= extras.getInt("type");
                frameIndex = extras.getInt("frame");
            }
        }
        frameView = findViewById(R.id.stickeViewPath);
        frameView.setItemCallback(this);
        frameView.setHotspotListener(this);
        // The stroke colour comes from "color_1", the key openColorPicker uses when textColorMode
        // is false.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int color = prefs.getInt("color_1", -845543);
        frameView.setStrokeColor(color);
        // The size bar runs from 0 to 50 and starts at 10; TextSizeSeekListener handles its
        // changes.
        textSizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        textSizeSeekBar.setMax(50);
        textSizeSeekBar.setProgress(10);
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        textureLayout = findViewById(R.id.include_layout_texture);
        stickerLayout = findViewById(R.id.include_layout_sticker);
        textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);
        textureContainer = (LinearLayout) findViewById(R.id.containerTextures);

        // textureContainer must be found first, since populateTextures adds cells to it without a
        // null check.
        populateTextures();
        textureLayout.setVisibility(View.GONE);
        drawLayout = findViewById(R.id.dummy3);

        manager = (WindowManager) getSystemService(WINDOW_SERVICE);

        display = manager.getDefaultDisplay();
        // screenSize is set here, before setFrame and before any rectangle mapping.
        screenSize = getDisplaySize(display);
        // The add-photo image is decoded at its pixel size, without density scaling, and handed to
        // setFrame.
        Bitmap defaultBitmap = decodeFrameBitmap(R.drawable.btn_add_photo, false);
        // A non-zero frame index is decoded as a drawable resource and set as the view's photo
        // bitmap.
        if (frameIndex != 0) {
            frameBitmap = decodeFrameBitmap(frameIndex, true);
            frameView.setPhotoBitmap(frameBitmap);
            frameView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.textEdit);
        initTextListeners();
        stickerList.clear();
        textLayout = (LinearLayout) findViewById(R.id.linearText);
        textLayout.setVisibility(View.INVISIBLE);
        frameView.setFrame(frameIndex, defaultBitmap, screenSize);
        density = getResources().getDisplayMetrics().density;
        // The random pick may draw text_font_12, which is replaced by texture_final_1; any other
        // texture is used as drawn.
        int random = pickRandom(FrameData.textures);
        if (random == R.drawable.text_font_12) {
            textureRes = R.drawable.texture_final_1;
        } else {
            textureRes = random;
        }
        // The texture is masked to the photo bitmap's transparency, given the blurred shadow, and
        // set as the frame bitmap.
        Bitmap background = maskBitmapByResource(textureRes);
        background = blurShadow(background);
        frameView.setFrameBitmap(background);
        frameView.invalidate();
        // Fills the frame strip for the collage type; this activity is passed as its listener, so
        // picks arrive in onFrameChanged.
        ShapeStripBuilder.populateShapeStrip(this, (LinearLayout) findViewById(R.id.linear_frame), this, collageType);
    }



    /**
     * Deletes the temp folder under external storage, ignoring any error, then destroys the ad
     * view.
     */
    @Override
    protected void onDestroy() {

        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
        } catch (Exception e) {
        }


        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad view pauses and resumes with the activity when it exists.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Each toolbar button toggles its own panel and hides the others. Draw mode is on only for the
     * draw panel and its tools (undo, redo, size and colour); every other button turns it off.
     */
    @Override
    public void onClick(View view) {
        // Opening the draw panel enables drawing and hides every other panel before the slide-in
        // animation starts.
        if (view.getId() == R.id.imageViewDraw) {
            if (drawLayout.isShown()) {
                frameView.setDrawEnabled(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                frameView.setDrawEnabled(true);
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            }
        } else if (view.getId() == R.id.imageViewSticker) {
            frameView.setDrawEnabled(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                showEmojiDialog();
            }
        } else if (view.getId() == R.id.imageViewDoneEmoji) {
            stickerLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewFrame) {
            frameView.setDrawEnabled(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            }
        } else if (view.getId() == R.id.imageViewTexture) {
            frameView.setDrawEnabled(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.imageView_DoneColor) {
            textureLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewText) {
            frameView.setDrawEnabled(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showTextDialog();
            }
        } else if (view.getId() == R.id.dummy8) {
            // Undo and redo act on the drawing and switch draw mode on first.
            frameView.setDrawEnabled(true);
            frameView.undo();
        } else if (view.getId() == R.id.dummy10) {
            frameView.setDrawEnabled(true);
            frameView.redo();
        } else if (view.getId() == R.id.dummy12) {
            frameView.setDrawEnabled(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.dummy4) {
            // Toggles the size bar between visible and invisible, so its space in the layout is
            // kept.
            frameView.setDrawEnabled(true);
            if (textSizeSeekBar.isShown()) {
                textSizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                textSizeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.dummy6) {
            // Picks the drawing stroke colour, stored under "color_1".
            frameView.setDrawEnabled(true);
            textColorMode = false;
            openColorPicker();
        } else if (view.getId() == R.id.imageViewDone) {
            // Adds the typed text as a sticker, then swaps the text panel for the text-type panel.
            addTextSticker();
            textLayout.setVisibility(View.INVISIBLE);
            textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            textTypeLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.colorText) {
            frameView.setDrawEnabled(false);
            // Picks the text colour, stored under "color_2".
            textColorMode = true;
            openColorPicker();
        } else if (view.getId() == R.id.imgTextDone) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewSave) {
            try{
                // Saving needs one addSticker call per hotspot, because stickerCounter starts at 1
                // and grows by one per added photo; refreshFrame sets it to the photos it re-placed.
                // Photos swapped in addImageStickerInPath do not count. Exceptions during capture or
                // save are swallowed.
                if (stickerCounter > frameView.getHotspotCount()) {
                    // Each captureCanvas call renders a new bitmap, so the one saved comes from
                    // the second call.
                    if (captureCanvas() != null) {
                        saveCollage(captureCanvas());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){}

        }
    }

}
