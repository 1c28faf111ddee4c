/*
 * Runs the collage editor screen: a frame bitmap with numbered slots takes photos clipped to
 * polygon paths, and the user can add emoji stickers, text stickers, freehand strokes and a
 * textured background masked to the frame, then save the canvas as a PNG. Tapping a slot stores
 * selectedSlot and opens the gallery with request 100, whose result starts a background task from
 * onActivityResult; addStickerFromPath and applyTextureInPath turn an image path into a photo item
 * for a slot. Slot geometry comes from FrameData in frame-bitmap coordinates and is mapped to the
 * view by mapToCanvas, which also stores scaleX and scaleY, so addStickerFromPath and
 * layoutStickersForFrame call it before scaling path vertices. onClick shows the bottom panels one
 * at a time, Back closes the first visible one before leaving, and stickerCounter counts placed
 * photos to gate Save.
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

import yuku.ambilwarna.AmbilWarnaDialog;

public class BirthdayCollageActivity extends Activity implements View.OnClickListener,
        FrameSelectionListener, IntPairCallbackB,
        ObjectIndexCallbackB {
    int strokeWidth;
    boolean isDefaultMode;
    private Bitmap frameBitmap;
    private View textureLayout;
    private LinearLayout textLayout;
    private LinearLayout textTypeLayout;
    private View drawLayout;
    private View stickerLayout;
    private View frameLayout;
    private EditText textInput;
    /**
     * Set in onCreate from getDisplaySize. It serves three roles: the view size that mapToCanvas
     * scales into, the maximum decode size handed to BitmapLoader, and the point whose centre
     * anchors new text stickers.
     */
    private Point screenSize;
    /**
     * Pixel density from the display metrics; addTextSticker multiplies it by 35 to get the text
     * size in pixels, e.g. density 3.0 gives 105.
     */
    private float displayDensity;
    /**
     * Layer index handed to the next photo sticker.
     */
    private int stickerCounter = 1;
    /**
     * The drawing surface that owns every item (photos, emoji stickers, text) as well as the frame
     * bitmap, the slot hotspots and the draw mode.
     */
    FrameCanvasView stickerView;
    private String fontName;
    /**
     * Starts at 0 and is replaced by the "frame" intent extra. The same int serves both as the
     * index into FrameData's slot tables and as the drawable resource id handed to
     * loadScaledBitmap.
     */
    private int frameIndex;
    private FrameData frameData;
    /**
     * Created in onCreate from AppConfig.workDirPath. It is static, so all instances share it.
     */
    private static File cacheDir;
    ProgressHelper flipProgress;
    /**
     * One-based slot number from onHotspotTapped; the slot arrays are read at selectedSlot - 1, so
     * a value of 0 would index -1.
     */
    private int selectedSlot;
    private TextSticker currentTextSticker;
    Context appContext;

    private NativeExpressAdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Horizontal factor from frame-bitmap pixels to view pixels, written only by mapToCanvas and
     * read when slot path vertices are scaled; scaleY is its vertical twin.
     */
    private float scaleX;
    private float scaleY;
    /**
     * true to set secondary color of stickerview
     */
    boolean useSecondaryColor;
    private ArrayList layerList;
    private LinearLayout textureContainer;
    private SeekBar sizeSeekBar;
    /**
     * The "type" intent extra, read only when "frame" is present, and passed on to
     * TextureStripBuilder.
     */
    private int collageType;
    ImageView keyboardButton;
    ImageView fontButton;
    ImageView colorButton;
    ImageView textureButton;
    ImageView alignmentButton;
    ImageView doneButton;
    StyledEditText mainEditText;
    Dialog textEditorDialog;
    GridView fontListView;
    FontAdapter fontListAdapter;
    ColorAdapter fontColorAdapter;
    GridView fontColorsView;
    FontAdapter2 colorsAdapter;
    GridView colorsView;
    LinearLayout colorsContainer;
    private SeekBar opacitySeekBar;
    /**
     * Background of the text dialog's edit field; transparent at start, set by
     * onBackgroundColorSelected.
     */
    int textBackgroundColor;
    private ImageView emojiType1Button;
    private ImageView emojiType2Button;
    private ImageView emojiType3Button;
    private ImageView emojiType4Button;
    private ImageView emojiType5Button;
    private ImageView emojiType6Button;
    private ImageView emojiType7Button;
    private ImageView emojiType8Button;
    private ImageView emojiType9Button;
    private ImageView emojiType10Button;
    private ImageView emojiType11Button;
    private Dialog emojiDialog;
    private GridView emojiGridView;
    EmojiAdapter emojiAdapter;
    /**
     * Reset to 1 each time the text dialog opens, in step with the centred gravity set there.
     */
    int alignMode = 1;
    /**
     * Touch state of the last tapped photo, stored by onItemSelected and hit-tested in
     * applyTextureInPath.
     */
    private TouchState touchPoint;
    StickerItem selectedSticker;
    Bitmap sourceBitmap;
    String savedPath;

    boolean isBitmapReady;
    /**
     * Fixed at false by the constructor in the code here; when true, onEmojiSelected forwards the
     * resource to the view's onPageChanged instead of adding a new sticker.
     */
    boolean isStickerMode;
    public static String websiteUrl = "http://collage-studio.example/";

    /**
     * Texture chosen at random in onCreate; onFrameChanged reuses it so the background stays the
     * same across frame changes.
     */
    int defaultTextureRes;

    private String[] defaultTexts = {"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
            "Love", "Love", "Love"};

    String[] fontPaths = new String[]{"fonts/typeface_font_1.ttf",
            "fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF",
            "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
            "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF",
            "fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf",
            "fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
            "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf",
            "fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",
            "fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf",
            "fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf",
            "fonts/typeface_font_20.ttf", "fonts/typeface_font_21.ttf",
            "fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf",
            "fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf",
            "fonts/typeface_font_26.ttf", "fonts/typeface_font_27.ttf",
            "fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf",
            "fonts/typeface_font_30.otf", "fonts/typeface_font_31.ttf",
            "fonts/typeface_font_32.ttf", "fonts/typeface_font_33.otf",
            "fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf",
            "fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf",
            "fonts/typeface_font_38.ttf"};

    public BirthdayCollageActivity() {
        layerList = new ArrayList<>();
        isDefaultMode = true;
        isStickerMode = false;
    }

    /**
     * Picks one element uniformly: with 4 ids, nextInt(4) yields 0 to 3. An empty array makes
     * nextInt(0) throw IllegalArgumentException.
     */
    public static int pickRandom(int[] ids) {
        int index = new Random().nextInt(ids.length);
        return ids[index];
    }

    /**
     * Decodes a drawable in RGB_565, two bytes per pixel and no alpha channel, with dithering.
     * When scaled is true, density scaling applies to the result; when false, the decode keeps the
     * resource's stored pixel size, which onCreate uses for the add-photo button.
     */
    private Bitmap loadScaledBitmap(int resId, boolean scaled) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            opts.inScaled = true;
        } else {
            opts.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }

    /**
     * Ubhais negates y, mirroring top to bottom; Aaadis negates x, mirroring left to right. Any
     * other mode, null included, returns the same bitmap instance; the two flip modes return a new
     * filtered bitmap.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipMode mode) {
        Matrix matrix = new Matrix();
        if (mode == FlipMode.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (mode == FlipMode.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return src;
        }
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
        return src;
    }

    /**
     * Renders a view into a new ARGB bitmap. If it has been measured, it draws at its current
     * width and height after a layout in place; otherwise it measures first and lays the view out
     * at the origin, so the bitmap takes the measured size.
     */
    public static Bitmap captureView(View view) {
        Bitmap b = null;
        int h = view.getMeasuredHeight();
        if (h > 0) {
            b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        } else {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            b = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            int left = 0;
            int top = 0;
            int right = view.getMeasuredWidth();
            int bottom = view.getMeasuredHeight();
            view.layout(left, top, right, bottom);
            view.draw(c);
        }
        return b;
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Static variant that takes any context and any view of the window whose soft keyboard should
     * close.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Adds the image at path as a photo item in slot selectedSlot. The bounds are a zero-size
     * rectangle at the slot centre because w and h are 0. mapToCanvas runs before the loop because
     * it refreshes scaleX and scaleY. Each vertex becomes scale times coordinate plus the content
     * offset: (100, 50) with scale 2 and offsets (10, 20) becomes (210, 120). The first vertex
     * starts the path and the rest draw lines. selectedSlot must be within 1 and the slot count.
     */
    void addStickerFromPath(String path) {
        float[][] points = frameData.getSlotCenters(frameIndex);
        float[][][] paths = FrameData.getSlotPaths(frameIndex);
        Path renderPath = new Path();
        float x = points[selectedSlot - 1][0];
        float y = points[selectedSlot - 1][1];
        float w = 0;
        float h = 0;
        RectF bounds = new RectF(x - w, y - h, x + w, y + h);
        Bitmap sticker = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y,
                true, null, path);
        RectF canvasBounds = mapToCanvas(screenSize, bounds);
        float[][] stickerPaths = paths[selectedSlot - 1];
        boolean moveToMode = true;
        for (int i = 0; i < stickerPaths.length; i++) {
            if (moveToMode) {
                moveToMode = !moveToMode;
                renderPath.moveTo(stickerPaths[i][0] * scaleX
                        + stickerView.contentBounds.left, stickerPaths[i][1]
                        * scaleY + stickerView.contentBounds.top);
            } else {
                renderPath.lineTo(stickerPaths[i][0] * scaleX
                        + stickerView.contentBounds.left, stickerPaths[i][1]
                        * scaleY + stickerView.contentBounds.top);
            }
        }
        // Not flagged as a sticker, so layoutStickersForFrame, onItemSelected and the Save count
        // all treat it as a photo.
        StickerItem item = new StickerItem(sticker, getResources());

        item.setRect(bounds);
        item.setSticker(false);
        item.setImagePath(path);
        item.setSelected(false);
        stickerView.addItem(item);
        stickerView.applyToItem(getBaseContext(), canvasBounds, renderPath);
        stickerView.markHotspotUsed(selectedSlot - 1);
        // setCount gets the value from before the increment, 1 for the first photo; afterwards the
        // counter reads 2, one more per photo added.
        stickerView.setCount(stickerCounter++);
        stickerCounter = stickerCounter++;
    }

    /**
     * Replaces the photo item slot with the image at path when the last touch lies inside
     * renderPath. The path is turned into a Region clipped to its own bounds, truncated to ints
     * (10.7 becomes 10). The old item's effect is read before that item leaves the list and is set
     * on the new item, with createItemState standing in when there is none. slot must be a
     * StickerItem or the cast throws. A touch outside the path changes nothing, and the break
     * stops at the first match.
     */
    void applyTextureInPath(String path, Path renderPath, Object slot) {

        float[][] points = frameData.getSlotCenters(frameIndex);
        // The "+" tapped last may lie past the slots of a frame picked since then.
        int slotIndex = Math.min(selectedSlot, points.length) - 1;
        float x = points[slotIndex][0];
        float y = points[slotIndex][1];
        float w = 0;
        float h = 0;
        RectF bounds = new RectF(x - w, y - h, x + w, y + h);

        Bitmap sticker = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y,
                true, null, path);
        RectF canvasBounds = mapToCanvas(screenSize, bounds);
        Region boundsRegion = new Region();
        RectF rectF = new RectF();
        renderPath.computeBounds(rectF, true);
        boundsRegion.setPath(renderPath,
                new Region((int) rectF.left, (int) rectF.top,
                        (int) rectF.right, (int) rectF.bottom));

        for (int i = 0; i < points.length; i++) {
            if (boundsRegion.contains((int) touchPoint.getX(),
                    (int) touchPoint.getY())) {

                StickerItem item = new StickerItem(sticker, getResources());
                item.setRect(bounds);

                StickerEffect effect = ((StickerItem) slot).getEffect();
                if (effect == null)
                    effect = stickerView.createItemState(slot);
                stickerView.getItems().remove(slot);
                item.setImagePath(path);
                item.setSticker(false);
                item.setSelected(false);
                stickerView.addItem(item);

                stickerView.applyToItem(getBaseContext(), canvasBounds, renderPath);
                if (effect != null)
                    item.setEffect(effect);
                break;
            }
        }
    }

    // saves the given bitmap to a file in the background
    private void saveBitmapAsync(Bitmap bitmap) {
        new SaveImageTask(this, this, bitmap).execute();
    }

    /**
     * The activity layout's text field gets a change watcher and a focus-lost listener; onCreate
     * calls this once, right after textInput is found.
     */
    private void attachTextWatchers() {
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new FocusLostListener(this));
    }

    final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * initialize and populate the texture strip
     */
    @SuppressLint("InflateParams")
    private void populateTextures() {
        // Clears old rows so that a repeated call rebuilds the strip instead of appending a second
        // copy.
        if (textureContainer != null)
            textureContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < FrameData.textures.length; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(
                    R.layout.row_texture, null);
            // Each item's view id is its index in FrameData.textures.
            item.setId(i);
            item.setOnClickListener(new ToolButtonClickListener(this));
            ((ImageView) item.findViewById(R.id.imageView9))
                    .setImageResource(FrameData.textures[i]);
            textureContainer.addView(item);
        }
    }

    /**
     * Reads the size from the resource display metrics, not from the Display object that onCreate
     * uses for screenSize.
     */
    final Point getScreenSize() {
        final DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        return new Point(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
    }

    /**
     * Request code 100 ties the result to the first case in onActivityResult, which starts
     * LoadFrameTask with the returned "path" extra.
     */
    private void openImagePicker() {
        startActivityForResult(new Intent(BirthdayCollageActivity.this, GalleryActivity.class), 100);
    }

    /**
     * Moves the existing photos into the slots of frameIndex in list order: the first photo goes
     * to slot 0, the second to slot 1, and so on. Text items and emoji stickers are skipped here.
     * The copy is taken before removeUnfinishedItems so the loop walks the list as it was. With 4
     * photos and a 3-slot frame, three are placed and marked used, the fourth is not re-added, and
     * stickerCounter becomes 4.
     */
    private void layoutStickersForFrame(int frameIndex) {
        float[][] points = frameData.getSlotCenters(frameIndex);
        float[][][] paths = FrameData.getSlotPaths(frameIndex);
        ArrayList<Object> stickers = new ArrayList<Object>(stickerView.getItems());
        stickerView.removeUnfinishedItems();
        int stickerIndex = 0;
        for (Object sticker : stickers) {
            if (!(sticker instanceof StickerItem))
                continue;
            StickerItem source = (StickerItem) sticker;
            if (source.isSticker())
                continue;
            if (stickerIndex < paths.length) {

                float x = points[stickerIndex][0];
                float y = points[stickerIndex][1];
                float w = 0;
                float h = 0;
                RectF bounds = new RectF(x - w, y - h, x + w, y + h);
                // Called before the vertex loop so that scaleX and scaleY hold this frame's
                // factors.
                bounds = mapToCanvas(screenSize, bounds);
                Path path = new Path();
                boolean moveToMode = true;
                float[][] pointsPath = paths[stickerIndex];
                for (int i = 0; i < pointsPath.length; i++) {
                    if (moveToMode) {
                        moveToMode = !moveToMode;
                        path.moveTo(
                                pointsPath[i][0] * scaleX
                                        + stickerView.contentBounds.left,
                                pointsPath[i][1] * scaleY
                                        + stickerView.contentBounds.top);
                    } else {
                        path.lineTo(
                                pointsPath[i][0] * scaleX
                                        + stickerView.contentBounds.left,
                                pointsPath[i][1] * scaleY
                                        + stickerView.contentBounds.top);
                    }
                }
                source.setRect(bounds);
                source.setSelected(false);
                stickerView.addItem(source);
                stickerView.applyToItem(getBaseContext(), bounds, path);
                stickerView.markHotspotUsed(stickerIndex);
                stickerView.invalidate();
                stickerIndex++;
            }
        }
        // Photos that found no slot are gone, so Save counts only those placed.
        stickerCounter = stickerIndex + 1;
    }

    /**
     * The mask keeps all 32 bits, so alpha is printed too: 0xFFF31919 formats as "#FFF31919", and
     * %06X pads only values shorter than six digits.
     */
    private String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFFFF & color));
    }

    /**
     * Hides only the first visible panel, checked in the order text, draw, texture, sticker, text
     * type, frame. isShown also needs every ancestor visible. When none is showing, it calls
     * Activity.onBackPressed directly, which leaves the screen without re-entering the override
     * below.
     */
    private void closePanels() {

        stickerView.setDrawMode(false);
        stickerView.setDrawMode(false);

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
     * Draws the sticker view at its current size into a new ARGB bitmap; a view with zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(),
                stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds a new full-screen text dialog on every call. The bottom panel gets half of
     * ScreenDimens.screenHeight, and the soft keyboard is forced open right away.
     */
    private void showTextEditor() {

        textEditorDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textEditorDialog.setContentView(R.layout.dialog_text);
        textEditorDialog.setCancelable(true);
        textEditorDialog.setCanceledOnTouchOutside(true);
        textEditorDialog.show();
        RelativeLayout bottomContainer = (RelativeLayout) textEditorDialog
                .findViewById(R.id.relativeBottom);
        bottomContainer.getLayoutParams().height = ScreenDimens.screenHeight / 2;
        keyboardButton = (ImageView) textEditorDialog
                .findViewById(R.id.imageView_keyboard);
        fontButton = (ImageView) textEditorDialog
                .findViewById(R.id.imageView_font);
        colorButton = (ImageView) textEditorDialog
                .findViewById(R.id.imageView_color);
        textureButton = (ImageView) textEditorDialog
                .findViewById(R.id.imageView_texture);
        alignmentButton = (ImageView) textEditorDialog
                .findViewById(R.id.imageView_alighment);
        doneButton = (ImageView) textEditorDialog
                .findViewById(R.id.imageView_dones);
        mainEditText = (StyledEditText) textEditorDialog
                .findViewById(R.id.mainEditText);

        fontListView = (GridView) textEditorDialog
                .findViewById(R.id.gv_font_list);
        fontColorsView = (GridView) textEditorDialog
                .findViewById(R.id.gv_font_colors);
        colorsView = (GridView) textEditorDialog.findViewById(R.id.gvColors1);
        colorsContainer = (LinearLayout) textEditorDialog
                .findViewById(R.id.linearColors1);
        opacitySeekBar = (SeekBar) textEditorDialog
                .findViewById(R.id.seekbarOpacity);

        // Each new dialog starts centred, matching alignMode 1 below.
        mainEditText.setGravity(Gravity.CENTER);
        alignMode = 1;

        opacitySeekBar
                .setOnSeekBarChangeListener(new BackgroundAlphaSeekListener(
                        this));

        doneButton.setOnClickListener(new TextConfirmClickListener(this));

        textureButton.setOnClickListener(new FontListClickListener(this));
        alignmentButton.setOnClickListener(new AlignToggleClickListener(this));
        colorButton.setOnClickListener(new StyleTabClickListener(this));

        fontButton.setOnClickListener(new FrameTabClickListener(this));

        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // emoji editor action will be called when we add emoji
    private void showEmojiDialog() {

        emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        emojiDialog.setContentView(R.layout.dialog_emoji);
        emojiDialog.setCancelable(true);
        emojiDialog.setCanceledOnTouchOutside(true);
        emojiGridView = (GridView) emojiDialog
                .findViewById(R.id.gv_emoji);
        emojiAdapter = new EmojiAdapter(this, R.layout.row_emoji,
                EmojiData.emojis, this);
        emojiGridView.setAdapter(emojiAdapter);

        emojiType1Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_1);
        emojiType2Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_2);
        emojiType3Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_3);
        emojiType4Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_4);
        emojiType5Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_5);
        emojiType6Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_6);
        emojiType7Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_7);
        emojiType8Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_8);
        emojiType9Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_9);
        emojiType10Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_10);
        emojiType11Button = (ImageView) emojiDialog.findViewById(R.id.emoji_type_11);

        emojiType1Button.setOnClickListener(new FirstEmojiSetClickListener(this));
        emojiType2Button.setOnClickListener(new SecondEmojiSetClickListener(this));
        emojiType3Button.setOnClickListener(new ThirdEmojiSetClickListener(this));
        emojiType4Button.setOnClickListener(new FourthEmojiSetClickListener(this));
        emojiType5Button.setOnClickListener(new FifthEmojiSetClickListener(this));
        emojiType6Button.setOnClickListener(new SixthEmojiSetClickListener(this));
        emojiType7Button.setOnClickListener(new SeventhEmojiSetClickListener(this));
        emojiType8Button.setOnClickListener(new EighthEmojiSetClickListener(this));
        emojiType9Button.setOnClickListener(new NinthEmojiSetClickListener(this));
        emojiType10Button.setOnClickListener(new TenthEmojiSetClickListener(this));
        emojiType11Button.setOnClickListener(new EleventhEmojiSetClickListener(this));

        emojiDialog.show();
    }

    // shows the interstitial ad if it is loaded, otherwise loads it
    final void showAd() {
        // The null check covers calls made before onCreate has created the ad object; if the ad is
        // not yet loaded, a load is requested instead, so a later call can show it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }

    }

    // loads the interstitial ad
    final void loadAd() {
        // No null check here, so this must run after interstitialAd is created in onCreate, as it
        // does there.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Puts a black halo behind an image. extractAlpha with a SOLID blur of radius 15 returns an
     * alpha mask that grows outward, plus offsetXY, where the mask's top-left sits relative to the
     * source (negative when the blur spreads past it). The mask is painted opaque black at that
     * offset, then the original is drawn over it at 0,0. The output is the source's size, so halo
     * beyond the edges is cut off.
     */
    public Bitmap createShadow(Bitmap originalBitmap) {

        Bitmap shadow = Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadow);
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

        Paint ptBlur = new Paint();
        ptBlur.setMaskFilter(new BlurMaskFilter(15,
                BlurMaskFilter.Blur.SOLID));
        int[] offsetXY = new int[2];
        Bitmap alphaMask = originalBitmap.extractAlpha(ptBlur, offsetXY);
        Paint ptAlphaColor = new Paint();
        ptAlphaColor.setColor(0xFF000000);
        canvas.drawBitmap(alphaMask, offsetXY[0], offsetXY[1], ptAlphaColor);
        alphaMask.recycle();

        canvas.drawBitmap(originalBitmap, 0, 0, null);
        return shadow;
    }

    /**
     * Scales frame-bitmap coordinates to the view. Each factor is the screen size less twice the
     * content offset, truncated to int, divided by the frame bitmap size. Screen 1080x1920,
     * offsets left 40 and top 160, and bitmap 500x800 give 1000/500 = 2.0 and 1600/800 = 2.0, so a
     * zero rectangle at (100, 200) gets left 240 and top 560. Right and bottom add
     * contentBounds.right and bottom. The factors are also stored in scaleX and scaleY as a side
     * effect that callers rely on.
     */
    public RectF mapToCanvas(Point screenSize, RectF bounds) {

        RectF result = new RectF();
        Bitmap background = stickerView.getForegroundImage();

        float bitmapHeight;
        float bitmapWidth;
        float viewWidth = screenSize.x;
        float viewHeight = screenSize.y;
        bitmapHeight = background.getHeight();
        bitmapWidth = background.getWidth();

        int usableHeight = (int) (viewHeight - stickerView.contentBounds.top * 2);
        int usableWidth = (int) (viewWidth - stickerView.contentBounds.left * 2);

        float vertical = usableHeight / bitmapHeight;
        float horizontal = usableWidth / bitmapWidth;

        scaleX = horizontal;
        scaleY = vertical;
        result.set(horizontal * bounds.left + stickerView.contentBounds.left, vertical
                        * bounds.top + stickerView.contentBounds.top, horizontal * bounds.right
                        + stickerView.contentBounds.right, vertical * bounds.bottom
                        + stickerView.contentBounds.bottom);

        return result;
    }

    public void openColorPicker() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // true reads color_2, the text color that addTextSticker uses; false reads color_1, the
        // stroke color that onCreate applies to the view. Both default to 0xFFF31919.
        final String key = (useSecondaryColor) ? "color_2" : "color_1";
        int initialColor = prefs.getInt(key, 0xFFF31919);
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, initialColor, true,
                new ColorPrefSaveListener(this, prefs));
        dialog.show();
    }

    // /////////////////////////////////
    // /********* CallBack Methods **********************////

    @Override
    public void onFrameChanged(int frameIndex) {
        if (this.frameIndex != frameIndex) {
            this.frameIndex = frameIndex;
            stickerView.setImage(
                    this.loadScaledBitmap(this.frameIndex, true),
                    this.frameIndex);
            // The texture mask reads the view's frame bitmap, so it is rebuilt after setImage and
            // before the stickers are laid out again.
            stickerView.setBackgroundImage(this
                    .createShadow(maskWithDrawable(defaultTextureRes)));
            this.layoutStickersForFrame(this.frameIndex);
            stickerView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHotspotTapped(int position, int slot) {
        selectedSlot = slot;
        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        stickerView.setDrawMode(false);
        openImagePicker();
    }

    @Override
    public void onFontSelected(Object fontName) {
        // fontName's string form is used as an asset path; createFromAsset throws a
        // RuntimeException when no such font asset exists.
        Typeface typeFace = Typeface.createFromAsset(getAssets(),
                fontName.toString());
        mainEditText.setTypeface(typeFace);
    }

    @Override
    public void onItemSelected(Object sticker, final TouchState touchState, int index) {
        if (sticker != null) {
            if (sticker instanceof StickerItem
                    && !((StickerItem) sticker).isSticker()) {
                selectedSticker = (StickerItem) sticker;
                touchPoint = touchState;
                final Dialog photoOptionsDialog = new Dialog(this);
                photoOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                photoOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                photoOptionsDialog.setContentView(R.layout.dialog_photo_options);
                photoOptionsDialog.setCancelable(false);
                photoOptionsDialog.show();
                LinearLayout linear_effect = (LinearLayout) photoOptionsDialog.findViewById(R.id.linear_effect);
                LinearLayout linear_changephoto = (LinearLayout) photoOptionsDialog.findViewById(R.id.linear_changephoto);
                LinearLayout linear_flip = (LinearLayout) photoOptionsDialog.findViewById(R.id.linear_flip);
                LinearLayout layoutcancel = (LinearLayout) photoOptionsDialog.findViewById(R.id.layoutcancel);
                layoutcancel.setOnClickListener(new DialogCloseListener(this, photoOptionsDialog));
                linear_flip.setOnClickListener(new CreateFrameClickListener(this, photoOptionsDialog, sticker));
                linear_effect.setOnClickListener(new OpenEditorClickListener(this, photoOptionsDialog, sticker));
                linear_changephoto.setOnClickListener(new OpenActivityClickListener(this, photoOptionsDialog));

            } else {
                Dialog deletePrompt = new Dialog(this);
                deletePrompt.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deletePrompt.setContentView(R.layout.dialog_delete);
                deletePrompt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deletePrompt.setCanceledOnTouchOutside(false);
                Button yesBtn = (Button) deletePrompt.findViewById(R.id.imageviewYes);
                Button noBtn = (Button) deletePrompt.findViewById(R.id.imageviewNo);
                yesBtn.setOnClickListener(new DialogConfirmListener(this, sticker, deletePrompt));
                noBtn.setOnClickListener(new DialogDismissListener(this, deletePrompt));
                deletePrompt.show();

            }
        }
    }

    /**
     * Writes bitmap as PNG to DCIM/<app name>/ under external storage, named
     * AppConstants.fileName + ".png", as SaveImageTask has just set it. Returns false only when an
     * IOException is thrown.
     */
    public boolean saveBitmapToGallery(String folderName, int quality, Bitmap bitmap) {

        boolean saveImageResult = true;
        try {
            // The folder sits under the external storage root as DCIM plus the app name string,
            // and mkdirs below creates any missing parents.
            String loc = android.os.Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";

            File storageDir = new File(loc);
            if (!storageDir.exists())
                storageDir.mkdirs();
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

            // The scan broadcast goes out only after the file is written, so that media apps index
            // the finished PNG.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(loc, AppConstants.fileName + ".png");
            intent.setData(Uri.fromFile(file));

            // createNewFile returns false when the file already exists; the stream opened next
            // then truncates and overwrites it.
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            // The whole PNG is encoded in memory first and written in one call. PNG is lossless,
            // so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
            fo.write(byteStream.toByteArray());
            fo.close();
            sendBroadcast(intent);

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            saveImageResult = false;
        } catch (IOException e2) {
            e2.printStackTrace();
            saveImageResult = false;
        }
        return saveImageResult;
    }

    /**
     * Reads textInput from the activity layout, not the dialog's mainEditText, and stops with a
     * toast when it is empty. Color comes from color_2 and size from density. With a 1080x1920
     * screen and density 3: the centre is (540, 960) and size is 105, so the initial rectangle
     * runs left 330, top 910, right 640, bottom 960. The default color also passes "#FFF31919" as
     * its hex form.
     */
    public void addTextSticker() {
        stickerView.setDrawMode(false);
        String text = textInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text",Toast.LENGTH_SHORT).show();
            return;
        }
        int midx = screenSize.x / 2;
        int midy = screenSize.y / 2;
        Resources res = getResources();
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int color = prefs.getInt("color_2", 0xFFF31919);
        int size = (int) (35 * displayDensity);
        currentTextSticker = new TextSticker(text, fontName, size, color,
                toHexColor(color), res, getBaseContext());
        currentTextSticker.setSelected(true);
        currentTextSticker.setBorderVisible(true);
        stickerView.addItem(currentTextSticker);
        stickerView.applyToItem(this, new RectF((float) midx - size * 2, midy - 50,
                midx + 100, midy), null);
        stickerView.invalidate();
    }

    @Override
    public void onEmojiSelected(int textureRes) {
        if (isStickerMode) {
            stickerView.onPageChanged(textureRes);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    textureRes);
            StickerItem sticker = new StickerItem(bitmap, getResources());
            stickerView.addItem(sticker);
            sticker.setBorderVisible(false);
            sticker.setSticker(true);
            int[] size = new int[]{stickerView.getForegroundImage().getWidth(),
                    stickerView.getForegroundImage().getHeight()};
            stickerView.applyToLast(this, true, size);
            if(emojiDialog.isShowing()) emojiDialog.dismiss();
        }
        stickerView.invalidate();
    }

    @Override
    public void onTextColorSelected(int position) {
        if (Color.parseColor("#123123") == position) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new TextColorPickerListener(this));
            dialog.show();
        } else {
            mainEditText.setTextColor(position);
        }
    }

    @Override
    public void onBackgroundColorSelected(int position) {
        // Every background change resets the opacity slider to fully opaque. This comes first:
        // the slider's listener repaints the background, which must not undo the choice below.
        opacitySeekBar.setProgress(255);
        // The #f2f1f0 value opens a custom picker, #123123 clears the background to transparent,
        // and any other color is used as is.
        if (Color.parseColor("#f2f1f0") == position) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new BackgroundColorPickerListener(this));
            dialog.show();
        } else if (Color.parseColor("#123123") == position) {
            textBackgroundColor = 0x00000000;
            mainEditText.setBackgroundColor(textBackgroundColor);
        } else {
            textBackgroundColor = position;
            mainEditText.setBackgroundColor(textBackgroundColor);
        }
    }

    /**
     * Draws the drawable resId over a bitmap the size of the sticker view's bitmap
     * and clears every pixel that is transparent in that bitmap.
     */
    protected Bitmap maskWithDrawable(int resId) {
        Bitmap background = stickerView.getForegroundImage();
        Rect bounds = new Rect(0, 0, background.getWidth(), background.getHeight());
        // The cast assumes the resource decodes to a BitmapDrawable; other drawable types throw
        // ClassCastException here.
        BitmapDrawable backdrop = (BitmapDrawable) getResources().getDrawable(resId);
        Bitmap mask = Bitmap.createBitmap(bounds.width(), bounds.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        // The texture is stretched to the frame bitmap's size, whatever its own aspect ratio.
        backdrop.setBounds(bounds);
        backdrop.draw(canvas);
        // Each array holds one int per pixel: a 1000x1500 frame needs 1,500,000 ints, 6,000,000
        // bytes per array, 12 MB for the two, on top of the bitmaps.
        int numColors = bounds.width() * bounds.height();
        int[] colors = new int[numColors];
        int[] foreground = new int[numColors];
        background.getPixels(foreground, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());
        mask.getPixels(colors, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        for (int i = 0; i < numColors; i++) {
            // Only a pixel whose packed value is exactly 0, fully transparent black, clears the
            // texture at that spot.
            if (foreground[i] == 0)
                colors[i] = 0x00000000;
        }
        mask.setPixels(colors, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        return mask;
    }

    /**
     * Same masking as maskWithDrawable, with a solid color in place of a texture, so the color
     * ends up covering only where the frame bitmap's pixels are nonzero.
     */
    protected Bitmap fillWithColor(int newColor) {
        Bitmap background = stickerView.getForegroundImage();
        Rect bounds = new Rect(0, 0, background.getWidth(), background.getHeight());
        Bitmap mask = Bitmap.createBitmap(bounds.width(), bounds.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(newColor);

        int numColors = bounds.width() * bounds.height();
        int[] colors = new int[numColors];
        int[] foreground = new int[numColors];
        background.getPixels(foreground, 0, bounds.width(), 0, 0,
                bounds.width(), bounds.height());
        mask.getPixels(colors, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        for (int i = 0; i < numColors; i++) {
            if (foreground[i] == 0)
                colors[i] = 0x00000000;
        }
        mask.setPixels(colors, 0, bounds.width(), 0, 0, bounds.width(),
                bounds.height());
        return mask;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean bitmapChanged = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                        new LoadFrameTask(this).execute(new String[]{data.getStringExtra("path")});
                    }
                    break;
                case 101:
                    try {
                        String savePath = data.getExtras().getString("savepath");
                        if (savePath != null) {
                            new LoadPictureTask(this, savePath).execute(new String[]{savePath});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            new LoadPictureFrameTask(this, path).execute(new String[]{path});
                        }
                    }
                    break;
                case 200:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            bitmapChanged = extras.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public void onClick(View v) {
        // Toggles the draw panel. Opening it turns draw mode on and hides the other five panels;
        // closing it turns draw mode off.
        if (v.getId() == R.id.imageViewDraw) {
            if (drawLayout.isShown()) {
                stickerView.setDrawMode(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                stickerView.setDrawMode(true);
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                drawLayout
                        .startAnimation(AnimationUtils.loadAnimation(
                                getApplicationContext(),
                                R.anim.end_top));
            }
        } else if (v.getId() == R.id.imageViewSticker) {

            stickerView.setDrawMode(false);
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
        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.imageViewFrame) {

            stickerView.setDrawMode(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout
                        .startAnimation(AnimationUtils.loadAnimation(
                                getApplicationContext(),
                                R.anim.end_top));
            }
        } else if (v.getId() == R.id.imageViewTexture) {

            stickerView.setDrawMode(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                textureLayout
                        .startAnimation(AnimationUtils.loadAnimation(
                                getApplicationContext(),
                                R.anim.end_top));
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imageView_DoneColor) {
            textureLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imageViewText) {

            stickerView.setDrawMode(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showTextEditor();
            }
        } else if (v.getId() == R.id.dummy8) {
            stickerView.setDrawMode(true);
            stickerView.undo();
        } else if (v.getId() == R.id.dummy10) {
            stickerView.setDrawMode(true);
            stickerView.redo();
        } else if (v.getId() == R.id.dummy12) {
            stickerView.setDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.dummy4) {
            stickerView.setDrawMode(true);
            if (sizeSeekBar.isShown()) {
                sizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                sizeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            stickerView.setDrawMode(true);
            useSecondaryColor = false;
            openColorPicker();
        } else if (v.getId() == R.id.imageViewDone) {
            addTextSticker();
            textLayout.setVisibility(View.INVISIBLE);
            textLayout
                    .startAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(),
                            R.anim.top_end));
            textTypeLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.colorText) {
            stickerView.setDrawMode(false);
            useSecondaryColor = true;
            openColorPicker();
        } else if (v.getId() == R.id.imgTextDone) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imageViewSave) {
            try {
                if(stickerCounter>stickerView.getHotspotCount()){
                    if(captureCanvas() != null){
                        saveBitmapAsync(captureCanvas());
                    }
                    else
                    {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(this, "Please Add photo and create collage !!!",Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The public (View) signature fits an android:onClick layout attribute; it shares the
     * panel-closing logic with Back.
     */
    public void onClickBack(View v) {
        closePanels();
    }

    @Override
    public void onBackPressed() {
        closePanels();
    }

    @Override
    @SuppressWarnings({"deprecation"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_collage);
        textBackgroundColor = Color.TRANSPARENT;
        AppConfig.editorOpened = true;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListenerB(this));
        loadAd();
        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                bannerAd = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adMobRequest = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build();
                bannerAd.loadAd(adMobRequest);
            } else {
                bannerAd = (NativeExpressAdView) findViewById(R.id.adView);
                bannerAd.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        this.appContext = this;
        frameData = new FrameData();
        cacheDir = new File(AppConfig.workDirPath);
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        File tempFolder = new File(AppConfig.tempDirPath);
        if (!tempFolder.exists())
            tempFolder.mkdirs();

        frameLayout = findViewById(R.id.include_layout_style);
        frameIndex = 0;
        Bundle extras = getIntent().getExtras();
        // Both extras are read only when "frame" is present, so "type" alone is ignored and
        // frameIndex stays 0.
        if (extras != null && extras.containsKey("frame")) {
            collageType = extras.getInt("type");
            frameIndex = extras.getInt("frame");
        }
        stickerView = (FrameCanvasView) findViewById(R.id.stickeViewPath);

        // The view reports item taps and hotspot taps back to this activity, reaching
        // onItemSelected and onHotspotTapped.
        stickerView.setEventDispatcher(this);

        stickerView.setHotspotListener(this);
        int color = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("color_1", 0xFFF31919);
        stickerView.setStrokeColor(color);
        sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        // Brush size runs from 0 to 50, starting at 10.
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(10);
        sizeSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        textureLayout = findViewById(R.id.include_layout_texture);
        stickerLayout = findViewById(R.id.include_layout_sticker);
        textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);

        textureContainer = (LinearLayout) findViewById(R.id.containerTextures);
        populateTextures();
        textureLayout.setVisibility(View.GONE);

        drawLayout = findViewById(R.id.dummy3);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenSize = getDisplaySize(wm.getDefaultDisplay());

        // add-photo bitmap.
        Bitmap dummyDrawable = loadScaledBitmap(R.drawable.btn_add_photo, false);
        // Index 0 means no frame was passed, so no frame bitmap is loaded here; any other value is
        // decoded as a drawable resource id.
        if (frameIndex != 0) {
            frameBitmap = loadScaledBitmap(this.frameIndex, true);
            stickerView.setForegroundImage(frameBitmap);
            stickerView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.textEdit);
        attachTextWatchers();
        layerList.clear();

        textLayout = (LinearLayout) findViewById(R.id.linearText);
        textLayout.setVisibility(View.INVISIBLE);

        stickerView.setFrame(frameIndex, dummyDrawable, screenSize);
        displayDensity = getResources().getDisplayMetrics().density;
        int texRes = pickRandom(FrameData.textures);
        // text_font_12 is never used as the default texture; texture_final_1 takes its place.
        if (texRes == R.drawable.text_font_12)
            defaultTextureRes = R.drawable.texture_final_1;
        else
            defaultTextureRes = texRes;
        stickerView.setBackgroundImage(createShadow(maskWithDrawable(defaultTextureRes)));
        stickerView.invalidate();
        // Fills the frame strip for collageType with this activity as listener, so choosing a
        // frame arrives in onFrameChanged.
        TextureStripBuilder.populateTextureStrip(this,
                (LinearLayout) findViewById(R.id.linear_frame), this,
                collageType);
    }

    /**
     * delete temp files and reclaim/release objects
     */
    @Override
    protected void onDestroy() {

        // Removes the temp folder under external storage; failures are ignored so that teardown
        // always goes on.
        try{
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
        }catch (Exception e){}

        // The banner is destroyed before super.onDestroy, while the activity is still alive.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity itself pauses, and resumes only after
        // super.onResume below.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
