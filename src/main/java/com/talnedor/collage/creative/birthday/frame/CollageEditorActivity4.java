/*
 * Runs a collage editor screen: a frame bitmap is loaded into a DrawingCollageView, each frame
 * slot is filled with a photo picked through GalleryActivity, and emoji stickers, typed text,
 * freehand drawing and a textured, shadowed overlay are layered on top. FrameData supplies each
 * frame's slot centres and outline polygons in frame-bitmap pixels. mapToCanvas turns those into
 * view coordinates and stores scaleX and scaleY, and the path-building loops read those two fields
 * afterwards, so mapToCanvas must run first in each caller. A slot tap stores selectedSlot and
 * launches the picker, and the result arrives in onActivityResult, which starts background tasks
 * built with this activity; the static callAdd methods let such helpers reach the private sticker
 * methods. onClick keeps at most one tool panel open at a time, and Save renders the view to a
 * bitmap and passes it to SaveCreationTask once every hotspot has a photo.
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
import android.view.ViewGroup.LayoutParams;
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

public class CollageEditorActivity4 extends Activity implements
        View.OnClickListener, FrameSelectionListener, IntPairCallbackC,
        ObjectIndexCallbackC {

    /**
     * Picks one element uniformly at random, with a fresh Random on each call; an empty array
     * makes nextInt(0) throw IllegalArgumentException, so callers must pass at least one value.
     */
    public static int pickRandomValue(int[] ints) {
        Random r = new Random();
        return ints[r.nextInt(ints.length)];
    }

    // Bitmap for View
    private Bitmap photoBitmap;
    // Bitmap Holder
    Bitmap heldBitmap;
    int strokeWidth;
    String lastPath;
    // Text Types
    private LinearLayout textLayout;
    /**
     * Panel shown after typed text is applied (imageViewDone) and hidden again by imgTextDone or
     * by the back handling.
     */
    private LinearLayout textTypeLayout;
    /**
     * effectLayout holds the drawing tools; opening it through imageViewDraw also switches the
     * view into draw mode, and closing it switches draw mode off.
     */
    private View textureLayout, effectLayout;
    /**
     * Holds one inflated row per FrameData.textures entry; each row's view id equals its index in
     * that array, so ids run from 0 to length minus one.
     */
    private LinearLayout textureContainer;
    private View stickerLayout;
    /**
     * Display size from getDisplaySize, filled in onCreate; it bounds photo loading and serves as
     * the viewport in every mapToCanvas call, so nothing that maps slots may run before onCreate
     * sets it.
     */
    private Point screenSize;
    DrawingCollageView stickerView;
    // Current Text
    private TextSticker currentText;
    /**
     * Brush-size slider with range 0 to 50, starting at 10; dummy4 toggles it between VISIBLE and
     * INVISIBLE, so it keeps its layout space while hidden.
     */
    private SeekBar sizeSeekBar;
    /**
     * Display density used to size new text, for example 35 times a density of 2.0 gives a
     * 70-pixel text size.
     */
    private float density;
    /**
     * Texture resource chosen once in onCreate and reused by onFrameChanged, so switching frames
     * keeps the same overlay texture.
     */
    int textureId;
    /**
     * frameIndex is used both as the drawable id given to decodeFrameBitmap and as the key for
     * FrameData slot lookups; zero means the intent carried no frame.
     */
    private int frameIndex, frameType;
    private FrameData frameData;
    // Index
    private int selectedSlot;
    // Font Store
    private String fontName;
    /**
     * Touch point captured in onItemSelected when a photo is tapped; addStickerInsidePath tests it
     * against the slot region to decide whether to replace that photo.
     */
    private TouchState touchInfo;
    private EditText textInput;
    /**
     * Every entry holds the same word, so any index into this array yields the same string.
     */
    private String[] loveTexts = {
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
            "Love",
    };
    /**
     * Asset-relative font paths, 38 entries; the extensions differ in case, and asset lookup is
     * case-sensitive, so each name must match its file exactly.
     */
    String[] fontPaths = {"fonts/typeface_font_1.ttf",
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
            "fonts/typeface_font_38.ttf",
    };
    /**
     * Starts at 1 and stays one above the number of placed photos; Save compares it with the
     * hotspot count, so with 3 hotspots it must reach 4, meaning three photos.
     */
    private int stickerCount = 1;

    /**
     * Decodes a resource as RGB_565, which has no alpha channel. scale controls density
     * scaling: true scales the resource to screen density, and false keeps its pixel size.
     */
    private Bitmap decodeFrameBitmap(int resId, boolean scale) {
        BitmapFactory.Options locOptions = new BitmapFactory.Options();
        locOptions.inDither = true;
        locOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // With inScaled true the decoder scales by target density over the resource folder's
        // density, so a 300x300 image from drawable-mdpi becomes 600x600 on an xhdpi screen; with
        // false it stays 300x300.
        if (scale) {
            locOptions.inScaled = true;
        } else {
            locOptions.inScaled = false;
        }
        // BitmapFactory returns null when the resource cannot be decoded as an image, and callers
        // pass the result straight on.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                resId, locOptions);
        return bitmap;
    }

    /**
     * Flip Bitmap
     */
    public static Bitmap flipBitmap(Bitmap bitmap, FlipDirection2 direction) {
        // Ubhais scales y by -1, mirroring top to bottom, and Aaadis scales x by -1, mirroring
        // left to right; any other direction returns the same bitmap object unchanged.
        Matrix matrix = new Matrix();
        if (direction == FlipDirection2.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == FlipDirection2.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return bitmap;
        }
        // Builds a new filtered bitmap of the same size from the mirrored matrix; the source
        // bitmap is left as it was, and the caller owns both.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap so transparency survives.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot;
        // A view that has never been measured is measured and laid out at the origin here so it
        // can be drawn off-screen; a measured view keeps its size and is re-laid out at its
        // current position. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            screenshot = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.draw(c);
        } else {
            screenshot = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return screenshot;
    }

    /**
     * Get Device Screen resolution
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        // Display.getSize exists only from API level 13; on older platforms the call throws
        // NoSuchMethodError, and the deprecated getWidth and getHeight are used instead.
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError e) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    public static void hideSoftKeyboard(Context cx, View view) {
        InputMethodManager imm = (InputMethodManager) cx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the given view, so that view must be attached to a window for the
        // keyboard to close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    // Lets helper classes reach the private sticker methods.
    static void callAddImageSticker(CollageEditorActivity4 activity, String path) {
        activity.addImageSticker(path);
    }

    static void callAddStickerInsidePath(CollageEditorActivity4 activity, String path, Path clipPath, Object obj) {
        activity.addStickerInsidePath(path, clipPath, obj);
    }

    /**
     * Only Single selected sticker will be added.
     */
    private void addImageSticker(String path) {
        // Places the picked photo in slot selectedSlot: the slot centre gives a zero-size
        // rectangle, mapToCanvas converts it and sets scaleX and scaleY, and the slot polygon
        // becomes the clip path.
        float[][] slots = frameData.getSlotCenters(frameIndex);
        float[][][] points = FrameData.getSlotPaths(frameIndex);
        Path path1 = new Path();
        float x1_1 = slots[selectedSlot - 1][0];
        float y1_1 = slots[selectedSlot - 1][1];
        // A zero-size rectangle at the slot centre, in frame-bitmap pixels.
        RectF rectF = new RectF(x1_1 - 0, y1_1 - 0, x1_1 + 0, y1_1 + 0);
        Bitmap bitmap = BitmapLoader
                .loadBitmap(this, screenSize.x, screenSize.y, true, null,
                        path);
        // Must run before the loop below, because it is what sets scaleX and scaleY for this frame
        // and screen.
        RectF rectF2 = mapToCanvas(screenSize, rectF);
        // Create path behind...
        float[][] pathPoints = points[selectedSlot - 1];
        boolean isfirst = true;
        for (int i = 0; i < pathPoints.length; i++) {
            // The first vertex starts the contour with moveTo and clears the flag, so every later
            // vertex is joined with lineTo; the contour is not closed explicitly.
            if (isfirst) {
                if (isfirst) {
                    isfirst = false;
                } else {
                    isfirst = true;
                }
                path1.moveTo(pathPoints[i][0] * scaleX
                        + stickerView.imageBounds.left, pathPoints[i][1]
                        * scaleY
                        + stickerView.imageBounds.top);
            } else {
                path1.lineTo(pathPoints[i][0] * scaleX
                        + stickerView.imageBounds.left, pathPoints[i][1]
                        * scaleY
                        + stickerView.imageBounds.top);
            }
        }
        // A photo item is created with isSticker false, which is what later marks it as a photo
        // for rebuildStickerLayout and onItemSelected.
        StickerItem item = new StickerItem(bitmap, getResources());
        item.setRect(rectF);
        item.setSticker(false);
        item.setImagePath(path);
        item.setSelected(false);
        stickerView.addItem(item);
        // Called after addItem, with the mapped rectangle and the slot outline, so the new photo
        // is tied to this slot's shape.
        stickerView.applyLastItemBounds(getBaseContext(),
                rectF2, path1);
        // Hotspot indices are zero-based, hence the minus one on the one-based slot number.
        stickerView.hideHotspot(selectedSlot - 1);
        // The old value is passed to setCount and the field then rises by one; the self-assignment
        // on the next line leaves it unchanged, so each call adds exactly one, for example 1
        // becomes 2.
        stickerView.setCount(stickerCount++);
        stickerCount = stickerCount++;
    }

    /**
     * Add sticker inside the path
     */
    private void addStickerInsidePath(String path, Path clipPath, Object obj) {
        // Replaces an existing photo obj with a newly loaded one from path, keeping the old
        // photo's effect, but only when the stored touch point falls inside clipPath.
        float[][] slots = frameData.getSlotCenters(frameIndex);
        // The "+" tapped last may lie past the slots of a frame picked since then.
        int slotIndex = Math.min(selectedSlot, slots.length) - 1;
        float x1_1 = slots[slotIndex][0];
        float y1_1 = slots[slotIndex][1];
        RectF rectF = new RectF(x1_1 - 0, y1_1 - 0, x1_1 + 0, y1_1 + 0);
        Bitmap bitmap = BitmapLoader
                .loadBitmap(this, screenSize.x, screenSize.y, true, null,
                        path);
        RectF rectF2 = mapToCanvas(screenSize, rectF);
        // The region is the clip path intersected with its own bounding box, truncated to whole
        // pixels, so contains can test a point against the slot shape rather than its rectangle.
        Region rgn = new Region();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        rgn.setPath(clipPath, new Region((int) bounds.left,
                (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        boolean inside = false;
        for (int i = 0; i < slots.length; i++) {
            // The touch point was recorded in onItemSelected; if it lies outside the region
            // nothing is replaced and the old photo stays in place.
            inside = rgn.contains((int) touchInfo.getX(),
                    (int) touchInfo.getY());
            if (inside) {
                StickerItem item = new StickerItem(bitmap, getResources());
                item.setRect(rectF);
                // obj must be a StickerItem or this cast throws ClassCastException; a missing
                // effect is rebuilt from the old item before the old item leaves the list below.
                StickerEffect effect = ((StickerItem) obj).getEffect();
                if (effect == null) {
                    effect = stickerView.createItemInfo(obj);
                }
                // The old photo is removed before the new one is added, so the slot ends up with a
                // single photo.
                stickerView.getItems().remove(obj);
                item.setImagePath(path);
                item.setSticker(false);
                item.setSelected(false);
                stickerView.addItem(item);
                stickerView.applyLastItemBounds(getBaseContext(), rectF2, clipPath);
                // The carried-over effect is applied only after the bounds call.
                if (effect != null) {
                    item.setEffect(effect);
                }
                break;
            }
        }
    }

    /**
     * The task is built with this activity in both of its first two arguments, plus the rendered
     * bitmap, and started at once.
     */
    private void saveCollage(Bitmap bitmap) {
        new SaveCreationTask(this, this, bitmap)
                .execute();
    }

    private void setupTextInput() {
        // A change watcher and a focus listener, each built with this activity, are attached to
        // the text field found in onCreate, so this must run after textInput is assigned.
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput
                .setOnFocusChangeListener(new FocusLostListener5(this));
    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the text field's window token, so it only works while textInput is attached.
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
    private void populateTextures() {
        // Clearing first means a repeated call rebuilds the rows instead of appending a second
        // set.
        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < FrameData.textures.length; i++) {
            // Inflating with a null parent means the row's root layout_ attributes are not
            // applied; each row gets its index as its id and shares one listener type.
            RelativeLayout view = (RelativeLayout) inflater.inflate(
                    R.layout.row_texture, null);
            view.setId(i);
            view.setOnClickListener(new ColorSwatchListener(this));
            ImageView imageView = (ImageView) view
                    .findViewById(R.id.imageView9);
            imageView.setImageResource(FrameData.textures[i]);
            textureContainer.addView(view);
        }
    }

    final Point getScreenSize() {
        Resources resources = getResources();
        // Raw display metrics in pixels, which can differ from the size getDisplaySize reports.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return new Point(width, height);
    }

    private void openImagePicker() {
        Intent i = new Intent(this, GalleryActivity.class);
        // Request code 100 is the one handled first in onActivityResult, which starts a load task
        // for the returned path.
        startActivityForResult(i, 100);
    }

    /**
     * Re-slots existing photos after a frame change: photos keep their list order, and the n-th
     * photo goes to the new frame's n-th slot with that slot's outline as its clip path.
     */
    private void rebuildStickerLayout(int frameId) {
        float[][] slots = frameData.getSlotCenters(frameId);
        float[][][] points = FrameData.getSlotPaths(frameId);
        // The copy is taken before removeUnlockedItems, which changes the view's own list, so the
        // loop can still walk the old items.
        ArrayList<Object> unlockedImages = new ArrayList<>(
                stickerView.getItems());
        stickerView.removeUnlockedItems();
        int count = 0;
        for (Object obj : unlockedImages) {
            // Items that are not StickerItem and items marked as stickers are skipped here, so
            // only photos are moved into slots.
            if (!(obj instanceof StickerItem)) {
                continue;
            }
            StickerItem stickerItem = (StickerItem) obj;
            if (stickerItem.isSticker()) {
                continue;
            }
            // Photos past the new frame's slot count are skipped, for example four photos on a
            // three-slot frame place only the first three.
            if (!(count < points.length)) {
                continue;
            }
            float x1_1 = slots[count][0];
            float y1_1 = slots[count][1];
            RectF rectF = new RectF(x1_1 - 0, y1_1 - 0, x1_1 + 0, y1_1 + 0);
            // As in addImageSticker, this sets scaleX and scaleY before the vertex loop reads
            // them.
            RectF rectF2 = mapToCanvas(screenSize, rectF);
            Path path1 = new Path();
            boolean isfirst = true;
            float[][] pathPoints = points[count];
            for (int i = 0; i < pathPoints.length; i++) {
                if (isfirst) {
                    if (isfirst) {
                        isfirst = false;
                    } else {
                        isfirst = true;
                    }
                    path1.moveTo(pathPoints[i][0] * scaleX
                            + stickerView.imageBounds.left, pathPoints[i][1]
                            * scaleY
                            + stickerView.imageBounds.top);
                } else {
                    path1.lineTo(pathPoints[i][0] * scaleX
                            + stickerView.imageBounds.left, pathPoints[i][1]
                            * scaleY
                            + stickerView.imageBounds.top);
                }
            }
            stickerItem.setRect(rectF2);
            stickerItem.setSelected(false);
            stickerView.addItem(stickerItem);
            stickerView.applyLastItemBounds(getBaseContext(), rectF2, path1);
            // Hides the zero-based hotspot of the slot just filled.
            stickerView.hideHotspot(count);
            stickerView.invalidate();
            count++;
        }
        // Photos that found no slot are gone, so Save counts only those placed.
        stickerCount = count + 1;
    }

    private String toHexColor(int color) {
        // The mask keeps all 32 bits, and %X prints a negative int as unsigned, so opaque red
        // 0xFFFF0000 gives "#FFFF0000" with alpha, while 0x00123456 gives "#123456".
        return String.format("#%06X", (0xFFFFFFFF & color));
    }

    /**
     * Closes only the first visible panel, in the order text, effect, texture, sticker, text type,
     * style; only when none is shown does back leave the screen. isShown also needs every ancestor
     * visible.
     */
    private void handleBack() {
        stickerView.setDrawMode(false);
        stickerView.setDrawMode(false);
        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (effectLayout.isShown()) {
            effectLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (textTypeLayout.isShown()) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (styleLayout.isShown()) {
            styleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private Bitmap captureCanvasBitmap() {
        // Full-size ARGB copy of the view as it draws now; a view not yet laid out has zero size
        // and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(),
                stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickerView.draw(canvas);
        return bitmap;
    }

    /**
     * Open Text Dialog
     */
    private void showTextEditor() {
        // A fresh full-screen dialog is built on each call, and the button, grid and slider fields
        // below are reassigned to its views, so they refer to the latest dialog only.
        textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        final RelativeLayout layout = (RelativeLayout) textDialog
                .findViewById(R.id.relativeBottom);
        // The bottom panel is sized to half of ScreenDimens.screenHeight.
        layout.getLayoutParams().height = ScreenDimens.screenHeight / 2;
        keyboardButton = (ImageView) textDialog
                .findViewById(R.id.imageView_keyboard);
        fontButton = (ImageView) textDialog
                .findViewById(R.id.imageView_font);
        colorButton = (ImageView) textDialog
                .findViewById(R.id.imageView_color);
        textureButton = (ImageView) textDialog
                .findViewById(R.id.imageView_texture);
        alignButton = (ImageView) textDialog
                .findViewById(R.id.imageView_alighment);
        doneButton = (ImageView) textDialog
                .findViewById(R.id.imageView_dones);
        mainText = (StyledEditText) textDialog
                .findViewById(R.id.mainEditText);
        fontList = (GridView) textDialog.findViewById(R.id.gv_font_list);
        colorGrid = (GridView) textDialog
                .findViewById(R.id.gv_font_colors);
        colorGrid2 = (GridView) textDialog.findViewById(R.id.gvColors1);
        colorRow = (LinearLayout) textDialog
                .findViewById(R.id.linearColors1);
        opacitySeekBar = (SeekBar) textDialog
                .findViewById(R.id.seekbarOpacity);
        mainText.setGravity(Gravity.CENTER);
        // Alignment mode 1 goes with the centred gravity set just above.
        alignMode = 1;
        opacitySeekBar
                .setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
        // listener
        doneButton.setOnClickListener(new TextConfirmListener2(this));
        textureButton.setOnClickListener(new FontTabListener(this));
        alignButton
                .setOnClickListener(new TextAlignListener2(this));
        colorButton.setOnClickListener(new StyleTabListener(this));
        fontButton.setOnClickListener(new PatternTabListener(this));
        keyboardButton.setOnClickListener(new KeyboardToggleListener3(this));
        InputMethodManager manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so typing can start without tapping the field.
        manager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a new emoji dialog on each call; the grid adapter gets this activity as its listener,
     * and each of the eleven category views gets its own listener.
     */
    private void openEmojiPicker() {
        emojiDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        emojiDialog.setContentView(R.layout.dialog_emoji);
        emojiDialog.setCancelable(true);
        emojiDialog.setCanceledOnTouchOutside(true);

        emojiGrid = (GridView) emojiDialog.findViewById(R.id.gv_emoji);
        // Emoji taps reach onEmojiSelected through the listener argument passed here.
        emojiAdapter = new EmojiAdapter(this,
                R.layout.row_emoji, EmojiData.emojis,
                this);
        emojiGrid.setAdapter(emojiAdapter);

        emojiType1View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_1);
        emojiType2View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_2);
        emojiType3View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_3);
        emojiType4View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_4);
        emojiType5View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_5);
        emojiType6View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_6);
        emojiType7View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_7);
        emojiType8View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_8);
        emojiType9View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_9);
        emojiType10View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_10);
        emojiType11View = (ImageView) emojiDialog
                .findViewById(R.id.emoji_type_11);

        emojiType1View.setOnClickListener(new SelectOptionAListener(this));
        emojiType2View.setOnClickListener(new SelectOptionBListener(this));
        emojiType3View.setOnClickListener(new SelectOptionCListener(this));
        emojiType4View.setOnClickListener(new SelectOptionDListener(this));
        emojiType5View.setOnClickListener(new SelectOptionEListener(this));
        emojiType6View.setOnClickListener(new SelectOptionFListener(this));
        emojiType7View.setOnClickListener(new SelectOptionGListener(this));
        emojiType8View.setOnClickListener(new SelectOptionHListener(this));
        emojiType9View.setOnClickListener(new SelectOptionIListener(this));
        emojiType10View.setOnClickListener(new SelectOptionJListener(this));
        emojiType11View.setOnClickListener(new SelectOptionKListener(this));
        // Shown last, after every view is found and wired.
        emojiDialog.show();
    }

    final void showInterstitial() {
        // Shows the ad only when it has finished loading; otherwise a load is started, so that tap
        // shows nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        // Requires interstitialAd to be non-null, which onCreate ensures by creating it before the
        // first call; every request is tagged for child-directed treatment.
        if (interstitialAd.isLoaded() == false) {
            AdRequest adRequest2 = new AdRequest.Builder().tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest2);
        }
    }

    /**
     * Returns a new bitmap of the source size with a black blurred halo behind the unchanged
     * source; the source bitmap itself is not changed.
     */
    public Bitmap applyBlurShadow(Bitmap bitmap) {
        Bitmap isolatedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas imgCanvas = new Canvas(isolatedBitmap);
        imgCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint blurPaint = new Paint();
        // SOLID keeps the inside of the shape solid and blurs only outward, by a radius of 15.
        blurPaint.setMaskFilter(new BlurMaskFilter(15,
                BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[]{0, 0};
        // The blurred mask can be larger than the source, and offset receives where it must be
        // drawn relative to the source so the halo lines up; the canvas is source-sized, so any
        // halo past the edges is cut off.
        Bitmap alphaBitmap = bitmap.extractAlpha(blurPaint, offset);
        Paint shadowPaintBlack = new Paint();
        shadowPaintBlack.setColor(Color.BLACK);
        imgCanvas.drawBitmap(alphaBitmap, offset[0], offset[1],
                shadowPaintBlack);
        // The mask is recycled once drawn, and the source is then painted on top at the origin.
        alphaBitmap.recycle();
        imgCanvas.drawBitmap(bitmap, 0, 0, null);
        return isolatedBitmap;
    }

    /**
     * View pixels per frame-bitmap pixel horizontally, set only by mapToCanvas and zero until its
     * first call.
     */
    private float scaleX;

    private float scaleY;

    /**
     * Converts a rectangle from frame-bitmap pixels to view coordinates, assuming the image fills
     * the screen minus equal insets on both sides. The view must already hold an image bitmap.
     */
    public RectF mapToCanvas(Point screenSize, RectF rectF) {
        RectF ret = new RectF();
        Bitmap bitmap = stickerView.getImageBitmap();
        float w = screenSize.x;
        float h = screenSize.y;
        float h2 = bitmap.getHeight() / 1;
        float w2 = bitmap.getWidth() / 1;
        // Usable size is the screen minus twice the inset, truncated to int, for example a
        // 1080-pixel width with a left inset of 40 gives 1000.
        int viewH = (int) (h - (this.stickerView.imageBounds.top * 2));
        int viewW = (int) (w - (this.stickerView.imageBounds.left * 2));
        float vh = ((float) viewH * 1) / h2 * 1;
        // With 1000 usable pixels and a 500-pixel-wide bitmap, vw is 2.0, so a left edge of 100
        // maps to 100 times 2 plus 40, which is 240.
        float vw = ((float) viewW * 1) / w2 * 1;
        scaleX = vw;
        scaleY = vh;
        float left = rectF.left;
        float right = rectF.right;
        float top = rectF.top;
        float bottom = rectF.bottom;
        ret.set(left * vw + this.stickerView.imageBounds.left, top * vh + this.stickerView.imageBounds.top, right * vw + this.stickerView.imageBounds.right, bottom * vh + this.stickerView.imageBounds.bottom);
        return ret;
    }

    public void showColorPicker() {
        // Turn on the AmbilWarna Library to choose from Colors
        final SharedPreferences mSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        // textColorMode picks the key: color_2 holds the text colour and color_1 the stroke
        // colour, both starting from the default -845543; SaveColorListener receives the
        // preferences and handles the result.
        int initialColor = textColorMode ? mSharedPreferences.getInt("color_2",
                -845543) : mSharedPreferences.getInt("color_1",
                -845543);

        AmbilWarnaDialog dialog;

        dialog = new AmbilWarnaDialog(this,
                initialColor, true,
                new SaveColorListener(this, mSharedPreferences));
        dialog.show();
    }

    @Override
    public void onFrameChanged(int position) {

        // Picking the frame already shown only closes the style panel.
        if (frameIndex != position) {
            frameIndex = position;
            // The position is used as the drawable id, decoded with density scaling.
            stickerView
                    .loadFrame(decodeFrameBitmap(frameIndex, true),
                            frameIndex);

            // buildTexturedBitmap reads the view's current image bitmap, so it runs after
            // loadFrame; rebuildStickerLayout then moves the photos into the new slots.
            stickerView.setOverlayBitmap(applyBlurShadow(buildTexturedBitmap(textureId)));
            rebuildStickerLayout(frameIndex);
            stickerView.invalidate();
        }
        styleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHotspotTapped(int prev, int curr) {
        selectedSlot = curr;
        textLayout.setVisibility(View.GONE);
        effectLayout.setVisibility(View.GONE);
        stickerView.setDrawMode(false);
        openImagePicker();
    }

    @Override
    public void onFontSelected(Object flag) {
        // flag's string form is taken as an asset path; a missing or unreadable font makes
        // createFromAsset throw, and mainText exists only after showTextEditor has run.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), flag.toString());
        mainText.setTypeface(typeface);
    }

    @Override
    public void onItemSelected(Object ob, TouchState touch, int position) {
        // A null item is ignored. Text, emoji and other non-photo items get a delete confirmation,
        // and photos get an options dialog.
        if (ob != null) {
            if (!(ob instanceof StickerItem)
                    || ((StickerItem) ob).isSticker()) {
                final Dialog dialog = new Dialog(this);
                // requestWindowFeature must come before setContentView, or the platform throws
                // AndroidRuntimeException.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                Button yesButton = (Button) dialog
                        .findViewById(R.id.imageviewYes);
                Button noButton = (Button) dialog
                        .findViewById(R.id.imageviewNo);
                yesButton.setOnClickListener(new ApplyItemClickListener(this, ob, dialog));
                noButton.setOnClickListener(new DismissDialogListener5(this, dialog));
                dialog.show();

            } else {
                selectedSticker = (StickerItem) ob;
                // Stored so addStickerInsidePath can later test the point where the photo was
                // tapped.
                this.touchInfo = touch;
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_photo_options);
                // Not cancelable, so the dialog closes only through its own rows, such as the
                // cancel row.
                dialog.setCancelable(false);
                dialog.show();

                LinearLayout effect_linear = (LinearLayout) dialog
                        .findViewById(R.id.linear_effect);
                LinearLayout apply_frame = (LinearLayout) dialog
                        .findViewById(R.id.linear_flip);
                LinearLayout changePhoto = (LinearLayout) dialog
                        .findViewById(R.id.linear_changephoto);
                LinearLayout cancelDialog = (LinearLayout) dialog
                        .findViewById(R.id.layoutcancel);

                cancelDialog.setOnClickListener(new CancelDialogListener3(this, dialog));
                apply_frame.setOnClickListener(new ApplyFrameClickListener(this, dialog, ob));
                effect_linear.setOnClickListener(new OpenEditorClickListener2(this, dialog, ob));
                changePhoto.setOnClickListener(new OpenCreationsClickListener(this, dialog));
            }
        }
    }

    public boolean saveImageToGallery(String filename, int resolution, Bitmap bitmap) {
        boolean saved = true;
        // Saves under DCIM/<app name>/ on external storage, with the file name taken from
        // AppConstants.fileName plus .png; an existing file of that name is overwritten, because
        // FileOutputStream truncates it.
        String fullPath = Environment
                .getExternalStorageDirectory().toString()
                + "/DCIM/"
                + getApplicationContext().getResources().getString(
                R.string.app_name) + "/";
        try {
            File dir = new File(fullPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(fullPath, AppConstants.fileName + ".png");
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 has no effect; the whole image is encoded
            // in memory first and then written out in one call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            fo.write(bytes.toByteArray());
            fo.close();
            // The scan broadcast is sent only after the stream is closed, so the media scanner
            // sees the finished file; any IOException returns false instead.
            this.sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saved = false;
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        }
        return saved;
    }

    /**
     * Working folder created in onCreate if absent; static, so every instance shares it.
     */
    private static File workDirectory;

    public void applyTypedText() {
        stickerView.setDrawMode(false);
        String str = textInput.getText().toString();
        // Empty text only shows a toast and adds nothing.
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int x = screenSize.x / 2;
            int y = screenSize.y / 2;
            Resources resources = getResources();
            SharedPreferences mSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(this);
            int color = mSharedPreferences.getInt("color_2", -845543);
            // Example: a 1080x1920 screen with density 2 gives size 70 and centre (540, 960), so
            // the bounds below are left 400, top 910, right 640, bottom 960.
            int size = (int) (35 * density);
            // Text uses the color_2 preference, the same key showColorPicker writes when
            // textColorMode is true.
            currentText = new TextSticker(str, fontName, size, color, toHexColor(color),
                    resources, getBaseContext());
            currentText.setSelected(true);
            currentText.setBorderVisible(true);
            stickerView.addItem(currentText);
            // A null path means the text is not clipped to any slot.
            stickerView.applyLastItemBounds(this, new RectF(x - size * 2, y - 50, x + 100,
                    y), null);
            stickerView.invalidate();
        }
    }

    /**
     * Reassigned on each showTextEditor call, so these refer to the latest text dialog only.
     */
    Dialog textDialog;
    ImageView fontButton, keyboardButton;
    ImageView colorButton, textureButton, alignButton, doneButton;

    @Override
    public void onEmojiSelected(int drawableId) {
        // With dualMode on, the choice only sets the view's index and adds no item, and the emoji
        // dialog stays open.
        if (dualMode == true) {
            stickerView.setIndex(drawableId);
        } else {
            // Decoded with default density scaling and full alpha, unlike frames, which are forced
            // to RGB_565.
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),
                    drawableId);
            StickerItem item1 = new StickerItem(bitmap1, getResources());
            stickerView.addItem(item1);
            item1.setBorderVisible(false);
            // Marked as a sticker, so rebuildStickerLayout leaves it alone and tapping it offers
            // deletion.
            item1.setSticker(true);
            // The frame bitmap's width and height are passed so the view can place the new sticker
            // relative to the frame.
            int[] size = new int[]{
                    stickerView.getImageBitmap().getWidth(),
                    stickerView.getImageBitmap().getHeight()
            };
            stickerView.applyLastOnFlag(this, true, size);
            if (emojiDialog.isShowing()) emojiDialog.dismiss();
        }
        stickerView.invalidate();
    }

    public void onTextColorSelected(int color) {
        // parseColor returns an opaque colour, so the grid entry must equal 0xFF123123 exactly to
        // open the custom picker, which starts at red.
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog dialog;
            dialog = new AmbilWarnaDialog(this,
                    Color.RED, true,
                    new TextColorListener2(this));
            dialog.show();
        } else {
            mainText.setTextColor(color);
        }
    }

    /**
     * Text background colour, set to transparent in onCreate and replaced by each background pick.
     */
    int textBackgroundColor;

    /**
     * The entry equal to "#f2f1f0" opens the custom picker, and "#123123" means a transparent
     * background. Opacity is reset to 255 in every case, including when the picker opens; the
     * reset comes first, so it repaints the old background, not a transparent one as black.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        opacitySeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog;
            dialog = new AmbilWarnaDialog(this,
                    Color.RED, true,
                    new BackgroundColorListener2(this));
            dialog.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                textBackgroundColor = Color.TRANSPARENT;
                mainText.setBackgroundColor(Color.TRANSPARENT);
            } else {
                textBackgroundColor = color;
                mainText.setBackgroundColor(color);
            }
        }
    }

    /**
     * Stretches the texture over the view's image-bitmap size, then clears every pixel where the
     * image pixel is exactly 0, fully transparent black; semi-transparent pixels keep the texture.
     */
    protected Bitmap buildTexturedBitmap(int textureResId) {
        Bitmap photoBitmap = stickerView.getImageBitmap();
        Rect viewerPort = new Rect(0, 0, photoBitmap.getWidth(),
                photoBitmap.getHeight());
        // The resource must decode to a BitmapDrawable; a vector or shape drawable makes this cast
        // throw ClassCastException.
        BitmapDrawable txt = (BitmapDrawable) getResources().getDrawable(
                textureResId);
        Bitmap bmp = Bitmap.createBitmap(viewerPort.width(),
                viewerPort.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        txt.setBounds(viewerPort);
        txt.draw(canvas);

        // Two int arrays of width times height are held at once, for example 1080x1920 gives
        // 2,073,600 ints, about 8.3 MB each.
        int[] allpixels = new int[viewerPort.width() * viewerPort.height()];
        int[] mask = new int[viewerPort.width() * viewerPort.height()];
        photoBitmap.getPixels(allpixels, 0, viewerPort.width(), 0, 0,
                viewerPort.width(), viewerPort.height());
        bmp.getPixels(mask, 0, viewerPort.width(), 0, 0,
                viewerPort.width(), viewerPort.height());
        for (int i = 0; i < allpixels.length; i++) {
            if (allpixels[i] == Color.TRANSPARENT) {
                mask[i] = Color.TRANSPARENT;
            }
        }
        bmp.setPixels(mask, 0, viewerPort.width(), 0, 0,
                viewerPort.width(), viewerPort.height());
        return bmp;
    }

    /**
     * Same masking as buildTexturedBitmap, but fills with one solid colour instead of a texture.
     */
    protected Bitmap buildColoredBitmap(int colorSet) {
        Bitmap photoBitmap = stickerView.getImageBitmap();
        Rect viewerPort = new Rect(0, 0, photoBitmap.getWidth(),
                photoBitmap.getHeight());
        Bitmap bmp = Bitmap.createBitmap(viewerPort.width(),
                viewerPort.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(colorSet);
        int[] allpixels = new int[viewerPort.width() * viewerPort.height()];
        int[] mask = new int[viewerPort.width() * viewerPort.height()];
        photoBitmap.getPixels(allpixels, 0, viewerPort.width(), 0, 0,
                viewerPort.width(), viewerPort.height());
        bmp.getPixels(mask, 0, viewerPort.width(), 0, 0,
                viewerPort.width(), viewerPort.height());
        for (int i = 0; i < allpixels.length; i++) {
            if (allpixels[i] == Color.TRANSPARENT) {
                mask[i] = Color.TRANSPARENT;
            }
        }
        bmp.setPixels(mask, 0, viewerPort.width(), 0, 0,
                viewerPort.width(), viewerPort.height());
        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean bitmapChanged = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK && data != null) {
                        if (data.getStringExtra("path") != null) {
                            new LoadPathTask(this).execute(data.getStringExtra("path"));
                        }
                    }
                    break;
                case 101:
                    try {
                        // A null intent or missing extras throws here, and the catch below only
                        // prints the trace.
                        String selectedImagePath = data.getExtras().getString("savepath");
                        if (selectedImagePath != null) {
                            new LoadFrameTask3(this, selectedImagePath).execute(selectedImagePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        String newpath = data.getStringExtra("path");
                        if (newpath != null) {
                            new LoadPictureTask5(this, newpath).execute(newpath);
                        }
                    }
                    break;
                case 200:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                            bitmapChanged = bundle.getBoolean("bitmapchanged");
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
    public void onBackPressed() {
        // Routes back presses through handleBack so open panels close before the screen does.
        handleBack();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageViewDraw) {
            if (effectLayout.isShown()) {
                stickerView.setDrawMode(false);
                effectLayout.setVisibility(View.GONE);
            } else {
                stickerView.setDrawMode(true);
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.VISIBLE);
                effectLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.end_top));
            }
        } else if (view.getId() == R.id.imageViewSticker) {
            stickerView.setDrawMode(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                // The sticker button opens the emoji dialog rather than showing stickerLayout, and
                // only hides stickerLayout when it is already visible.
                openEmojiPicker();
            }
        } else if (view.getId() == R.id.imageViewDoneEmoji) {
            stickerLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewFrame) {
            stickerView.setDrawMode(false);
            if (styleLayout.getVisibility() == View.VISIBLE) {
                styleLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                styleLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.end_top));
            }
        } else if (view.getId() == R.id.imageViewTexture) {
            stickerView.setDrawMode(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                // The animation starts before the panel becomes visible and runs once it is shown.
                textureLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.end_top));
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                effectLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.imageView_DoneColor) {
            textureLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewText) {
            stickerView.setDrawMode(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                showTextEditor();
            }
        } else if (view.getId() == R.id.dummy8) {
            stickerView.setDrawMode(true);
            stickerView.undo();
        } else if (view.getId() == R.id.dummy10) {
            stickerView.setDrawMode(true);
            stickerView.redo();
        } else if (view.getId() == R.id.dummy12) {
            stickerView.setDrawMode(false);
            if (effectLayout.isShown()) {
                effectLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.dummy4) {
            stickerView.setDrawMode(true);
            if (sizeSeekBar.isShown()) {
                sizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                sizeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.dummy6) {
            stickerView.setDrawMode(true);
            // false sends the picker to color_1, the stroke colour.
            textColorMode = false;
            showColorPicker();
        } else if (view.getId() == R.id.imageViewDone) {
            applyTypedText();
            // INVISIBLE rather than GONE keeps the text row's space while the text-type panel
            // slides in.
            textLayout.setVisibility(View.INVISIBLE);
            textLayout.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.top_end));
            textTypeLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.colorText) {
            stickerView.setDrawMode(false);
            textColorMode = true;
            showColorPicker();
        } else if (view.getId() == R.id.imgTextDone) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imageViewSave) {
            try {
                // Example: with 3 hotspots, three placed photos give stickerCount 4, which passes;
                // two give 3, which does not, and a toast asks for more photos.
                if (stickerCount > stickerView.getHotspotCount()) {
                    if (captureCanvasBitmap() != null) {
                        saveCollage(captureCanvasBitmap());
                    } else {
                        Toast.makeText(this,
                                "Something Wrong Please Try Again !!!",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this,
                            "Please Add photo and create collage !!!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Native ad view looked up in onCreate, then paused, resumed and destroyed alongside the
     * activity.
     */
    private NativeExpressAdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Has the public one-View-argument signature that an android:onClick layout attribute
     * requires, and shares the back logic.
     */
    public void onClickBack(View view) {
        handleBack();
    }

    ProgressHelper loader;

    /**
     * Runs before onCreate, so it only sets plain fields and touches nothing that needs a context.
     */
    public CollageEditorActivity4() {
        pendingItems = new ArrayList<>();
        flipSaved = true;
    }

    // Context
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editor4);
        textBackgroundColor = Color.TRANSPARENT;
        // Sets a process-wide flag in AppConfig for code outside this class to read.
        AppConfig.editorOpened = true;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener4(this));
        loadInterstitial();
        try {
            // Without a network the ad slot is collapsed to zero height instead of loaded; any
            // exception here is ignored so the editor still opens.
            if (AppConfig.isNetworkAvailable(getApplicationContext()) == true) {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            } else {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        context = this;
        frameData = new FrameData();
        workDirectory = new File(AppConfig.workDirPath);
        if (!workDirectory.exists()) {
            workDirectory.mkdirs();
        }
        File temp = new File(AppConfig.tempDirPath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        styleLayout = findViewById(R.id.include_layout_style);
        frameIndex = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The type is read only when a "frame" key exists; otherwise both values stay 0.
            if (extras.containsKey("frame")) {
                frameType = extras.getInt("type");
                frameIndex = extras.getInt("frame");
            }
        }
        stickerView = (DrawingCollageView) findViewById(R.id.stickeViewPath);
        stickerView.setMoveListener(this);
        stickerView.setFrameClickListener(this);
        SharedPreferences mSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        int strokeColor = mSharedPreferences.getInt("color_1", -845543);
        stickerView.setStrokeColor(strokeColor);
        sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(10);
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener2(this));
        textureLayout = findViewById(R.id.include_layout_texture);
        stickerLayout = findViewById(R.id.include_layout_sticker);
        textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);
        textureContainer = (LinearLayout) findViewById(R.id.containerTextures);
        populateTextures();
        textureLayout.setVisibility(View.GONE);
        effectLayout = findViewById(R.id.dummy3);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenSize = getDisplaySize(wm.getDefaultDisplay());

        // The add-photo graphic is decoded without density scaling, keeping its pixel size.
        Bitmap overlayBitmap = decodeFrameBitmap(R.drawable.btn_add_photo,
                false);
        // Frame 0 sets no image bitmap here, so setFrame below has to supply one before
        // buildTexturedBitmap reads it.
        if (frameIndex != 0) {
            photoBitmap = decodeFrameBitmap(frameIndex, true);
            stickerView.setImageBitmap(photoBitmap);
            stickerView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.textEdit);
        setupTextInput();
        pendingItems.clear();
        textLayout = (LinearLayout) findViewById(R.id.linearText);
        textLayout.setVisibility(View.INVISIBLE);
        stickerView.setFrame(frameIndex, overlayBitmap, screenSize);
        density = getResources().getDisplayMetrics().density;
        // One texture is drawn at random, and text_font_12 is swapped for texture_final_1 whenever
        // it comes up.
        textureId = pickRandomValue(FrameData.textures);
        if (textureId == R.drawable.text_font_12) {
            textureId = R.drawable.texture_final_1;
        }
        stickerView.setOverlayBitmap(applyBlurShadow(buildTexturedBitmap(textureId)));
        stickerView.invalidate();
        ColorStripBuilder.populateColorStrip(this, (LinearLayout) findViewById(R.id.linear_frame), this, frameType);
    }

    @Override
    protected void onDestroy() {
        try {
            // Clears the temp folder under external storage when the screen is destroyed; any
            // failure is ignored so teardown continues.
            FileUtils.deleteDirectory(Environment
                    .getExternalStorageDirectory()
                    + "/dcim/"
                    + AppConfig2.folderName
                    + "/temp");
        } catch (Exception e) {
        }
        // The ad view is released before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, mirroring the
        // activity's own lifecycle.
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
     * Raw list created in the constructor and cleared again in onCreate.
     */
    private ArrayList pendingItems;
    /**
     * Frame-picker panel toggled by imageViewFrame and hidden after every frame choice.
     */
    private View styleLayout;
    /**
     * Exists only after showTextEditor has run; onBackgroundColorSelected resets it to 255.
     */
    private SeekBar opacitySeekBar;
    /**
     * Photo chosen in onItemSelected, for the options dialog's actions.
     */
    StickerItem selectedSticker;
    private Dialog emojiDialog;
    private ImageView emojiType1View, emojiType2View, emojiType3View, emojiType4View,
            emojiType5View, emojiType6View, emojiType7View, emojiType8View,
            emojiType9View, emojiType10View, emojiType11View;
    /**
     * true makes the colour picker edit the text colour (color_2), and false the stroke colour
     * (color_1).
     */
    boolean textColorMode;
    int selectedIndex;
    int alignMode = 1;
    private GridView emojiGrid;
    EmojiAdapter emojiAdapter;
    StyledEditText mainText;

    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;

    FontAdapter2 colorGridAdapter;

    GridView fontList;
    GridView colorGrid, colorGrid2;

    /**
     * dualMode is false by default, so emoji taps add a new sticker; flipSaved starts true from
     * the constructor.
     */
    boolean flipSaved, dualMode;
    LinearLayout colorRow;
}
