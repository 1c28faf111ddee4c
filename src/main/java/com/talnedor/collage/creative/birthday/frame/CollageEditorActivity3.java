/*
 * Runs a photo collage editor: a frame template with numbered slots is drawn in a
 * CollageCanvasView, and tapping a slot's marker opens the gallery picker to choose the photo for
 * that slot. A picked photo is loaded at canvas size, placed at the slot's scaled center and
 * clipped to the slot's outline, which mapRect and the path loops turn from template coordinates
 * into screen coordinates. Emoji stickers, text stickers, freehand drawing and a textured,
 * shadowed background can be layered over the frame, and each has a bottom panel or a full-screen
 * dialog. The fields layoutPosition, touchTarget, scaleX, scaleY and stickerCounter carry state
 * between the canvas callbacks, the picker result and the placement methods. Save captures the
 * canvas only once enough photos are placed to cover the frame's markers.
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
import android.view.animation.Animation;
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
 * Receives frame picks, slot taps, item taps and font, color and emoji choices through the
 * interfaces it implements, and handles the panel buttons in onClick.
 */
public class CollageEditorActivity3 extends Activity implements View.OnClickListener, FrameSelectionListener,IntPairCallbackE, ObjectIndexCallbackE{
    private FrameData frameLayouts;
    CollageCanvasView stickerView;
    private Bitmap frameBitmap;
    private NativeExpressAdView adView;
    /**
     * Slot chosen by the last marker tap; addFrameSticker and addStickerInPath read it once the
     * picked photo arrives.
     */
    private int layoutPosition;
    private int frameId;
    /**
     * Cleared in onCreate; no other shown code reads or fills this list.
     */
    private ArrayList<Object> stickerList = new ArrayList<>();
    private LinearLayout textLayout;
    private View drawLayout;
    private View textureLayout;
    private LinearLayout texturesContainer;
    private View frameLayout;
    private View stickerLayout;
    private LinearLayout textTypeLayout;
    private int collageType;
    private TextSticker textSticker;
    /**
     * Display size in pixels from getDisplaySize; photos are decoded to this size and mapRect uses
     * it to work out the frame's screen scale.
     */
    private Point canvasSize;
    /**
     * Drawable id of the texture behind the frame; onFrameChanged reuses it so a new frame keeps
     * the same texture.
     */
    int textureRes;
    private float density;
    private SeekBar sizeSeek;
    /**
     * Touch point saved by onItemSelected; addStickerInPath tests it against the slot outline to
     * decide whether to replace the photo.
     */
    private TouchState touchTarget;
    private Dialog emojiDialog;
    private ImageView emojiType1;
    private ImageView emojiType2;
    private ImageView emojiType3;
    private ImageView emojiType4;
    private ImageView emojiType5;
    private ImageView emojiType6;
    private ImageView emojiType7;
    private ImageView emojiType8;
    private ImageView emojiType9;
    private ImageView emojiType10;
    private ImageView emojiType11;
    private EditText textEdit;
    int strokeWidth;
    private InterstitialAd interstitialAd;
    /**
     * Template-to-screen scale factors written by every mapRect call and then used to scale the
     * slot outline points, so mapRect has to run before any path is built.
     */
    private float scaleY;
    private float scaleX;
    /**
     * Last photo item tapped; onItemSelected sets it only for photo items, never for emoji or text
     * stickers.
     */
    StickerItem selectedSticker;
    /**
     * Chooses the preference key openColorPicker reads: true means "color_2", the text color that
     * applyText uses, and false means "color_1", the drawing stroke color onCreate gives the
     * canvas.
     */
    boolean isTextColorMode;
    Context context;
    private String[] loveTexts={"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
            "Love", "Love"};
    /**
     * Font files under the app's assets folder, named by path relative to it, the form
     * Typeface.createFromAsset takes.
     */
    String[] fontPaths={"fonts/typeface_font_1.ttf",
            "fonts/typeface_font_2.otf",
            "fonts/typeface_font_3.TTF",
            "fonts/typeface_font_4.otf",
            "fonts/typeface_font_5.ttf",
            "fonts/typeface_font_6.otf",
            "fonts/typeface_font_7.TTF",
            "fonts/typeface_font_8.ttf",
            "fonts/typeface_font_9.ttf",
            "fonts/typeface_font_10.ttf",
            "fonts/typeface_font_11.otf",
            "fonts/typeface_font_12.ttf",
            "fonts/typeface_font_13.ttf",
            "fonts/typeface_font_14.otf",
            "fonts/typeface_font_15.ttf",
            "fonts/typeface_font_16.ttf",
            "fonts/typeface_font_17.ttf",
            "fonts/typeface_font_18.otf",
    "fonts/typeface_font_19.ttf",
            "fonts/typeface_font_20.ttf",
            "fonts/typeface_font_21.ttf",
            "fonts/typeface_font_22.ttf",
            "fonts/typeface_font_23.ttf",
            "fonts/typeface_font_24.ttf",
            "fonts/typeface_font_25.otf",
            "fonts/typeface_font_26.ttf",
            "fonts/typeface_font_27.ttf",
            "fonts/typeface_font_28.ttf",
            "fonts/typeface_font_29.otf",
            "fonts/typeface_font_30.otf",
    "fonts/typeface_font_31.ttf",
            "fonts/typeface_font_32.ttf",
            "fonts/typeface_font_33.otf",
            "fonts/typeface_font_34.otf",
            "fonts/typeface_font_35.ttf",
            "fonts/typeface_font_36.ttf",
            "fonts/typeface_font_37.ttf",
            "fonts/typeface_font_38.ttf"};
    private String fontPath;
    /**
     * Set back to 1 each time showTextDialog opens, along with centered gravity on the text field.
     */
    int alignMode = 1;
    boolean flipSaved = true;
    boolean useSticker = false;
    Bitmap previewBitmap;
    // The flip's progress dialog and the flipped photo's temp file (SaveBitmapTask, ApplyFlipTask).
    ProgressHelper flipProgress;
    String pendingPath;
    /**
     * Returns one element chosen uniformly at random; an empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int randomItem(final int[] a) {
        final Random r = new Random();
        final int randomIndex = r.nextInt(a.length);
        return a[randomIndex];
    }

    /**
     * Starts at 1 and is one more than the number of photos placed. Save compares it with the
     * canvas marker count, and relayoutStickers resets it after a frame change.
     */
    private int stickerCounter = 1;
    /**
     * Decodes a drawable resource as 16-bit RGB_565 with dithering; scale decides whether the
     * decoder scales it to the screen density.
     */
    private Bitmap decodeBitmap(final int id, final boolean scale) {
        final BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inDither = true;
        localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scale)
            localOptions.inScaled = true;
        else
            localOptions.inScaled = false;

        return BitmapFactory.decodeResource(getResources(), id, localOptions);
    }

    /**
     * Ubhais applies preScale(1, -1), a top-to-bottom mirror, and Aaadis applies preScale(-1, 1),
     * a left-to-right mirror; any other mode gives back the same Bitmap object without copying.
     * The mirrored copy is made with filtering on.
     */
    public static Bitmap flipBitmap(final Bitmap source, final FlipMode3 type) {
        final Matrix matrix = new Matrix();
        if (type == FlipMode3.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        }else if (type == FlipMode3.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return source;
        }

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Renders a view into a new ARGB bitmap. A view that has not been measured is measured, laid
     * out at the origin and drawn at its measured size; otherwise its current width, height and
     * position are used.
     */
    public static Bitmap captureView (final View v){
        final Bitmap answer;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            answer = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(answer);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            answer = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(answer);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }

        return answer;
    }

    /**
     * Display.getSize is missing on older platforms and calling it there raises NoSuchMethodError,
     * so the catch falls back to the deprecated getWidth and getHeight.
     */
    @SuppressLint({ "NewApi"})
    @Deprecated
    private static Point getDisplaySize(final Display d) {
        final Point p = new Point();
        try {
            d.getSize(p);
        } catch (final NoSuchMethodError err) {
            p.x = d.getWidth();
            p.y = d.getHeight();
        }
        return p;
    }

    /**
     * Hides the soft keyboard using the window token of whichever view is passed in, so the view
     * must be attached to a window.
     */
    public static void hideKeyboard(final Context ctx, final View view)
    {
        final InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Places a newly picked photo into an empty slot. Both the slot center and the outline come
     * from the frame's template data, and the outline is scaled with the factors that mapRect has
     * just set.
     */
    void addFrameSticker(final String path) {
        // layoutPosition is 1-based, set from onHotspotTapped. A value of 0, or one past the frame's
        // slot count, throws ArrayIndexOutOfBoundsException.
        final float[][] imagePositions = frameLayouts.getSlotCenters(frameId);
        final float[][][] pathPositions = FrameData.getSlotPaths(frameId);
        final Path touchPath = new Path();
        final float xPos = imagePositions[layoutPosition - 1][0];
        final float yPos = imagePositions[layoutPosition - 1][1];
        // The rectangle has zero size at the slot center, because every offset is 0; the outline
        // path, not this rectangle, gives the photo its visible shape.
        final RectF rect = new RectF(xPos - 0, yPos - 0, xPos + 0,
                yPos + 0);
        // The photo is loaded at the full display size whatever the slot's size.
        final Bitmap overlay = BitmapLoader.loadBitmap(this, canvasSize.x, canvasSize.y, true, null, path);
        // Must run before the loop below, which reads the scaleX and scaleY values this call
        // writes.
        final RectF mapped = mapRect(canvasSize, rect);
        final float[][] pathCoords = pathPositions[layoutPosition - 1];
        boolean firstPoint = true;
        // Only the first coordinate is passed to moveTo; each later one adds a straight edge with
        // lineTo. Each point becomes coord * scale + imageBounds offset, e.g. x 100 at scaleX 2.0
        // with imageBounds.left 40 lands at 240.
        for (int i = 0; i < pathCoords.length; i++) {
            if (firstPoint) {
                if (firstPoint) {
                    firstPoint = false;
                } else {
                    firstPoint = true;
                }
                touchPath.moveTo(pathCoords[i][0] * scaleX + stickerView.imageBounds.left,
                        pathCoords[i][1] * scaleY + stickerView.imageBounds.top);
            } else {
                touchPath.lineTo(pathCoords[i][0] * scaleX + stickerView.imageBounds.left,
                        pathCoords[i][1] * scaleY + stickerView.imageBounds.top);
            }
        }
        // The item is marked as a photo (setSticker(false)), which makes onItemSelected show the
        // photo options for it and lets relayoutStickers move it to a new frame.
        final StickerItem item = new StickerItem(overlay, getResources());
        item.setRect(rect);
        item.setSticker(false);
        item.setImagePath(path);
        item.setSelected(false);
        stickerView.addItem(item);
        // Runs right after addItem, passing the mapped rectangle and the slot outline for the item
        // just added.
        stickerView.applyItemEffect(getBaseContext(), mapped, touchPath);
        // Marker indices are 0-based, one less than layoutPosition.
        stickerView.hideMarker(layoutPosition - 1);
        // setCount receives the value from before the increment: the first photo sends 1 and
        // leaves the counter at 2.
        stickerView.setCount(stickerCounter++);
        stickerCounter = stickerCounter++;
    }

    /**
     * Replaces the photo item oldItem with a new bitmap, but only when the last touch point falls
     * inside clipPath. oldItem must be a StickerItem, and touchTarget must already be set by
     * onItemSelected.
     */
    void addStickerInPath( final String path, final Path clipPath,final Object oldItem) {
        // Unlike addFrameSticker, this looks up only the slot center; the outline is the clipPath
        // the caller passes in.
        final float[][] slots = frameLayouts.getSlotCenters(frameId);
        // The "+" tapped last may lie past the slots of a frame picked since then.
        final int slotIndex = Math.min(layoutPosition, slots.length) - 1;
        final float xPos = slots[slotIndex][0];
        final float yPos = slots[slotIndex][1];
        final RectF rect = new RectF(xPos - 0, yPos - 0, xPos + 0,
                yPos + 0);
        final Bitmap bitmap = BitmapLoader.loadBitmap(this, canvasSize.x, canvasSize.y, true, null, path);
        final RectF mapped = mapRect(canvasSize, rect);
        // Turns the outline into a Region clipped to its own bounding box, so the touch point can
        // be tested with Region.contains in whole pixels.
        final Region r = new Region();
        final RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        // The containment test is the same on every pass, so either the first pass replaces the
        // photo and breaks, or no pass replaces anything.
        for (int i = 0; i < slots.length; i++) {
            if (r.contains((int) touchTarget.getX(), (int) touchTarget.getY())) {
                final StickerItem item = new StickerItem(bitmap, getResources());
                item.setRect(rect);
                // The effect is read before oldItem is removed, so the new photo keeps the slot's
                // effect. getItemState is the fallback when the item holds none.
                StickerEffect ee = ((StickerItem) oldItem).getEffect();
                if (ee == null) {
                    ee = stickerView.getItemState(oldItem);
                }
                // Removing the old item from the list returned by getItems, before addItem, means
                // the slot holds only the new photo.
                stickerView.getItems().remove(oldItem);
                item.setImagePath(path);
                item.setSticker(false);
                item.setSelected(false);
                stickerView.addItem(item);
                stickerView.applyItemEffect(getBaseContext(), mapped, clipPath);
                // The saved effect is set after applyItemEffect, so it is the last effect applied
                // to the new photo.
                if (ee != null) {
                    item.setEffect(ee);
                }
                break;
            }
        }
    }

    /**
     * Saving runs in SavePhotoTask3, which is handed both the activity and the bitmap.
     */
    private void saveImage(final Bitmap bitmap){
        new   SavePhotoTask3(this,this,bitmap).execute();
    }

    /**
     * Both listeners belong to textEdit, the inline text field that applyText reads, not to the
     * dialog's mainEditText.
     */
    private void setupTextListeners()
    {
        textEdit.addTextChangedListener(new TextChangeWatcher(this));
        textEdit.setOnFocusChangeListener(new FocusLostListener3(this));
    }

    /**
     * Uses textEdit's window token, so it only closes a keyboard opened for a view in that same
     * window.
     */
    final void hideTextKeyboard()
    {
        final InputMethodManager imm=(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textEdit.getWindowToken(), 0);
    }

    /**
     * Builds one thumbnail row per entry in FrameData.textures. Existing rows are removed first so
     * repeated calls do not add duplicates.
     */
    @SuppressLint("InflateParams")
    private void populateTextures()
    {
        if(texturesContainer!=null)texturesContainer.removeAllViews();
        final LayoutInflater l= (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for(int i=0;i<FrameData.textures.length;i++)
        {
            final RelativeLayout relativeLayout = (RelativeLayout)l.inflate(R.layout.row_texture, null);
            // The row's id is i, its index into FrameData.textures, and every row shares one kind
            // of click listener.
            relativeLayout.setId(i);
            relativeLayout.setOnClickListener(new FontClickListener(this));
            final ImageView imageViewLayoutThumb = (ImageView)relativeLayout.findViewById(R.id.imageView9);
            imageViewLayoutThumb.setImageResource(FrameData.textures[i]);
            texturesContainer.addView(relativeLayout);
        }
    }

    /**
     * Size of the display in pixels from the resource DisplayMetrics; getDisplaySize gives the
     * size of the default display instead.
     */
    final Point getScreenSize()
    {
        final DisplayMetrics dm=getResources().getDisplayMetrics();
        return new Point(dm.widthPixels,dm.heightPixels);
    }

    /**
     * Request code 100 is matched in onActivityResult, which passes the returned "path" extra to
     * LocalPictureLoadTask.
     */
    private void openPhotoPicker() {
        final Intent intent = new Intent(this, GalleryActivity.class);
        startActivityForResult(intent, 100);
    }
    /**
     * Moves the existing photos into the slots of a newly chosen frame. Photo items are assigned
     * in list order: the first photo to slot 0, the second to slot 1, and so on.
     */
    private void relayoutStickers( final int frameId) {
        final float[][] frameStickerPositions = frameLayouts.getSlotCenters(frameId);
        final float[][][] framePathPositions = FrameData.getSlotPaths(frameId);
        // The list is copied before removeUnlockedStickers changes the canvas's own list, so the
        // loop still sees every item that was there before.
        final ArrayList<Object> itemStateList = new ArrayList<>(stickerView.getItems());
        stickerView.removeUnlockedStickers();
        int j = 0;
        for (final Object item : itemStateList) {
            // Emoji and text stickers are not re-added by this loop; only photo items are moved.
            if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
                final StickerItem sticker = (StickerItem) item;
                // Assumes getSlotCenters has at least as many rows as getSlotPaths for the
                // same frame.
                if (j < framePathPositions.length) {
                    final float xPos = frameStickerPositions[j][0];
                    final float yPos = frameStickerPositions[j][1];
                    final RectF absoluteRect = new RectF(xPos - 0, yPos - 0, xPos + 0,
                            yPos + 0);
                    // Sets scaleX and scaleY for the new frame before the outline loop below
                    // scales its points.
                    final RectF translatedRect = mapRect(canvasSize, absoluteRect);
                    final Path touchPath = new Path();
                    boolean firstPoint = true;
                    final float[][] targetPathCoords = framePathPositions[j];
                    for (int k = 0; k < targetPathCoords.length; k++) {
                        if (firstPoint) {
                            if (firstPoint) {
                                firstPoint = false;
                            } else {
                                firstPoint = true;
                            }
                            touchPath.moveTo(targetPathCoords[k][0] * scaleX + stickerView.imageBounds.left,
                                    targetPathCoords[k][1] * scaleY + stickerView.imageBounds.top);
                        } else {
                            touchPath.lineTo(targetPathCoords[k][0] * scaleX + stickerView.imageBounds.left,
                                    targetPathCoords[k][1] * scaleY + stickerView.imageBounds.top);
                        }
                    }
                    sticker.setRect(translatedRect);
                    sticker.setSelected(false);
                    // The same photo object is re-added, so its bitmap and image path carry over
                    // to the new slot.
                    stickerView.addItem(sticker);
                    stickerView.applyItemEffect(getBaseContext(), translatedRect, touchPath);
                    stickerView.hideMarker(j);
                    stickerView.invalidate();
                    j++;
                }
            }
        }
        // Photos that found no slot are gone, so Save counts only those placed.
        stickerCounter = j + 1;
    }

    /**
     * Formats the color as uppercase hex with at least six digits; an opaque color is a negative
     * int, so all eight digits print with alpha first, e.g. opaque red gives #FFFF0000.
     */
    private String colorToHex(final int color)
    {
        final String hex=String.format("#%06X",(0xFFFFFFFF&color));
        return hex;
    }

    /**
     * Closes only the first visible panel in a fixed order: text, draw, texture, sticker, text
     * type, frame. With none visible it falls back to the default back action, which finishes the
     * activity.
     */
    private void hidePanels() {
        stickerView.setDrawMode(false);
        stickerView.setDrawMode(false);
        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        }else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        }else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        }else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        }else if (textTypeLayout.isShown()) {
            textTypeLayout.setVisibility(View.GONE);
        }else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws the canvas view at its current size; the view must be laid out, since createBitmap
     * throws for a zero width or height.
     */
    private Bitmap captureCanvas() {
        final Bitmap captureBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(captureBitmap);
        stickerView.draw(canvas);
        return captureBitmap;
    }

    ImageView imageviewFont;
    ImageView imageviewColor;
    ImageView imageviewTexture;
    ImageView imageviewAlign;
    ImageView imageviewDone;
    StyledEditText mainEditText;
    Dialog dialog;
    GridView gvFontList;
    /**
     * Opens the full-screen text editor dialog and wires its tool buttons. The font, color and
     * texture tabs share this dialog, and the keyboard is forced open when it appears.
     */
    private void showTextDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_text);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final RelativeLayout rl= (RelativeLayout) dialog.findViewById(R.id.relativeBottom);
        ViewGroup.LayoutParams params= rl.getLayoutParams();
        // Changes the height on the existing layout params object of the bottom panel, sizing it
        // to half of ScreenDimens.screenHeight.
        params.height= ScreenDimens.screenHeight/2;

        imageviewKeyboard = (ImageView) dialog.findViewById(R.id.imageView_keyboard);
        imageviewFont= (ImageView) dialog.findViewById(R.id.imageView_font);
        imageviewColor= (ImageView) dialog.findViewById(R.id.imageView_color);
        imageviewTexture= (ImageView) dialog.findViewById(R.id.imageView_texture);
        imageviewAlign= (ImageView) dialog.findViewById(R.id.imageView_alighment);
        imageviewDone= (ImageView) dialog.findViewById(R.id.imageView_dones);
        mainEditText= (StyledEditText) dialog.findViewById(R.id.mainEditText);
        gvFontList= (GridView) dialog.findViewById(R.id.gv_font_list);
        gvFontColors = (GridView) dialog.findViewById(R.id.gv_font_colors);
        gvColors1 = (GridView) dialog.findViewById(R.id.gvColors1);
        linearColor1 = (LinearLayout) dialog.findViewById(R.id.linearColors1);
        seekbarOpacity = (SeekBar) dialog.findViewById(R.id.seekbarOpacity);


        mainEditText.setGravity(Gravity.CENTER);
        alignMode = 1;
        seekbarOpacity.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        imageviewDone.setOnClickListener(new TextApplyListener(this));
        imageviewTexture.setOnClickListener(new ShowGridTabListener(this));
        imageviewAlign.setOnClickListener(new TextAlignListener(this));
        imageviewColor.setOnClickListener(new ShowSecondTabListener(this));
        imageviewFont.setOnClickListener(new ShowFirstTabListener(this));
        imageviewKeyboard.setOnClickListener(new KeyboardToggleListener2(this));
        InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, not just when focus
        // moves.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    ImageView imageviewKeyboard;


    GridView gvFontColors;
    GridView gvColors1;
    LinearLayout linearColor1;
    FontAdapter fontAdapter;
    ColorAdapter colorAdapter;
    FontAdapter2 textureAdapter;
    private SeekBar seekbarOpacity;

    int textBackgroundColor;


    /**
     * Each call builds a new dialog and adapter over EmojiData.emojis; the eleven category buttons
     * each get their own listener, and the activity is passed as the adapter's callback for
     * onEmojiSelected.
     */
    private void showEmojiDialog() {
        emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        emojiDialog.setContentView(R.layout.dialog_emoji);
        emojiDialog.setCancelable(true);
        emojiDialog.setCanceledOnTouchOutside(true);
        gvEmoji = (GridView) emojiDialog.findViewById(R.id.gv_emoji);
        emojiAdapter = new EmojiAdapter(this, R.layout.row_emoji, EmojiData.emojis,this);
        gvEmoji.setAdapter(emojiAdapter);

        emojiType1 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_1);
        emojiType2 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_2);
        emojiType3 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_3);
        emojiType4 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_4);
        emojiType5 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_5);
        emojiType6 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_6);
        emojiType7 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_7);
        emojiType8 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_8);
        emojiType9 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_9);
        emojiType10 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_10);
        emojiType11 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_11);
        emojiType1.setOnClickListener(new ActionAListener(this));
        emojiType2.setOnClickListener(new ActionBListener(this));
        emojiType3.setOnClickListener(new ActionCListener(this));
        emojiType4.setOnClickListener(new ActionDListener(this));
        emojiType5.setOnClickListener(new ActionEListener(this));
        emojiType6.setOnClickListener(new ActionFListener(this));
        emojiType7.setOnClickListener(new ActionGListener(this));
        emojiType8.setOnClickListener(new ActionHListener(this));
        emojiType9.setOnClickListener(new ActionIListener(this));
        emojiType10.setOnClickListener(new ActionJListener(this));
        emojiType11.setOnClickListener(new ActionKListener(this));
        emojiDialog.show();


    }
    private GridView gvEmoji;
    EmojiAdapter emojiAdapter;
    /**
     * Shows the interstitial if one has loaded; otherwise it starts a load so that a later call
     * can show it.
     */
    final void showAd()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
            loadAd();
    }
    /**
     * Dereferences interstitialAd without a null check, so onCreate creates it before the first
     * call. No new request is made while an ad is already loaded, and requests are tagged for
     * child-directed treatment.
     */
    final void loadAd()
    {
        if (!interstitialAd.isLoaded())
        {
            final AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns a copy of the bitmap, the same size, with a black blurred halo behind its opaque
     * shape.
     */
    public Bitmap blurShadow(final Bitmap origalBitmap) {
        final Bitmap shadowBitmap = Bitmap.createBitmap(origalBitmap.getWidth(), origalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas shadowCanvas = new Canvas(shadowBitmap);
        shadowCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        final Paint shadowPaint = new Paint();
        // SOLID blur keeps the inside of the shape solid and spreads a 15 px fade outward.
        shadowPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID));
        final int[] offset = new int[2];
        // The blurred alpha mask is larger than the source, and offset receives the negative shift
        // that lines it up with the source's corner.
        final Bitmap alphaBitmap = origalBitmap.extractAlpha(shadowPaint, offset);
        final Paint alphaMask = new Paint();
        alphaMask.setColor(0xFF000000);
        // Drawn in opaque black as the shadow; the parts of the halo outside the original bounds
        // are cut off because the result is only as large as the source.
        shadowCanvas.drawBitmap(alphaBitmap, offset[0], offset[1], alphaMask);
        alphaBitmap.recycle();
        // The original is drawn last so that it sits on top of its own shadow.
        shadowCanvas.drawBitmap(origalBitmap, 0, 0, null);
        return shadowBitmap;
    }

    /**
     * Converts a rectangle in frame template pixels into canvas coordinates and stores the scale
     * factors in scaleX and scaleY for the path loops.
     */
    public RectF mapRect(final Point canvasSize, final RectF rect) {
        final RectF rect2 = new RectF();
        final Bitmap bitmap = stickerView.getPhoto();
        final float canvasWidth = canvasSize.x;
        final float canvasHeight = canvasSize.y;
        final int templateHeight = bitmap.getHeight() / 1;
        final int templateWidth = bitmap.getWidth() / 1;
        // The area for the frame is the canvas minus the imageBounds margin on both sides, e.g. a
        // canvas 1080 wide with imageBounds.left 40 leaves 1000; with a template 500 wide, the
        // width scale is 2.0.
        final int donorHeight = (int) (canvasHeight - stickerView.imageBounds.top * 2.0f);
        final int donorWidth = (int) (canvasWidth - stickerView.imageBounds.left * 2.0f);
        final float donorHeightScale = 1.0f * donorHeight / templateHeight * 1.0f;
        final float donorWidthScale = 1.0f * donorWidth / templateWidth * 1.0f;
        scaleX = donorWidthScale;
        scaleY = donorHeightScale;
        float left = rect.left;
        float right = rect.right;
        float top = rect.top;
        float bottom = rect.bottom;
        left *= donorWidthScale;
        right *= donorWidthScale;
        top *= donorHeightScale;
        bottom *= donorHeightScale;
        left +=stickerView.imageBounds.left;
        right +=stickerView.imageBounds.right;
        top += stickerView.imageBounds.top;
        bottom +=  stickerView.imageBounds.bottom;
        rect2.set(left, top, right, bottom);
        return rect2;
    }

    /**
     * Opens a color picker that starts at the stored text or stroke color, depending on
     * isTextColorMode; ColorPrefListener2 receives the same preferences object.
     */
    public void openColorPicker() {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int initialColor = -845543;
        if (isTextColorMode) {
            initialColor = pref.getInt("color_2", initialColor);
        } else {
            initialColor = pref.getInt("color_1", initialColor);
        }
        // The true argument turns on alpha selection in this picker library.
        final yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, initialColor, true, new ColorPrefListener2(this,pref));
        ambilWarnaDialog.show();
    }


    /**
     * Does nothing but hide the frame panel when the same frame is picked again, so the photos
     * stay where they are.
     */
    @Override
    public void onFrameChanged(final int imageRes) {

        if (frameId != imageRes) {
            frameId = imageRes;
                stickerView.loadMarkers(decodeBitmap(frameId, true), frameId);
                // The background is rebuilt from the canvas photo, because maskWithDrawable and
                // blurShadow both read the photo's size and transparent pixels.
                stickerView.setBackground(blurShadow(maskWithDrawable(textureRes)));
                // Runs after loadMarkers, so the photos are placed against the new frame's
                // markers.
                relayoutStickers(frameId);
            stickerView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHotspotTapped(final int position, final int slot) {
        // Only slot is kept: the 1-based slot that the photo picked under request 100 is placed
        // into.
        layoutPosition = slot;
        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        stickerView.setDrawMode(false);
           openPhotoPicker();
    }

    /**
     * assetPath is used through toString as a path relative to assets; createFromAsset throws a
     * RuntimeException when no such font exists.
     */
    @Override
    public void onFontSelected(final Object assetPath) {
        final Typeface tf = Typeface.createFromAsset(getAssets(), assetPath.toString());
        mainEditText.setTypeface(tf);
    }

    /**
     * A null item is ignored; photo items open the photo options dialog, and every other item,
     * such as an emoji or a text sticker, opens a delete confirmation.
     */
    @Override
    public void onItemSelected(final Object item,final TouchState touch,final int pos) {
        if (item != null) {
            if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
                selectedSticker = (StickerItem) item;
                // Saved here for addStickerInPath, which tests this touch against the slot outline
                // when a replacement photo comes back.
                touchTarget = touch;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_photo_options);
                // The options dialog cannot be cancelled, so it closes only through its own
                // buttons.
                dialog.setCancelable(false);
                dialog.show();
                final LinearLayout linearLayoutEffect = (LinearLayout) dialog.findViewById(R.id.linear_effect);
                final LinearLayout linearLayoutAddPhoto = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
                final LinearLayout linearLayoutCancel = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
                linearLayoutCancel.setOnClickListener(new CancelDialogListener2(this,dialog));
                final LinearLayout mirror = (LinearLayout) dialog.findViewById(R.id.linear_flip);
                mirror.setOnClickListener(new FlipListener(this, dialog, item));
                linearLayoutEffect.setOnClickListener(new OpenInputListener(this, dialog, item));
                linearLayoutAddPhoto.setOnClickListener(new StartPhotoPickClickListener(this,dialog));
            } else {
                final Dialog dialogConfirm = new Dialog(this);
                dialogConfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogConfirm.setContentView(R.layout.dialog_delete);
                dialogConfirm.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogConfirm.setCanceledOnTouchOutside(false);
                final Button imageviewYes = (Button) dialogConfirm.findViewById(R.id.imageviewYes);
                final Button imageviewNo = (Button) dialogConfirm.findViewById(R.id.imageviewNo);
                imageviewYes.setOnClickListener(new RemoveItemListener2(this,item,dialogConfirm));
                imageviewNo.setOnClickListener(new DismissDialogListener3(this,dialogConfirm));
                dialogConfirm.show();
            }
        }
    }

  /**
   * The file is written to DCIM/<app name>, is named from AppConstants.fileName, and replaces a file
   * of that name.
   */
  public boolean saveToGallery(final String fileName, final int padCanvas, final Bitmap saveBitmap) {
        // Builds the folder path from the app name string under DCIM on external storage.
        final String folder = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";
      boolean success = true;
        try {
            final File directory = new File(folder);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final File f = new File(folder, AppConstants.fileName + ".png");
            final Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            f.createNewFile();
            final FileOutputStream fo = new FileOutputStream(f);
            // The whole PNG is compressed into memory first and then written in one call; quality
            // 100 has no effect on PNG, which is lossless.
            saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            fo.write(bytes.toByteArray());
            fo.close();
            // The media scan is broadcast only after the file is closed, so the gallery indexes a
            // complete file; on IOException the method skips it and returns false.
            sendBroadcast(mediaScanIntent);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            success = false;
        } catch (final IOException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Reads textEdit, not the dialog's mainEditText, and adds its text as a new selected text
     * sticker near the center of the canvas.
     */
    public  void applyText()
    {
        stickerView.setDrawMode(false);
        final String text = textEdit.getText().toString();
        // Empty or null text shows a message and adds nothing.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show(); }
        else {

            final int px = canvasSize.x / 2;
        final int py = canvasSize.y / 2;
            final Resources res=getResources();
        // The text color is the "color_2" preference that openColorPicker writes in text mode.
        final int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
        // 35 dp in pixels, e.g. 105 at density 3.0.
        final int drawableSize = (int)(35.0f * density);
            textSticker=new TextSticker(text, fontPath, drawableSize, color, colorToHex(color), res, this.getBaseContext());
            textSticker.setSelected(true);
            textSticker.setBorderVisible(true);
            stickerView.addItem(textSticker);
            // Example: a 1080 by 1920 canvas at density 3.0 gives px 540, py 960 and size 105, so
            // the rectangle is left 330, top 910, right 640, bottom 960.
            stickerView.applyItemEffect(this, new RectF(px-drawableSize*2, py - 50, px + 100, py), null);
            stickerView.invalidate();
        }
    }

    @Override
    public void onEmojiSelected(int rId) {
        // With useSticker set, the chosen resource goes to onMarkerSelected instead of becoming a
        // new emoji item.
        if (useSticker) {
            stickerView.onMarkerSelected(rId);
        } else {
            final StickerItem item = new StickerItem(BitmapFactory.decodeResource(getResources(), rId), getResources());
            stickerView.addItem(item);
                item.setBorderVisible(false);
                // Marking the item as a sticker makes onItemSelected offer only deletion for it
                // and keeps relayoutStickers from moving it into a slot.
                item.setSticker(true);
                // The frame photo's width and height are handed to applyStickerEffect.
                final int[] imageParams = {stickerView.getPhoto().getWidth(), stickerView.getPhoto().getHeight() };
                stickerView.applyStickerEffect(this, true, imageParams);
                if (emojiDialog.isShowing())
                {
                    emojiDialog.dismiss();
                }
            }
        stickerView.invalidate();
    }

    @Override
    public void onTextColorSelected(final int color) {
         // This palette color is a marker that opens a custom color picker, starting at red, in
         // place of being used as the text color.
         if(Color.parseColor("#123123")==color)
         {
             final yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorListener(this));
             ambilWarnaDialog.show();
         }
         else
         mainEditText.setTextColor(color);
    }
    @Override
    public void onBackgroundColorSelected(final int color) {
        // Opacity is reset to fully opaque before every background change, so the reset does not
        // repaint the new background with the old one's alpha rule (a transparent one as black).
        seekbarOpacity.setProgress(255);
        // This palette color opens a custom picker for the background, starting at red; the next
        // marker color makes the background transparent.
        if(Color.parseColor("#f2f1f0")==color)
        {
            final yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorListener(this));
            ambilWarnaDialog.show();
        }
        else if(Color.parseColor("#123123")==color)
        {
            textBackgroundColor=Color.TRANSPARENT;
            mainEditText.setBackgroundColor(Color.TRANSPARENT);
        }
        else {
            textBackgroundColor=color;
            mainEditText.setBackgroundColor(color);
        }
    }
    /**
     * Setup order matters: the canvas gets its photo and layout before the background is built,
     * because maskWithDrawable reads the canvas photo.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editor3);
        textBackgroundColor=Color.TRANSPARENT;
        AppConfig.editorOpened = true;
        // The interstitial is created before loadAd, which dereferences it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener3(this));
        loadAd();
        try {
        // Failures while loading the native banner are ignored. Without a network, the banner's
        // height is set to 0 so it takes no space.
        if (AppConfig.isNetworkAvailable(getApplicationContext())) {
            adView = (NativeExpressAdView) findViewById(R.id.adView);
            AdRequest adRequest=new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            adView.loadAd(adRequest);
        } else {
            adView = (NativeExpressAdView) findViewById(R.id.adView);
            adView.getLayoutParams().height = 0;
        }
        }catch (final Exception e)
        {

        }
        context = this;
        frameLayouts = new FrameData();
        // Creates the work and temp folders from AppConfig paths when they are missing.
        saveDir = new File(AppConfig.workDirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        final File file = new File(AppConfig.tempDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        frameLayout = findViewById(R.id.include_layout_style);
        frameId = 0;
        // The "type" extra is read only when "frame" is present; otherwise frameId stays 0 and no
        // frame photo is set here.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("frame")) {
            collageType= bundle.getInt("type");
            frameId = bundle.getInt("frame");
        }

        stickerView = (CollageCanvasView) findViewById(R.id.stickeViewPath);
        stickerView.setActionListener((ObjectIndexCallbackE)this);
        stickerView.setClickListener((IntPairCallbackE)this);
        // The "color_1" preference, written by openColorPicker in stroke mode, is the drawing
        // stroke color.
        int donorColor=PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        stickerView.setStrokeColor(donorColor);
        sizeSeek= (SeekBar) findViewById(R.id.dummy2);
        // The brush size seek bar runs from 0 to 50 and starts at 10.
        sizeSeek.setMax(50);
        sizeSeek.setProgress(10);
        sizeSeek.setOnSeekBarChangeListener(new SizeSeekListener(this));
        textureLayout = findViewById(R.id.include_layout_texture);
        stickerLayout=findViewById(R.id.include_layout_sticker);
        textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);
        texturesContainer = (LinearLayout) findViewById(R.id.containerTextures);
        populateTextures();
        textureLayout.setVisibility(View.GONE);
        drawLayout = findViewById(R.id.dummy3);
        final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // canvasSize holds the full display size, not the size of the canvas view.
        canvasSize = getDisplaySize(display);
        final Bitmap emptyBitmap = decodeBitmap(R.drawable.btn_add_photo, false);
        // A frameId of 0 means no frame was passed in, so the canvas keeps whatever photo
        // setLayout gives it.
        if (frameId != 0) {
            frameBitmap = decodeBitmap(frameId, true);
            stickerView.setPhoto(frameBitmap);
            stickerView.invalidate();
        }

        textEdit = (EditText) findViewById(R.id.textEdit);
        setupTextListeners();
        stickerList.clear();
        textLayout = (LinearLayout) findViewById(R.id.linearText);
        textLayout.setVisibility(View.INVISIBLE);
        // Passes the add-photo button bitmap and the display size along with the frame id.
        stickerView.setLayout(frameId, emptyBitmap, canvasSize);
        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        density = metrics.density;
        // Starts with a random texture; the one texture named in the check is replaced by another,
        // so it never appears as the starting background.
        int texture = randomItem(FrameData.textures);
        if (texture == R.drawable.text_font_12)
            texture = R.drawable.texture_final_1;
        textureRes = texture;

        // The texture is cut to the frame's opaque area and given a shadow before it becomes the
        // canvas background.
        stickerView.setBackground(blurShadow(maskWithDrawable(textureRes)));
        stickerView.invalidate();
        LinearLayout linears= (LinearLayout) findViewById(R.id.linear_frame);
        // Fills the frame strip, passing the collage type from the intent, with the activity as
        // the selection listener.
        StickerStripBuilder.populateStickerStrip(this, linears, this, collageType);
    }

    public void onClickBack(final View v){

        hidePanels();
    }

    // Draws the texture and clears it wherever the frame photo is transparent
    protected Bitmap maskWithDrawable(final int drawableId) {
        // The texture is stretched to exactly the photo's width and height.
        final Bitmap photo = stickerView.getPhoto();
        final int w1 = photo.getWidth();
        final Rect r1 = new Rect(0, 0, w1, photo.getHeight());
        final BitmapDrawable bd = (BitmapDrawable)getResources().getDrawable(drawableId);
        final Bitmap resizedb = Bitmap.createBitmap(r1.width(), r1.height(), Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(resizedb);
        bd.setBounds(r1);
        bd.draw(c);
        // Allocates two int arrays of width times height, e.g. 4 MB each for a 1000 by 1000 photo.
        final int[] allpixels = new int[r1.width() * r1.height()];
        final int[] mask = new int[allpixels.length];
        photo.getPixels(allpixels, 0, r1.width(), 0, 0, r1.width(), r1.height());
        resizedb.getPixels(mask, 0, r1.width(), 0, 0, r1.width(), r1.height());
        // A texture pixel is cleared only where the photo pixel is exactly 0, all of alpha, red,
        // green and blue; a transparent pixel holding any color bits keeps the texture.
        for (int i = 0; i < allpixels.length; i++){
            if (allpixels[i] != 0)continue;mask[i] = 0;
        }
        resizedb.setPixels(mask, 0, r1.width(), 0, 0, r1.width(), r1.height());
      return resizedb;
    }

    /**
     * Same masking as maskWithDrawable, but with a single solid color c in place of a texture.
     */
    protected Bitmap fillWithColor(final int c) {
        final Bitmap photo = stickerView.getPhoto();
        final int w1 = photo.getWidth();
        final Rect r1 = new Rect(0, 0, w1, photo.getHeight());
        final Bitmap resizedb = Bitmap.createBitmap(r1.width(), r1.height(), Bitmap.Config.ARGB_8888);
        final Canvas c1 = new Canvas(resizedb);
        c1.drawColor(c);
        final int[] allpixels = new int[r1.width() * r1.height()];
        final int[] mask = new int[allpixels.length];
        photo.getPixels(allpixels, 0, r1.width(), 0, 0, r1.width(), r1.height());
        resizedb.getPixels(mask, 0, r1.width(), 0, 0, r1.width(), r1.height());
        for (int i = 0; i < allpixels.length; i++){
            if (allpixels[i] == 0)
                mask[i] = 0;
            }

        resizedb.setPixels(mask, 0, r1.width(), 0, 0, r1.width(), r1.height());
        return resizedb;
    }

    /**
     * Static, so it is shared by every instance of this activity; onCreate sets it to
     * AppConfig.workDirPath.
     */
    private static File saveDir;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any non-OK result sets the canceled result code and ignores the request code.
        // Request 100 comes from openPhotoPicker.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Loads the "path" extra through PictureLoadWithMessageTask; a missing extra is
                // ignored.
                case 105:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        final String savePath = data.getStringExtra("path");
                        if (savePath != null)
                            new PictureLoadWithMessageTask(this, savePath).execute(savePath);
                    }
                    break;
                case 100:
                    if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("path") != null){
                        new LocalPictureLoadTask(this).execute(data.getStringExtra("path"));
                    }
                    break;
                case 101:
                    // The catch also covers null data or extras, which throw NullPointerException
                    // before "savepath" is read.
                    try{
                        final String savePath = data.getExtras().getString("savepath");
                        if (savePath != null) {
                            new PictureLoadTask(this, savePath).execute(savePath);
                        }
                    }catch (final Exception e) {
                        e.printStackTrace();
                    }break;
                case 200:
                    boolean con = true;
                    if (data != null) {
                        final Bundle ex_value = data.getExtras();
                        if (ex_value != null) {
                            con = ex_value.getBoolean("bitmapchanged");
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
        hidePanels();
    }
    @Override
    public void onClick(final View v) {
        // Each panel button toggles its own panel and hides the others, so at most one bottom
        // panel is open after the button runs.
        if (v.getId() == R.id.imageViewDraw){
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
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                drawLayout.startAnimation(anim);
            }
        }
        else if (v.getId() == R.id.imageViewSticker){
            // The sticker button opens the emoji dialog rather than showing stickerLayout.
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


        }
        else if (v.getId() == R.id.imageViewDoneEmoji)
        {
            stickerLayout.setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.imageViewFrame) {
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

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                frameLayout.startAnimation(anim);
            }
        }
        else if (v.getId() == R.id.imageViewTexture){
            stickerView.setDrawMode(false);
            if(textureLayout.getVisibility() == View.VISIBLE)
                textureLayout.setVisibility(View.GONE);
            else{
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                textureLayout.startAnimation(anim);
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }
        }
        else if (v.getId() == R.id.imageView_DoneColor){
            textureLayout.setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.imageViewText){
            stickerView.setDrawMode(false);

            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            }
            else
            {
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showTextDialog();
            }
        }
        else if (v.getId() == R.id.dummy8){
            // Undo and redo switch draw mode on first, so they act on the drawing.
            stickerView.setDrawMode(true);
            stickerView.undo();
        }
        else if( v.getId() == R.id.dummy10) {
            stickerView.setDrawMode(true);
            stickerView.redo();}
        else if (v.getId() == R.id.dummy12){
            stickerView.setDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
        }
        else if (v.getId() == R.id.dummy4) {
            // Switches draw mode on and toggles the brush size bar between VISIBLE and INVISIBLE,
            // so it keeps its space in the layout.
            stickerView.setDrawMode(true);
            if (sizeSeek.isShown()) {
                sizeSeek.setVisibility(View.INVISIBLE);
            } else {
                sizeSeek.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            // isTextColorMode false makes openColorPicker edit "color_1", the stroke color.
            stickerView.setDrawMode(true);
            isTextColorMode = false;
            openColorPicker();
        }

        else if (v.getId() == R.id.imageViewDone) {
            // applyText runs first; the panel then slides away and the text-type panel opens even
            // when the text was empty.
            applyText();
            textLayout.setVisibility(View.INVISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end);
            textLayout.startAnimation(anim);
            textTypeLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.colorText) {
            stickerView.setDrawMode(false);
            // isTextColorMode true makes openColorPicker edit "color_2", the text color that
            // applyText uses.
            isTextColorMode = true;
            openColorPicker();
        } else if (v.getId() == R.id.imgTextDone) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imageViewSave){
            // Any exception while checking, capturing or saving is caught and ignored, so no
            // message is shown in that case.
            try{
            // stickerCounter starts at 1 and counts the placed photos, so saving is allowed
            // only once at least as many photos have been placed as the frame has markers.
            // Example: with 3 markers, the counter must reach 4.
            if(stickerCounter>stickerView.getMarkerCount())
            {
                if (captureCanvas() != null) {
                    saveImage(captureCanvas());
                }else {
                    Toast.makeText(this,"Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();

                }
            }else {
                Toast.makeText(this,"Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            }

            }catch (final Exception ex){

            }
        }
    }

    @Override
    protected void onDestroy(){
        try {
            // Removes the temp folder under external storage when the activity is destroyed; any
            // failure is ignored.
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
        }catch (final Exception e)
        {

        }
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // The ad view is paused before super.onPause and resumed after super.onResume, matching
        // the lifecycle in both directions.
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
}
