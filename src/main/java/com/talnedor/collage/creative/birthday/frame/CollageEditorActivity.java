/*
 * Runs a collage editing screen. A CollageCanvasView2 shows a frame bitmap with numbered photo
 * slots, and this activity fills those slots with gallery photos, adds emoji and text stickers,
 * freehand strokes and a textured shadow overlay, then saves the drawn canvas as an image. Tapping
 * a slot stores its 1-based number in selectedIndex and opens GalleryActivity, and picked results
 * come back through onActivityResult to background tasks. Slot outlines come from FrameData as raw
 * coordinates and are mapped to screen space with scaleX and scaleY. computeScaledRect sets those
 * scales, so it must run before any outline is built.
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

public class CollageEditorActivity extends Activity
        implements FrameSelectionListener, IntPairCallbackG, ObjectIndexCallbackG,
        View.OnClickListener {

    // The online frame list's address (FrameLoadTask); runs point it at the local stand-in.
    public static String frameListUrl = String.valueOf(BirthdayCollageActivity.websiteUrl) + CollageEditorActivity5.apiPath
            + CollageActivity.frameImgQuery + TextEditorActivity.idSelection;
    /**
     * Directory from AppConfig.workDirPath, created in onCreate when it is absent. It is static,
     * so every instance of this activity shares it.
     */
    private static File workDirectory;
    private LinearLayout textPanel;
    private View drawPanel;
    private View texturePanel;
    private View stickerPanel;
    private View framePanel;
    private LinearLayout textTypePanel;
    CollageCanvasView2 stickerCanvas;
    private ImageView emojiTypeButton1;
    private ImageView emojiTypeButton2;
    private ImageView emojiTypeButton3;
    private ImageView emojiTypeButton4;
    private ImageView emojiTypeButton5;
    private ImageView emojiTypeButton6;
    private ImageView emojiTypeButton7;
    private ImageView emojiTypeButton8;
    private ImageView emojiTypeButton9;
    private ImageView emojiTypeButton10;
    private ImageView emojiTypeButton11;
    Bitmap sourceBitmap;
    String currentImagePath;
    /**
     * 1-based index of the photo slot that was tapped.
     */
    private int selectedIndex;
    private Bitmap frameBitmap;
    /**
     * Layout helper for positioning stickers in the collage grid.
     */
    private FrameData frameLayoutHelper;
    private TextSticker currentTextSticker;
    /**
     * Index (offset) for numbering new stickers.
     */
    private int stickerCounter;
    /**
     * Currently selected frame style index.
     */
    private int frameIndex;
    private SeekBar sizeSeekBar;
    /**
     * Physical screen dimensions.
     */
    private Point screenSize;
    /**
     * Ratios from photo-bitmap pixels to screen pixels. Only computeScaledRect writes them, and
     * the outline tracing reads them. A path built before the first computeScaledRect call would
     * multiply by 0 and collapse onto the image's top-left corner.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Display density, set in onCreate and used to size text stickers; it stays 0 until then.
     */
    private float screenDensity;
    /**
     * Holds current touch/selection info.
     */
    private TouchState touchInfo;
    /**
     * Read from the launching intent's "type" extra, but only when a "frame" extra is also
     * present, and then handed to BrushStripBuilder.
     */
    private int collageType;
    private Dialog emojiDialog;
    private ArrayList stickerList;
    private String[] sampleTexts;
    String[] fontPaths;
    /**
     * Whether the current operation concerns the text-color (true) or stroke-color (false).
     */
    boolean colorTextMode;
    int strokeWidth;
    /**
     * Currently selected texture drawable resource.
     */
    int textureResId;
    /**
     * The sticker most recently touched/selected.
     */
    StickerItem selectedSticker;
    ProgressHelper flipProgress;
    private LinearLayout textureContainer;
    Context appContext;
    private NativeExpressAdView bannerAdView;
    private InterstitialAd interstitialAd;
    ImageView keyboardButton;
    ImageView fontButton;
    ImageView colorButton;
    ImageView textureButton;
    ImageView alignmentButton;
    ImageView doneButton;
    /**
     * The text dialog's edit field, replaced each time the dialog opens. It is distinct from
     * textEdit, whose text becomes the sticker.
     */
    StyledEditText textInputView;
    Dialog textDialog;
    GridView fontListGrid;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    GridView colorGrid;
    FontAdapter2 colorAdapter2;
    GridView colorGrid2;
    LinearLayout colorLayout;
    /**
     * Inline text field from the main layout; addTextSticker reads its text.
     */
    private EditText textEdit;
    private SeekBar opacitySeekBar;
    /**
     * Text alignment mode; 1 goes with the centered gravity set when the text dialog opens, and
     * each opening resets it to 1.
     */
    int alignMode;
    boolean useDefaultFlag;
    private String currentFontPath;
    /**
     * Background color chosen for the text box. 0 means fully transparent; onCreate sets it to 0,
     * and so does the clear swatch.
     */
    int backgroundColor;
    private GridView emojiGrid;
    EmojiAdapter emojiAdapter;
    boolean sourceChanged;
    /**
     * When true, picking an emoji only passes its resource id to setSelectionIndex instead of
     * adding a sticker. The constructor starts it false.
     */
    boolean adsDisabled;

    /**
     * Only seeds field defaults. stickerCounter begins at 1, which the Save check in onClick reads
     * as no photo placed yet, and alignMode begins at 1.
     */
    public CollageEditorActivity() {
        alignMode = 1;
        stickerList = new ArrayList();
        useDefaultFlag = true;
        sampleTexts = (new String[]{
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love", "Love",
                "Love", "Love", "Love", "Love"
        });
        fontPaths = (new String[]{
                "fonts/typeface_font_1.ttf", "fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF", "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
                "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF", "fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf", "fonts/typeface_font_10.ttf",
                "fonts/typeface_font_11.otf", "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf", "fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",
                "fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf", "fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf", "fonts/typeface_font_20.ttf",
                "fonts/typeface_font_21.ttf", "fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf", "fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf",
                "fonts/typeface_font_26.ttf", "fonts/typeface_font_27.ttf", "fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf", "fonts/typeface_font_30.otf",
                "fonts/typeface_font_31.ttf", "fonts/typeface_font_32.ttf", "fonts/typeface_font_33.otf", "fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf",
                "fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf", "fonts/typeface_font_38.ttf"
        });

        adsDisabled = false;
        stickerCounter = 1;
    }

    /**
     * Returns one element chosen at random, creating a new Random on every call. An empty array
     * makes nextInt(0) throw IllegalArgumentException.
     */
    public static int pickRandom(int[] values) {
        Random random = new Random();
        return values[random.nextInt(values.length)];
    }

    /**
     * Reads the display size into a Point. Where Display.getSize does not exist on the running
     * platform, the call fails with NoSuchMethodError and the code falls back on getWidth and
     * getHeight. onCreate uses this value as screenSize for all slot scaling.
     */
    @Deprecated
    @SuppressLint({"NewApi"})
    private static Point getDisplaySize(Display display) {
        Point point = new Point();
        try {
            display.getSize(point);
            return point;
        } catch (NoSuchMethodError e) {
            point.x = display.getWidth();
            point.y = display.getHeight();
            return point;
        }
    }

    /**
     * Hides the soft keyboard attached to the view's window; the view only supplies the window
     * token.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Decodes a drawable resource, asking the decoder for RGB_565 with dithering, which needs half
     * the memory of ARGB_8888. With scaled true the decoder resizes for the screen density. False
     * keeps the file's own pixel size, as used for the add-photo button.
     */
    private Bitmap loadBitmap(int resId, boolean scaled) {
        Bitmap src;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        src = BitmapFactory.decodeResource(getResources(), resId, options);
        return src;
    }

    /**
     * Mirrors the bitmap. FlipMode2.Ubhais negates y for a top-to-bottom flip, FlipMode2.Aaadis
     * negates x for a left-to-right flip, and any other mode returns the same object untouched. A
     * flip returns a new filtered bitmap of the same size and leaves the input as it is.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, FlipMode2 mode) {
        Matrix matrix = new Matrix();
        if (mode == FlipMode2.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (mode == FlipMode2.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return bitmap;
        }

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view not yet measured (height 0 or less) is
     * measured and laid out at the origin first, so it has a size to draw. A measured view is laid
     * out again at its present bounds and drawn at its current size. A zero width or height makes
     * createBitmap throw.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap;
        Canvas canvas;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            return bitmap;
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Applies the chosen font to the text dialog's edit field. The object's toString must be an
     * asset path like those in fontPaths, and textInputView exists only after showTextEditDialog
     * has run.
     */
    @Override
    public void onFontSelected(Object fontPath) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), fontPath.toString());
        this.textInputView.setTypeface(typeface);
    }

    /**
     * Places the photo at filePath into slot selectedIndex (1-based) of the current frame. The
     * slot's center from FrameData seeds a zero-size rect, computeScaledRect maps it to screen
     * space and refreshes scaleX and scaleY, and the slot outline is traced with those scales. The
     * item is added before applyRegionEffect is called, and the slot is marked by its 0-based
     * number. selectedIndex must lie between 1 and the slot count, or the array access throws.
     */
    void addStickerFromPath(String filePath) {
        // A half-width of zero makes layoutRect a single point at the slot center.
        float itemHalfWidth = 0.0f;
        float[][] centers = frameLayoutHelper.getSlotCenters(this.frameIndex);
        float[][][] shapes = FrameData.getSlotPaths(this.frameIndex);
        Path path = new Path();
        float matX = centers[selectedIndex - 1][0];
        float matY = centers[selectedIndex - 1][1];
        RectF layoutRect = new RectF(matX - itemHalfWidth, matY - itemHalfWidth, matX + itemHalfWidth, matY + itemHalfWidth);
        Bitmap loadedBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, filePath);
        RectF scaledRect = computeScaledRect(screenSize, layoutRect);
        float[][] coordinates = shapes[selectedIndex - 1];
        boolean isStrokeStart = true;
        // Only the first coordinate starts the path with moveTo; each later one adds a lineTo, so
        // each slot is one open polyline. Each point maps as x * scaleX + imageBounds.left: for
        // example, x = 100 with scaleX 1.5 and left 20 lands at 170.
        for (int i = 0; i < coordinates.length; i++) {
            float x = coordinates[i][0];
            float y = coordinates[i][1];
            if (isStrokeStart) {
                if (isStrokeStart) {
                    isStrokeStart = false;
                } else {
                    isStrokeStart = true;
                }

                path.moveTo(x * scaleX + stickerCanvas.imageBounds.left, y * scaleY + stickerCanvas.imageBounds.top);
            } else {
                path.lineTo(x * scaleX + stickerCanvas.imageBounds.left, y * scaleY + stickerCanvas.imageBounds.top);
            }
        }

        StickerItem stickerImage = new StickerItem(loadedBitmap, this.getResources());
        stickerImage.setRect(layoutRect);
        stickerImage.setSticker(false);
        stickerImage.setImagePath(filePath);
        stickerImage.setSelected(false);
        this.stickerCanvas.addItem(stickerImage);
        this.stickerCanvas.applyRegionEffect(getBaseContext(), scaledRect, path);
        this.stickerCanvas.markHandleDone(this.selectedIndex - 1);
        // setCount receives the value before the increment. Together with the next statement, the
        // counter ends exactly one higher per call: a counter of 1 calls setCount(1) and is 2
        // afterwards.
        this.stickerCanvas.setCount(this.stickerCounter++);
        this.stickerCounter = this.stickerCounter++;
    }

    /**
     * Replaces the touched photo item with a new item built from filePath, reusing its effect. The
     * decision uses touchInfo from the last onItemSelected, so that call must come first.
     */
    void applyTextureToRegion(String filePath, Path path, Object object) {
        float[][] centers = frameLayoutHelper.getSlotCenters(frameIndex);
        // The slot last tapped may lie beyond a frame chosen since; the rect only seeds the item.
        float left = centers[Math.min(selectedIndex, centers.length) - 1][0];
        float top = centers[Math.min(selectedIndex, centers.length) - 1][1];
        // A zero-size rect at the slot center, as in addStickerFromPath.
        RectF rectF = new RectF(left - 0, top - 0, left + 0,
                top + 0);

        Bitmap texture = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, filePath);

        // This call also refreshes scaleX and scaleY.
        RectF rectF2 = computeScaledRect(screenSize, rectF);
        Region region = new Region();
        RectF rectF3 = new RectF();
        path.computeBounds(rectF3, true);
        // The clip region is the path's bounds truncated to whole pixels, so the hit test covers
        // the outline's interior within those bounds.
        region.setPath(path, new Region((int) rectF3.left, (int) rectF3.top, (int) rectF3.right, (int) rectF3.bottom));
        // The test inside does not use i. Either the first pass finds the touch inside the region,
        // replaces the item and breaks, or no pass does and nothing changes.
        for (int i = 0; i < centers.length; i++) {
            if (region.contains((int) touchInfo.getX(), (int) touchInfo.getY())) {
                StickerItem newSticker = new StickerItem(texture, getResources());
                newSticker.setRect(rectF);
                // object must be a StickerItem, or this cast throws ClassCastException. When it
                // has no effect yet, one is built from it before it is removed.
                StickerEffect effect = ((StickerItem) object).getEffect();
                if (effect == null) {
                    effect = stickerCanvas.buildStyle(object);
                }
                // The old item is removed before the new one is added, so the canvas never holds
                // both.
                stickerCanvas.getItems().remove(object);
                newSticker.setImagePath(filePath);
                newSticker.setSticker(false);
                newSticker.setSelected(false);
                stickerCanvas.addItem(newSticker);
                stickerCanvas.applyRegionEffect(getBaseContext(), rectF2, path);
                // Set after applyRegionEffect, so the kept effect is the last one this method
                // gives the new item.
                if (effect != null) {
                    newSticker.setEffect(effect);
                }
                break;
            }
        }
    }

    /**
     * Starts SavePhotoTask with the bitmap passed through its constructor and an empty parameter
     * array.
     */
    private void saveBitmapAsync(Bitmap bitmap) {
        new SavePhotoTask(this, this, bitmap).execute(new Void[0]);
    }

    private void setupTextWatchers() {
        this.textEdit.addTextChangedListener(new TextChangeWatcher(this));
        this.textEdit.setOnFocusChangeListener(new FocusDismissListener(this));
    }

    /**
     * Hides the keyboard using the inline text field's window token; textEdit must already be set,
     * which onCreate does.
     */
    final void hideSoftKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textEdit.getWindowToken(), 0);
    }

    /**
     * Each swatch's view id is set to its index in FrameData.textures.
     */
    @SuppressLint({"InflateParams"})
    private void populateTextures() {
        // Clears earlier swatches so that a repeated call does not stack duplicates.
        if (textureContainer != null) {
            this.textureContainer.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < FrameData.textures.length; ++i) {
            RelativeLayout swatch = (RelativeLayout) inflater.inflate(R.layout.row_texture, null);
            swatch.setId(i);
            swatch.setOnClickListener(new ColorSwatchClickListener(this));
            ImageView imageView = (ImageView) swatch.findViewById(R.id.imageView9);
            imageView.setImageResource(FrameData.textures[i]);
            this.textureContainer.addView(swatch);
        }

    }

    /**
     * Builds a Point from the resources' display metrics; onCreate takes screenSize from
     * getDisplaySize instead.
     */
    final Point getScreenSize() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Request code 100 is the one onActivityResult hands to LoadPictureTask2.
     */
    private void openPhotoPicker() {
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Moves existing photo items into the slots of the given frame. The item list is copied before
     * removeUnlockedImages, so the loop still sees items that call takes off the canvas. Photo
     * items (StickerItem with isSticker false) take slots 0, 1, 2 in list order. Each gets a
     * zero-size rect at its slot center mapped through computeScaledRect, plus a freshly traced
     * outline. With four photos and a three-slot frame, the first three are placed and this method
     * does not add the fourth back.
     */
    private void repositionStickers(int frame) {
        float[][] centers = this.frameLayoutHelper.getSlotCenters(frame);
        float[][][] shapes = FrameData.getSlotPaths(frame);
        ArrayList items = new ArrayList<>(this.stickerCanvas.getItems());
        this.stickerCanvas.removeUnlockedImages();
        int slot = 0;

        for (Object item : items) {
            if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
                StickerItem sticker = (StickerItem) item;
                // centers is read with the same index, so it must have at least as many entries as
                // shapes.
                if (slot < shapes.length) {
                    float centerX = centers[slot][0];
                    float centerY = centers[slot][1];
                    // Called before the outline is traced, so scaleX and scaleY match the current
                    // photo bitmap.
                    RectF scaledRect = this.computeScaledRect(this.screenSize,
                            new RectF(centerX - 0.0F, centerY - 0.0F, centerX + 0.0F, centerY + 0.0F));
                    Path path = new Path();
                    boolean isStrokeStart = true;
                    float[][] coordinates = shapes[slot];

                    for (int i = 0; i < coordinates.length; ++i) {
                        float x = coordinates[i][0];
                        float y = coordinates[i][1];
                        if (isStrokeStart) {
                            if (isStrokeStart) {
                                isStrokeStart = false;
                            } else {
                                isStrokeStart = true;
                            }

                            path.moveTo(x * this.scaleX + this.stickerCanvas.imageBounds.left, y * this.scaleY + this.stickerCanvas.imageBounds.top);
                        } else {
                            path.lineTo(x * this.scaleX + this.stickerCanvas.imageBounds.left, y * this.scaleY + this.stickerCanvas.imageBounds.top);
                        }
                    }

                    sticker.setRect(scaledRect);
                    sticker.setSelected(false);
                    this.stickerCanvas.addItem(sticker);
                    this.stickerCanvas.applyRegionEffect(this.getBaseContext(), scaledRect, path);
                    // Marks the slot by its 0-based number, as addStickerFromPath does with
                    // selectedIndex - 1.
                    this.stickerCanvas.markHandleDone(slot);
                    this.stickerCanvas.invalidate();
                    ++slot;
                }
            }
        }
        // Photos that found no slot are gone, so Save counts only those placed.
        this.stickerCounter = slot + 1;
    }

    /**
     * Formats an ARGB int in hex; & ~0 keeps every bit, so alpha stays in. 0xFF00FF00 gives
     * "#FF00FF00" (eight digits), while a color with zero alpha such as 0x0000FF gives "#0000FF".
     */
    private String colorToHex(int color) {
        return String.format("#%06X", Integer.valueOf(color & ~0));
    }

    /**
     * Back-button handling. Edit mode is switched off first. Each press hides only the first shown
     * panel, in the order text, draw, texture, sticker, text type, frame. When none is shown, the
     * platform back behavior runs, which normally finishes the activity.
     */
    private void hideActivePanels() {
        stickerCanvas.setEditMode(false);
        this.stickerCanvas.setEditMode(false);
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawPanel.isShown()) {
            drawPanel.setVisibility(View.GONE);
        } else if (texturePanel.isShown()) {
            texturePanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (this.textTypePanel.isShown()) {
            this.textTypePanel.setVisibility(View.GONE);
        } else if (framePanel.isShown()) {
            framePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws the canvas view into a new ARGB_8888 bitmap of its current size, so the output matches
     * the on-screen pixels. A view not yet laid out has size 0, and createBitmap then throws.
     */
    private Bitmap captureCollage() {
        Bitmap outputLayoutBitmap = Bitmap.createBitmap(stickerCanvas.getWidth(), stickerCanvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputLayoutBitmap);
        stickerCanvas.draw(canvas);
        return outputLayoutBitmap;
    }

    /**
     * Opens a fullscreen text dialog whose bottom area is half the screen height, and wires its
     * buttons. The views found here replace textInputView, opacitySeekBar and the other dialog
     * fields on each opening. The font, color and opacity callbacks therefore work on the latest
     * dialog only, and throw if no dialog has been opened. The soft keyboard is forced up at the
     * end.
     */
    private void showTextEditDialog() {
        this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.textDialog.setContentView(R.layout.dialog_text);
        this.textDialog.setCancelable(true);
        this.textDialog.setCanceledOnTouchOutside(true);
        this.textDialog.show();
        RelativeLayout relativeLayout = (RelativeLayout) this.textDialog.findViewById(R.id.relativeBottom);
        relativeLayout.getLayoutParams().height = ScreenDimens.screenHeight / 2;
        this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.imageView_keyboard);
        this.fontButton = (ImageView) this.textDialog.findViewById(R.id.imageView_font);
        this.colorButton = (ImageView) this.textDialog.findViewById(R.id.imageView_color);
        this.textureButton = (ImageView) this.textDialog.findViewById(R.id.imageView_texture);
        this.alignmentButton = (ImageView) this.textDialog.findViewById(R.id.imageView_alighment);
        this.doneButton = (ImageView) this.textDialog.findViewById(R.id.imageView_dones);
        this.textInputView = (StyledEditText) this.textDialog.findViewById(R.id.mainEditText);
        this.fontListGrid = (GridView) this.textDialog.findViewById(R.id.gv_font_list);
        this.colorGrid = (GridView) this.textDialog.findViewById(R.id.gv_font_colors);
        this.colorGrid2 = (GridView) this.textDialog.findViewById(R.id.gvColors1);
        this.colorLayout = (LinearLayout) this.textDialog.findViewById(R.id.linearColors1);
        this.opacitySeekBar = (SeekBar) this.textDialog.findViewById(R.id.seekbarOpacity);
        this.textInputView.setGravity(Gravity.CENTER);
        // Reset together with the CENTER gravity just above, so each new dialog starts centered.
        this.alignMode = 1;
        this.opacitySeekBar.setOnSeekBarChangeListener(new AlphaPreviewListener(this));
        this.doneButton.setOnClickListener(new AddTextClickListener(this));
        this.textureButton.setOnClickListener(new ShowTextPanelListener(this));
        this.alignmentButton.setOnClickListener(new GravityCycleListener(this));
        this.colorButton.setOnClickListener(new ShowFontListListener(this));
        this.fontButton.setOnClickListener(new ShowColorListListener(this));
        this.keyboardButton.setOnClickListener(new ShowKeyboardListener(this));
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a new fullscreen emoji dialog on each call. It has a grid over EmojiData.emojis and
     * eleven category buttons, each with its own listener. The dialog is shown only after all of
     * them are wired, and onEmojiSelected dismisses it.
     */
    private void showEmojiDialog() {
        this.emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.emojiDialog.setContentView(R.layout.dialog_emoji);
        this.emojiDialog.setCancelable(true);
        this.emojiDialog.setCanceledOnTouchOutside(true);
        this.emojiGrid = (GridView) this.emojiDialog.findViewById(R.id.gv_emoji);
        this.emojiAdapter = new EmojiAdapter(this, R.layout.row_emoji, EmojiData.emojis, this);
        this.emojiGrid.setAdapter(this.emojiAdapter);
        this.emojiTypeButton1 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_1);
        this.emojiTypeButton2 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_2);
        this.emojiTypeButton3 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_3);
        this.emojiTypeButton4 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_4);
        this.emojiTypeButton5 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_5);
        this.emojiTypeButton6 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_6);
        this.emojiTypeButton7 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_7);
        this.emojiTypeButton8 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_8);
        this.emojiTypeButton9 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_9);
        this.emojiTypeButton10 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_10);
        this.emojiTypeButton11 = (ImageView) this.emojiDialog.findViewById(R.id.emoji_type_11);
        this.emojiTypeButton1.setOnClickListener(new SelectStyleAListener(this));
        this.emojiTypeButton2.setOnClickListener(new SelectStyleBListener(this));
        this.emojiTypeButton3.setOnClickListener(new SelectStyleCListener(this));
        this.emojiTypeButton4.setOnClickListener(new SelectStyleDListener(this));
        this.emojiTypeButton5.setOnClickListener(new SelectStyleEListener(this));
        this.emojiTypeButton6.setOnClickListener(new SelectStyleFListener(this));
        this.emojiTypeButton7.setOnClickListener(new SelectStyleGListener(this));
        this.emojiTypeButton8.setOnClickListener(new SelectStyleHListener(this));
        this.emojiTypeButton9.setOnClickListener(new SelectStyleIListener(this));
        this.emojiTypeButton10.setOnClickListener(new SelectStyleJListener(this));
        this.emojiTypeButton11.setOnClickListener(new SelectStyleKListener(this));

        this.emojiDialog.show();
    }

    /**
     * Shows the interstitial if one is ready. Otherwise it only requests a load, so this call
     * shows nothing.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.loadInterstitialAd();
        }
    }

    /**
     * Requests a new child-directed ad unless one is already loaded. interstitialAd must exist,
     * and onCreate creates it before the first call.
     */
    final void loadInterstitialAd() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = (new AdRequest.Builder()).tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns a same-size copy of bitmap with a black halo behind it. extractAlpha with a 15-pixel
     * SOLID blur yields an alpha mask larger than the source, plus the offset of its top-left
     * corner, which is negative when the blur spreads outward. Drawing the mask at that offset
     * lines the halo up with the image, and the same-size output clips anything past the edges.
     * The source is then drawn on top at the origin.
     */
    public Bitmap createBlurredShadow(Bitmap bitmap) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(newBitmap);
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap alphaOnly = bitmap.extractAlpha(blurPaint, offset);

        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        c.drawBitmap(alphaOnly, offset[0], offset[1], shadowPaint);

        // The mask is needed only for the one draw, so its memory is freed at once.
        alphaOnly.recycle();
        c.drawBitmap(bitmap, 0, 0, null);
        return newBitmap;
    }

    /**
     * Opens the color picker seeded from preferences. colorTextMode true reads "color_2", the text
     * sticker color; false reads "color_1", the stroke color set in onCreate.
     * ColorPrefSaveListener2 receives the same preferences object.
     */
    public void openColorPicker() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int initialColor = colorTextMode ? prefs.getInt("color_2", -845543) : prefs.getInt("color_1", -845543);
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                this, initialColor, true, new ColorPrefSaveListener2(this, prefs));
        dialog.show();
    }

    /**
     * Here frameResId is a drawable resource id; frameIndex holds it and is also passed to
     * FrameData as the layout key. Reselecting the current frame only hides the panel.
     */
    @Override
    public void onFrameChanged(int frameResId) {
        // The overlay is rebuilt after loadFrame, so applyDrawableMask reads whatever photo bitmap
        // the canvas holds for the new frame. repositionStickers runs after that, so its scaling
        // uses that bitmap too.
        if (this.frameIndex != frameResId) {
            this.frameIndex = frameResId;
            this.stickerCanvas.loadFrame(this.loadBitmap(this.frameIndex, true), this.frameIndex);
            this.stickerCanvas.setOverlayBitmap(createBlurredShadow(applyDrawableMask(textureResId)));
            this.repositionStickers(this.frameIndex);
            this.stickerCanvas.invalidate();
        }

        framePanel.setVisibility(View.GONE);
    }

    /**
     * Records the tapped slot (1-based) for addStickerFromPath, closes the text and draw panels,
     * leaves edit mode and opens the gallery; position is not used.
     */
    @Override
    public void onHotspotTapped(int position, int slot) {
        this.selectedIndex = slot;
        this.textPanel.setVisibility(View.GONE);
        this.drawPanel.setVisibility(View.GONE);
        this.stickerCanvas.setEditMode(false);
        this.openPhotoPicker();
    }

    /**
     * Adds a picked emoji as a borderless sticker. The flags are set after addItem on the same
     * object, so the canvas sees them. applyEffectIfLast receives the canvas photo bitmap's size,
     * so the canvas must hold one. The emoji dialog must exist, because isShowing is called on it.
     * With adsDisabled true, only the selection index changes.
     */
    @Override
    public void onEmojiSelected(int resId) {
        StickerItem sticker;
        if (adsDisabled) {
            this.stickerCanvas.setSelectionIndex(resId);
        } else {
            sticker = new StickerItem(BitmapFactory.decodeResource(this.getResources(), resId), this.getResources());
            this.stickerCanvas.addItem(sticker);
            sticker.setBorderVisible(false);
            sticker.setSticker(true);
            int[] photoSize = new int[]{this.stickerCanvas.getPhotoBitmap().getWidth(), this.stickerCanvas.getPhotoBitmap().getHeight()};
            this.stickerCanvas.applyEffectIfLast(this, true, photoSize);
            if (emojiDialog.isShowing()) {
                emojiDialog.dismiss();
            }
        }

        this.stickerCanvas.invalidate();
    }

    /**
     * #123123 is a sentinel swatch: instead of being applied, it opens the free color picker
     * starting at red. Every other value colors the text at once. In onBackgroundColorSelected the
     * same value means transparent.
     */
    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickerListener2(
                    this)).show();
        } else {
            this.textInputView.setTextColor(color);
        }
    }

    /**
     * #f2f1f0 opens the free color picker, #123123 clears the background to transparent (0), and
     * any other swatch is applied directly. Opacity is reset to fully opaque first, so that the
     * reset does not turn a transparent background black.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        this.opacitySeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickerListener2(
                    this)).show();
        } else if (Color.parseColor("#123123") == color) {
            this.backgroundColor = 0;
            this.textInputView.setBackgroundColor(0);
        } else {
            this.backgroundColor = color;
            this.textInputView.setBackgroundColor(color);
        }
    }

    /**
     * Maps a rect from photo-bitmap pixels to screen pixels and stores the ratios in scaleX and
     * scaleY. Available space is the screen minus imageBounds.left on both sides and
     * imageBounds.top above and below. For example, width 1080, left 40 and a 1000-pixel photo
     * give ratioX = 1000 / 1000 = 1.0. Left and top are offset from imageBounds.left and top, but
     * right and bottom from imageBounds.right and bottom. A zero-size input at x = 200 therefore
     * spans from left + 200 to right + 200.
     */
    public RectF computeScaledRect(Point point, RectF rect) {
        RectF result = new RectF();
        // The canvas must already hold a photo bitmap; its size defines the space the input rect
        // is in. A zero width or height makes the ratio infinite.
        Bitmap photo = this.stickerCanvas.getPhotoBitmap();
        float screenWidth = (float) point.x;
        float screenHeight = (float) point.y;
        int photoHeight = photo.getHeight() / 1;
        int photoWidth = photo.getWidth() / 1;
        int availableHeight = (int) (screenHeight - this.stickerCanvas.imageBounds.top * 2.0F);
        int availableWidth = (int) (screenWidth - this.stickerCanvas.imageBounds.left * 2.0F);
        float heightValue = (float) photoHeight;
        float ratioY = (float) availableHeight * 1.0F / heightValue * 1.0F;
        float widthValue = (float) photoWidth;
        float ratioX = (float) availableWidth * 1.0F / widthValue * 1.0F;
        this.scaleX = ratioX;
        this.scaleY = ratioY;
        float left = rect.left;
        float right = rect.right;
        float top = rect.top;
        float bottom = rect.bottom;
        float scaledLeft = this.stickerCanvas.imageBounds.left + left * ratioX;
        float scaledTop = this.stickerCanvas.imageBounds.top + top * ratioY;
        float scaledRight = this.stickerCanvas.imageBounds.right + right * ratioX;
        float scaledBottom = this.stickerCanvas.imageBounds.bottom + bottom * ratioY;
        result.set(scaledLeft, scaledTop, scaledRight, scaledBottom);
        return result;
    }

    /**
     * Turns the inline text field's text into a selected, bordered TextSticker near the screen
     * center, using the saved "color_2" color and currentFontPath. Empty text only shows a toast.
     */
    public void addTextSticker() {
        this.stickerCanvas.setEditMode(false);
        String inputText = textEdit.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int centerX = this.screenSize.x / 2;
            int centerY = this.screenSize.y / 2;
            Resources resources = this.getResources();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int stickerColor = prefs.getInt("color_2", -845543);

            // init text sticker
            int fontSize = (int) ((float) 35 * this.screenDensity);
            this.currentTextSticker = new TextSticker(inputText, this.currentFontPath, fontSize, stickerColor,
                    this.colorToHex(stickerColor), resources, this.getBaseContext());
            this.currentTextSticker.setSelected(true);
            this.currentTextSticker.setBorderVisible(true);

            // add sticker into stickers array and apply region effect
            this.stickerCanvas.addItem(this.currentTextSticker);
            // With a 1080 × 1920 screen and size 70, the center (540, 960) gives the rect (400,
            // 910, 640, 960).
            RectF scaledRect = new RectF((float) centerX - fontSize * 2, (float) centerY - 50,
                    (float) centerX + 100, (float) centerY);
            // Passed with no outline path, unlike photo items.
            this.stickerCanvas.applyRegionEffect(this, scaledRect, null);

            // update canvas view
            this.stickerCanvas.invalidate();
        }
    }

    /**
     * Stretches the drawable to the canvas photo bitmap's size and clears every pixel where the
     * photo pixel is exactly 0, that is transparent black, so the texture takes the photo's
     * transparent cutouts. A transparent pixel with nonzero color bits is not matched. The
     * resource must be a BitmapDrawable, or the cast throws. Two width × height int arrays are
     * used: a 1000 × 1500 photo needs 1.5 million ints, about 6 MB, for each.
     */
    protected Bitmap applyDrawableMask(int resId) {
        Bitmap bitmap = stickerCanvas.getPhotoBitmap();
        Bitmap result = null;
        int destWidth = bitmap.getWidth();

        Rect rect = new Rect(0, 0, destWidth, bitmap.getHeight());
        BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(resId);
        result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);
        d.setBounds(rect);
        d.draw(tempCanvas);
        int sourcePixels[] = new int[rect.width() * rect.height()];
        int patternPixels[] = new int[rect.width() * rect.height()];
        bitmap.getPixels(sourcePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        result.getPixels(patternPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i = 0; i < rect.width() * rect.height(); i++) {
            if (sourcePixels[i] == 0) patternPixels[i] = 0;
        }
        result.setPixels(patternPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return result;
    }

    /**
     * Same masking as applyDrawableMask, but the pattern is one solid color filling the whole
     * bitmap.
     */
    protected Bitmap applyColorMask(int color) {
        Bitmap bitmap = stickerCanvas.getPhotoBitmap();
        Bitmap result = null;
        int destWidth = bitmap.getWidth();

        Rect rect = new Rect(0, 0, destWidth, bitmap.getHeight());
        result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);

        tempCanvas.drawColor(color);

        int sourcePixels[] = new int[rect.width() * rect.height()];
        int patternPixels[] = new int[rect.width() * rect.height()];
        bitmap.getPixels(sourcePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        result.getPixels(patternPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i = 0; i < rect.width() * rect.height(); i++) {
            if (sourcePixels[i] == 0) patternPixels[i] = 0;
        }
        result.setPixels(patternPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());

        return result;
    }

    /**
     * Routes results by request code: 100 (gallery pick) to LoadPictureTask2, 101 to
     * ProcessPhotoTask with the "savepath" extra, and 105 to LoadFramePhotoTask. Each task starts
     * only when its path extra is non-null. Any result other than RESULT_OK marks this activity's
     * own result as cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean isBitmapChanged = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        if (intent != null) {
                            String photoPath = intent.getStringExtra("path");
                            if (photoPath != null) {
                                LoadPictureTask2 picTask = new LoadPictureTask2(this);
                                picTask.execute(new String[]{intent.getStringExtra("path")});
                            }
                        }
                    }
                    break;
                case 101:
                    // A null intent or missing extras throws here; the exception is only printed,
                    // and the result is dropped.
                    try {
                        String savePath = intent.getExtras().getString("savepath");
                        if (savePath != null) {
                            ProcessPhotoTask task = new ProcessPhotoTask(this, savePath);
                            task.execute(new String[]{savePath});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    if (resultCode == RESULT_OK && intent != null) {
                        String framePath = intent.getStringExtra("path");
                        if (framePath != null) {
                            LoadFramePhotoTask frameTask = new LoadFramePhotoTask(this, framePath);
                            frameTask.execute(new String[]{framePath});
                        }
                    }
                    break;
                case 200:
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            isBitmapChanged = extras.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            this.setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Photo items (StickerItem with isSticker false) open a non-cancelable options dialog and
     * record the item and the touch point that applyTextureToRegion later reads. Stickers, text
     * and any other item get a delete confirmation instead. A null object does nothing.
     */
    @Override
    public void onItemSelected(Object object, TouchState touchAreaInfo, int num) {
        if (object != null) {
            if (object instanceof StickerItem && !((StickerItem) object).isSticker()) {
                // get touched sticker
                StickerItem stickerImage = (StickerItem) object;
                this.selectedSticker = stickerImage;
                this.touchInfo = touchAreaInfo;
                final Dialog stickerOptionsDialog = new Dialog(this);
                stickerOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                stickerOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                stickerOptionsDialog.setContentView(R.layout.dialog_photo_options);
                // Back and outside taps cannot close it, so one of its buttons must.
                stickerOptionsDialog.setCancelable(false);
                stickerOptionsDialog.show();
                LinearLayout applyEffectButton = (LinearLayout) stickerOptionsDialog.findViewById(R.id.linear_effect);
                LinearLayout changePhotoButton = (LinearLayout) stickerOptionsDialog.findViewById(R.id.linear_changephoto);
                LinearLayout cancelButton = (LinearLayout) stickerOptionsDialog.findViewById(R.id.layoutcancel);

                cancelButton.setOnClickListener(new CancelDialogListener(this, stickerOptionsDialog));
                LinearLayout flipButton = (LinearLayout) stickerOptionsDialog.findViewById(R.id.linear_flip);
                flipButton.setOnClickListener(new ApplyShapeListener(this, stickerOptionsDialog, object));

                applyEffectButton.setOnClickListener(new OpenEditorListener(this, stickerOptionsDialog, object));

                changePhotoButton.setOnClickListener(new OpenGalleryListener(this, stickerOptionsDialog));

            } else {
                // show dialog for removing the touched item
                final Dialog deleteDialog = new Dialog(this);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deleteDialog.setContentView(R.layout.dialog_delete);
                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Outside taps do not dismiss it, but back still can.
                deleteDialog.setCanceledOnTouchOutside(false);

                Button btnYes = (Button) deleteDialog.findViewById(R.id.imageviewYes);
                Button btnNo = (Button) deleteDialog.findViewById(R.id.imageviewNo);

                btnYes.setOnClickListener(new RemoveObjectClickListener(this, object, deleteDialog));
                btnNo.setOnClickListener(new DismissDialogListener(this, deleteDialog));

                deleteDialog.show();
            }
        }
    }

    /**
     * Back goes through hideActivePanels, which closes one panel per press and leaves only when
     * none is open.
     */
    @Override
    public void onBackPressed() {
        this.hideActivePanels();
    }

    /**
     * Opening one panel hides the others so only one shows at a time.
     */
    @Override
    public void onClick(View view) {
        // Opening the draw panel turns edit mode on, and closing it turns edit mode off.
        if (view.getId() == R.id.imageViewDraw) {
            if (this.drawPanel.isShown()) {
                this.stickerCanvas.setEditMode(false);
                this.drawPanel.setVisibility(View.GONE);
            } else {
                this.stickerCanvas.setEditMode(true);
                this.textPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.VISIBLE);
                this.drawPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.end_top));
            }
        } else if (view.getId() == R.id.imageViewSticker) {
            this.stickerCanvas.setEditMode(false);
            if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
            } else {
                this.textPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                this.showEmojiDialog();
            }
        } else if (view.getId() == R.id.imageViewDoneEmoji) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewFrame) {
            this.stickerCanvas.setEditMode(false);
            if (framePanel.getVisibility() == View.VISIBLE) {
                framePanel.setVisibility(View.GONE);
            } else {
                this.textPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.VISIBLE);
                framePanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.end_top));
            }
        } else if (view.getId() == R.id.imageViewTexture) {
            this.stickerCanvas.setEditMode(false);
            if (texturePanel.getVisibility() == View.VISIBLE) {
                texturePanel.setVisibility(View.GONE);
            } else {
                texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                this.textPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.VISIBLE);
                this.drawPanel.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.imageView_DoneColor) {
            this.texturePanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewText) {
            this.stickerCanvas.setEditMode(false);
            if (this.textPanel.getVisibility() == View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
            } else {
                this.textTypePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.showTextEditDialog();
            }
        } else if (view.getId() == R.id.dummy8) {
            this.stickerCanvas.setEditMode(true);
            this.stickerCanvas.undoStroke();
        } else if (view.getId() == R.id.dummy10) {
            this.stickerCanvas.setEditMode(true);
            this.stickerCanvas.redoStroke();
        } else if (view.getId() == R.id.dummy12) {
            this.stickerCanvas.setEditMode(false);
            if (this.drawPanel.isShown()) {
                this.drawPanel.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.dummy4) {
            this.stickerCanvas.setEditMode(true);
            // INVISIBLE rather than GONE keeps the seek bar's space in the layout, so the panel
            // does not shift.
            if (this.sizeSeekBar.isShown()) {
                this.sizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                this.sizeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.dummy6) {
            this.stickerCanvas.setEditMode(true);
            // false makes openColorPicker read the stroke color key "color_1".
            this.colorTextMode = false;
            this.openColorPicker();
        } else if (view.getId() == R.id.imageViewDone) {
            // The sticker is added before the text panel is hidden and the text type panel shown.
            // With empty text, only the toast appears, and the panels still switch.
            this.addTextSticker();
            this.textPanel.setVisibility(View.INVISIBLE);
            this.textPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.top_end));
            this.textTypePanel.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.colorText) {
            this.stickerCanvas.setEditMode(false);
            this.colorTextMode = true;
            this.openColorPicker();
        } else if (view.getId() == R.id.imgTextDone) {
            this.textTypePanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewSave) {
            try {
                // stickerCounter starts at 1 and rises by one for each photo addStickerFromPath
                // adds; repositionStickers resets it to placed + 1. With a handle count of 3, Save
                // is refused while the counter is 3 or less and allowed once it reaches 4. Any
                // exception while capturing or saving is caught, and the tap then does nothing
                // more.
                if (stickerCounter <= this.stickerCanvas.getHandleCount()) {
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                } else {
                    if (this.captureCollage() != null) {
                        this.saveBitmapAsync(this.captureCollage());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Behaves the same as the back button.
     */
    public void onClickBack(View view) {
        this.hideActivePanels();
    }

    /**
     * Sets up ads, working folders, the canvas and its panels, then the frame and the texture
     * overlay. screenSize must be set before setFrame and any scaling. The overlay is built only
     * after setPhotoBitmap and setFrame, because applyDrawableMask reads the canvas photo bitmap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_collage_editor);

        backgroundColor = 0;
        AppConfig.editorOpened = true;

        // create the interstitial.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new AdCloseListener2(this));
        // The first load is requested at once, so an ad may be ready when showInterstitial is
        // called.
        this.loadInterstitialAd();
        // Without a network, the banner's height is set to 0 so it takes no space. Any exception
        // in this block is ignored, and the editor opens without a loaded banner.
        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                this.bannerAdView = (NativeExpressAdView) this.findViewById(R.id.adView);

                AdRequest adRequest = (new AdRequest.Builder()).tagForChildDirectedTreatment(true).build();

                this.bannerAdView.loadAd(adRequest);
            } else {

                this.bannerAdView = (NativeExpressAdView) this.findViewById(R.id.adView);
                this.bannerAdView.getLayoutParams().height = 0;
            }


        } catch (Exception e) {
        }

        appContext = this;
        this.frameLayoutHelper = new FrameData();
        workDirectory = new File(AppConfig.workDirPath);
        if (!workDirectory.exists()) {
            workDirectory.mkdirs();
        }

        File rImgFolder = new File(AppConfig.tempDirPath);
        if (!rImgFolder.exists()) {
            rImgFolder.mkdirs();
        }

        framePanel = this.findViewById(R.id.include_layout_style);
        this.frameIndex = 0;

        Bundle extras = this.getIntent().getExtras();

        // frameIndex stays 0 unless a "frame" extra is present; "type" is read only in that case
        // too.
        if ((extras != null) && extras.containsKey("frame")) {
            collageType = extras.getInt("type");
            this.frameIndex = extras.getInt("frame");

        }

        this.stickerCanvas = (CollageCanvasView2) this.findViewById(R.id.stickeViewPath);
        this.stickerCanvas.setDispatcher((ObjectIndexCallbackG) this);
        this.stickerCanvas.setClickListener((IntPairCallbackG) this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stroke color comes from "color_1", the same key the stroke color picker reads.
        int strokeColor = prefs.getInt("color_1", -845543);

        this.stickerCanvas.setStrokeColor(strokeColor);
        this.sizeSeekBar = (SeekBar) this.findViewById(R.id.dummy2);
        // Range 0 to 50, starting at 10.
        this.sizeSeekBar.setMax(50);
        this.sizeSeekBar.setProgress(10);
        this.sizeSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        this.texturePanel = this.findViewById(R.id.include_layout_texture);
        this.stickerPanel = this.findViewById(R.id.include_layout_sticker);
        this.textTypePanel = (LinearLayout) this.findViewById(R.id.include_layout_texttype);
        this.textureContainer = (LinearLayout) this.findViewById(R.id.containerTextures);
        // Needs textureContainer to be found first, because populateTextures adds its swatches to
        // it.
        this.populateTextures();
        this.texturePanel.setVisibility(View.GONE);
        this.drawPanel = this.findViewById(R.id.dummy3);
        // screenSize is used by every scaling and layout step below and afterwards.
        screenSize = getDisplaySize(((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
        Bitmap addBtnBitmap = this.loadBitmap(R.drawable.btn_add_photo, false);
        // A nonzero frameIndex is a drawable id. 0 means none was passed, and then the canvas gets
        // no photo bitmap here.
        if (this.frameIndex != 0) {
            this.frameBitmap = loadBitmap(frameIndex, true);
            stickerCanvas.setPhotoBitmap(frameBitmap);
            stickerCanvas.invalidate();
        }

        this.textEdit = (EditText) this.findViewById(R.id.textEdit);
        this.setupTextWatchers();
        this.stickerList.clear();
        this.textPanel = (LinearLayout) this.findViewById(R.id.linearText);
        this.textPanel.setVisibility(View.INVISIBLE);
        this.stickerCanvas.setFrame(this.frameIndex, addBtnBitmap, screenSize);
        this.screenDensity = this.getResources().getDisplayMetrics().density;
        // Picks one texture at random; text_font_12 is swapped for texture_final_1, so that entry
        // is never the starting texture.
        int textureRes = pickRandom(FrameData.textures);
        if (textureRes == R.drawable.text_font_12) {
            this.textureResId = R.drawable.texture_final_1;
        } else {
            this.textureResId = textureRes;
        }
        // The overlay is the chosen texture cut to the photo bitmap's transparent pixels, with a
        // black halo.
        this.stickerCanvas.setOverlayBitmap(this.createBlurredShadow(this.applyDrawableMask(textureResId)));
        this.stickerCanvas.invalidate();
        BrushStripBuilder.populateBrushStrip(this, (LinearLayout) this.findViewById(R.id.linear_frame), this, collageType);
    }

    /**
     * Deletes the temp folder under external storage and releases the banner; a failed delete is
     * ignored.
     */
    @Override
    protected void onDestroy() {
        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
        } catch (Exception e) {
        }

        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }

        super.onDestroy();
    }

    /**
     * The banner is paused before the superclass call and, in onResume, resumed after it.
     */
    @Override
    public void onPause() {
        if (this.bannerAdView != null) {
            this.bannerAdView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAdView != null) {
            this.bannerAdView.resume();
        }

    }

    /**
     * Writes bitmap as a PNG named AppConstants.fileName into the DCIM folder named after the app,
     * creating the folder when needed. The PNG is encoded fully in memory before it is written.
     */
    public boolean saveBitmapToGallery(String albumName, int pictureIndex, Bitmap bitmap) {
        File outputFile;
        ByteArrayOutputStream byteStream;
        boolean saved = true;
        // The folder is DCIM/<app name>/ on external storage; albumName and pictureIndex do not
        // affect the path.
        String folderPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + this.getApplicationContext().getResources().getString(R.string.app_name) + "/";

        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            byteStream = new ByteArrayOutputStream();
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // The name is fixed, so each save replaces the previous file of that name.
            outputFile = new File(folderPath, AppConstants.fileName + ".png");
            scanIntent.setData(Uri.fromFile(outputFile));
            // createNewFile returns false when the file already exists; the stream below truncates
            // the file either way.
            outputFile.createNewFile();
            FileOutputStream fileStream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
            byte[] bytes = byteStream.toByteArray();
            fileStream.write(bytes);
            fileStream.close();
            // The scan broadcast is sent only after the bytes are written and the stream closed,
            // so the gallery indexes the finished file.
            this.sendBroadcast(scanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }

        return saved;
    }
}
