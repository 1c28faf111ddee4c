/*
 * Runs a collage editor in which a frame bitmap sits over a textured, shadowed backdrop inside a
 * FrameCanvasView, and the user fills the frame's slots with photos and adds stickers, text and
 * freehand drawing. A tap on a slot reaches onHotspotTapped, which records a one-based slot ID and
 * opens the gallery picker. Results come back through onActivityResult, which passes them by
 * request code to background tasks. Photos are placed by mapping slot centres and slot polygons
 * from FrameData into screen space. Those polygon loops depend on scaleX and scaleY, which
 * mapToCanvas writes, so it has to run first. Toolbar clicks switch the bottom panels, and Save
 * requires photoCount to exceed the canvas hotspot count before it captures the view and hands the
 * bitmap to SavePhotoTask5.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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

/**
 * Receives its own toolbar clicks, frame picks from the image strip, and item and slot callbacks
 * from stickerView. The editing state those handlers share lives in the instance fields below.
 */
public class CollageActivity extends Activity implements View.OnClickListener, FrameSelectionListener, IntPairCallbackB, ObjectIndexCallbackB {

	/**
	 * Created in onCreate from AppConfig.workDirPath if missing; static, so every instance of the
	 * activity shares it.
	 */
	private static File workDir;
	public static String frameImgQuery = "tFrameImg.php?wallpaper_app";

	private GridView emojiGridView;
	private Dialog emojiDialog;
	/**
	 * Eleven category buttons in the emoji dialog; showEmojiPicker looks each one up again and
	 * gives each its own click listener.
	 */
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


	private ArrayList<StickerItem> selectedItems = new ArrayList<StickerItem>();
	/**
	 * Canvas view holding the frame, the photo, sticker and text items, and the drawing layer; its
	 * contentBounds supplies the margins used by every coordinate mapping here.
	 */
	FrameCanvasView stickerView;
	/** Scale from the frame bitmap to screen coordinates **/
	private float scaleX;
	/**
	 * Both scales are overwritten on each mapToCanvas call, so the path loops always read the
	 * scale from the most recent mapping.
	 */
	private float scaleY;
	/**
	 * Display size from onCreate; used as the target size in mapToCanvas and as the maximum size
	 * when BitmapLoader decodes a picked photo.
	 */
	private Point screenSize;
	private SeekBar sizeSeekBar;
	/**
	 * Bottom panels shown and hidden by onClick and closed one at a time, in a fixed order, by
	 * handleBackNavigation.
	 */
	private View drawPanel;
	private LinearLayout textPanel;
	private View texturePanel;
	private View stickerPanel;
	private View framePanel;
	private LinearLayout textureContainer;
	EmojiAdapter emojiAdapter;
	private EditText textInput;
	private String fontName;
	private TextSticker textSticker;
	/**
	 * Drawable ID of the backdrop texture, picked at random in onCreate.
	 */
	int textureResId;
	private float density;
	/**
	 * Drawable resource ID of the current frame, 0 when the launching intent names none;
	 * onFrameChanged compares against it to skip reloading the same frame.
	 */
	int frameId;
	private LinearLayout textTypePanel;
	ProgressDialog progressDialog;
	/**
	 * Placeholder image handed to stickerView.setFrame in onCreate.
	 */
	private Bitmap addPhotoBitmap;
	boolean isFirstLoad = true;
	/**
	 * Decides in onEmojiSelected whether a picked emoji goes to stickerView.onPageChanged or
	 * becomes a new sticker item.
	 */
	boolean isPhotoMode = false;
	private int frameType;
	/**
	 * One-based slot ID from onHotspotTapped; addStickerFromPath and placeStickerInPath subtract
	 * one to index the slot tables.
	 */
	private int selectedPosition;
	/**
	 * Chooses which preference openColorPicker starts from: true reads color_2 (text), false reads
	 * color_1 (drawing).
	 */
	boolean useSecondaryColor;
	StickerItem selectedSticker;
	/**
	 * Saved by onItemSelected; placeStickerInPath tests whether this point falls inside the frame
	 * outline, so it must be set before that method runs.
	 */
	private TouchState touchPoint;
	private String[] loveTexts = {"Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love",
			"Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love",
			"Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love","Love",
			"Love","Love"};

	/**
	 * Created in onCreate. Slot centres come from this instance, while slot polygons come from the
	 * static FrameData.getSlotPaths.
	 */
	private FrameData frameData;
	/**
	 * Reset to 1 whenever the text editor opens, matching the centred gravity set on the edit
	 * field at the same time.
	 */
	int alignMode = 1;
	boolean bitmapChanged;
	int strokeWidth;
	ProgressHelper flipProgress;
	String savePath;
	/**
	 * Font paths relative to the assets folder, in the form Typeface.createFromAsset accepts.
	 */
	String[] fontAssetPaths = { 
		"fonts/typeface_font_1.ttf",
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

	Bitmap sourceBitmap;

	/**
	 * Picks one element with a fresh Random per call. An empty array throws
	 * IllegalArgumentException, because nextInt(0) rejects a zero bound.
	 */
	public static int pickRandom(int[] array) {
		Random rand = new Random();
		return array[rand.nextInt(array.length)];
	}
	/**
	 * RGB_565 stores two bytes per pixel and has no alpha channel. inDither softens the banding
	 * that the reduced colour depth causes.
	 */
	private Bitmap loadBitmapResource(int resId, boolean isScaledDown) {
		BitmapFactory.Options loadOptions = new BitmapFactory.Options();
		loadOptions.inDither = true;
		loadOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		// With inScaled true the decoder scales the resource to the screen density; with false the
		// bitmap keeps its stored pixel size.
		if (isScaledDown) {
			loadOptions.inScaled = true;
		} else {
			loadOptions.inScaled = false;
		}
		Bitmap loadedBitmap = BitmapFactory.decodeResource(getResources(),resId, loadOptions);
		return loadedBitmap;
	}
	/**
	 * Ubhais negates y, mirroring top to bottom, and Aaadis negates x, mirroring left to right.
	 * Any other mode returns the same object unchanged. The mirrored copy is a new bitmap and the
	 * source is not recycled.
	 */
	public static Bitmap flipBitmap(Bitmap source, FlipMode6 type) {
		Matrix matrix = new Matrix();
		if (type == FlipMode6.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (type == FlipMode6.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return source;
		}
		source = Bitmap.createBitmap(source, 0, 0, source.getWidth(),source.getHeight(), matrix, true);
		return source;
	}

	/**
	 * Draws a view into a new ARGB_8888 bitmap, which keeps transparency. A view with no measured
	 * height yet is measured and laid out at the origin first. An already measured view is drawn
	 * at its current size and position.
	 */
	public static Bitmap captureView(View v) {
		Bitmap bitmap;

		if (v.getMeasuredHeight() <= 0) {
			v.measure(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return bitmap;
	}

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Uses the given view's window token, so the view must be attached to a window for the
	 * keyboard to close; flag 0 applies no extra conditions.
	 */
	public static void hideKeyboard(Context ctx, View view) {
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Adds a freshly picked photo to the tapped slot. The photo is decoded no larger than the
	 * screen, clipped to the slot polygon scaled into screen space, and the slot is marked used.
	 * photoCount rises by one per call.
	 */
	void addStickerFromPath(String path) {
		float[][] ps = frameData.getSlotCenters(frameId);
		float[][][] framePaths = FrameData.getSlotPaths(frameId);
		Path clipPath = new Path();
		// selectedPosition is one-based, as it comes from onHotspotTapped. Slot 1 reads row 0 of the
		// point and path tables, and a value of 0 would index -1 and throw.
		float psx1 = ps[selectedPosition - 1][0];
		float psy1 = ps[selectedPosition - 1][1];
		// Both corners come from the same slot centre, so the rectangle has zero width and height
		// in frame coordinates and only pins the centre point.
		float psx2 = ps[selectedPosition - 1][0];
		float psy2 = ps[selectedPosition - 1][1];
		Bitmap bitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
		// mapToCanvas runs here, before the polygon loop, because the loop reads the scaleX and
		// scaleY it writes.
		RectF rect = mapToCanvas(screenSize, new RectF(psx1 - 0, psy1 - 0, psx2 + 0, psy2 + 0));
		boolean firstMove = true;
		float[][] path2 = framePaths[selectedPosition - 1];
		// The first vertex starts the path and the rest extend it; the path is not closed
		// explicitly, but a fill or clip treats it as closed.
		for (int i = 0; i < path2.length; i++) {
			if (firstMove) {
				// Each vertex is scaled from frame pixels and shifted by the content bounds'
				// top-left. With scale 2 and offset (40, 160), the vertex (50, 30) becomes (140,
				// 220).
				clipPath.moveTo(path2[i][0] * scaleX + stickerView.contentBounds.left, path2[i][1] * scaleY + stickerView.contentBounds.top);
				firstMove = false;
			} else {
				clipPath.lineTo(path2[i][0] * scaleX + stickerView.contentBounds.left, path2[i][1] * scaleY + stickerView.contentBounds.top);
			}
		}
		StickerItem item = new StickerItem(bitmap, getResources());
		item.setRect(new RectF(psx1 - 0, psy1 - 0, psx2 + 0, psy2 + 0));
		item.setSticker(false);
		item.setImagePath(path);
		item.setSelected(false);
		stickerView.addItem(item);
		// The mapped rectangle and the clip path go to stickerView together with the item just
		// added.
		stickerView.applyToItem(getBaseContext(), rect, clipPath);
		// Hotspot indices are zero-based, hence the minus one on the one-based slot ID.
		stickerView.markHotspotUsed(selectedPosition - 1);
		// setCount receives the count before this photo, and photoCount rises by one. The
		// assignment below writes back the value photoCount already holds, so each call adds
		// exactly one.
		stickerView.setCount(photoCount++);
		photoCount = photoCount++;
	}

	/**
	 * Replaces the photo item that was tapped with a newly picked photo in the same slot. The
	 * replacement happens only if the saved touch point lies inside frameOutlinePath. selectedItem
	 * must be a StickerItem, because it is cast without a check.
	 */
	void placeStickerInPath(String path, Path frameOutlinePath, Object selectedItem) {
		float[][] ps = frameData.getSlotCenters(frameId);
		// The "+" tapped last may lie past the slots of a frame picked since then.
		int slotIndex = Math.min(selectedPosition, ps.length) - 1;
		// Example of the clamp: selectedPosition 5 on a frame with 3 slots gives slotIndex 2, the
		// last row.
		float psx1 = ps[slotIndex][0];
		float psy1 = ps[slotIndex][1];
		float psx2 = ps[slotIndex][0];
		float psy2 = ps[slotIndex][1];
		Bitmap bitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
		RectF rect = mapToCanvas(screenSize, new RectF(psx1 - 0, psy1 - 0, psx2 + 0, psy2 + 0));
		Region r = new Region();
		RectF rectF = new RectF();
		frameOutlinePath.computeBounds(rectF, true);
		// Region.setPath needs a clip region. The path's bounds, truncated to whole pixels, serve
		// as that clip, so the region covers the path's interior.
		r.setPath(frameOutlinePath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
		for (int i = 0; i < ps.length; i++) {
			// The test does not depend on i, so the loop either replaces the item on its first
			// pass and breaks, or passes over every slot without effect.
			if (r.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
				StickerItem item = new StickerItem(bitmap, getResources());
				item.setRect(new RectF(psx1 - 0, psy1 - 0, psx2 + 0, psy2 + 0));
				// Any effect already on the old item is carried over. When it has none,
				// createItemState is asked for one, and a non-null result is set on the new item
				// after it is added.
				StickerEffect effect = ((StickerItem) selectedItem).getEffect();
				if (effect == null) {
					effect = stickerView.createItemState(selectedItem);
				}
				// The old item leaves the list before the new one is added, so the slot never
				// holds both.
				stickerView.getItems().remove(selectedItem);
				item.setImagePath(path);
				item.setSticker(false);
				item.setSelected(false);
				stickerView.addItem(item);
				stickerView.applyToItem(getBaseContext(), rect, frameOutlinePath);
				if(effect!=null )item.setEffect(effect);
				break;
			}
		}
	}
	private void saveCollage(Bitmap bitmap) {

		// The capture goes to an AsyncTask, so saving runs off the UI thread. This activity is
		// passed as both constructor arguments.
		new SavePhotoTask5(this,this, bitmap).execute(new Void[0]);
	}
	private void setupTextWatcher() {
		// Listeners for text changes and for losing focus on the plain text field, the one
		// applyTextSticker reads.
		textInput.addTextChangedListener(new TextChangeWatcher(this));
		textInput.setOnFocusChangeListener(new FocusLostListener6(this));
	}  

	final void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}
	/**
	 * Builds one clickable row per texture in FrameData.textures. Previous rows are removed first,
	 * so repeated calls do not duplicate them.
	 */
	@SuppressLint("InflateParams") private void populateTextures() {
		if (textureContainer != null) {
			textureContainer.removeAllViews();
		}
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < FrameData.textures.length; ++i) {
			RelativeLayout rel = (RelativeLayout) vi.inflate(R.layout.row_texture, null);
			// The row ID is the texture's array index, which lets the shared click listener map a
			// tapped row back to FrameData.textures.
			rel.setId(i);
			rel.setOnClickListener(new FontColorClickListener(this));
			ImageView imageView = (ImageView) rel.findViewById(R.id.imageView9);
			imageView.setImageResource(FrameData.textures[i]);
			textureContainer.addView(rel);
		}
	}
	/**
	 * Size in physical pixels from the resource display metrics; this may differ from the
	 * screenSize field, which comes from the Display.
	 */
	final Point getDisplayPixelSize() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}
	private void openPhotoPicker() {
		Intent mediaPickIntent = new Intent(this, GalleryActivity.class);
		// Request code 100 sends the result to the case in onActivityResult that starts
		// LoadPictureTask7.
		startActivityForResult(mediaPickIntent, 100);
	}

	/**
	 * Re-lays the current photos onto the slots of frameAsset, in list order: the first photo goes
	 * to slot 0, the second to slot 1, and so on. Photos beyond the slot count are not re-added,
	 * so removeUnfinishedItems drops them; stickers and text stay.
	 */
	final void reapplyFrame(int frameAsset) {
		float[][] slotCenters = frameData.getSlotCenters(frameAsset);
		float[][][] paths = FrameData.getSlotPaths(frameAsset);
		// The items are copied before removeUnfinishedItems, so the loop reads a list that clearing
		// does not empty.
		ArrayList<Object> backup = new ArrayList<Object>(stickerView.getItems());
		stickerView.removeUnfinishedItems();
		int counter = 0;
		for (Object item : backup) {
			// Only photo items, meaning StickerItems not flagged as stickers, are re-laid;
			// everything else in the backup is skipped by this loop.
			if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
				StickerItem sticker = (StickerItem) item;
				// The guard uses the polygon count, and slotCenters is indexed with the same
				// counter, so both tables must hold a row for each slot.
				if (counter < paths.length) {
					float psx1 = slotCenters[counter][0];
					float psy1 = slotCenters[counter][1];
					float psx2 = slotCenters[counter][0];
					float psy2 = slotCenters[counter][1];
					RectF rect = mapToCanvas(screenSize, new RectF(psx1 - 0, psy1 - 0, psx2 + 0, psy2 + 0));
					Path p = new Path();
					boolean firstMove = true;
					float[][] path = paths[counter];
					for (int i = 0; i < path.length; i++) {
						if (firstMove) {
							p.moveTo(path[i][0] * scaleX + stickerView.contentBounds.left, path[i][1] * scaleY + stickerView.contentBounds.top);
							firstMove = false;
						} else {
							p.lineTo(path[i][0] * scaleX + stickerView.contentBounds.left, path[i][1] * scaleY + stickerView.contentBounds.top);
						}
					}
					// The existing item object is reused: only its rectangle changes, so its
					// bitmap and any effect stay attached.
					sticker.setRect(rect);
					sticker.setSelected(false);
					stickerView.addItem(sticker);
					stickerView.applyToItem(getBaseContext(), rect, p);
					stickerView.markHotspotUsed(counter);
					stickerView.invalidate();
					// counter ends at the number of photos placed. Four photos on a three-slot
					// frame place three, leaving counter 3 and photoCount 4.
					counter++;
				}
			}
		}
		// Photos that found no slot are gone, so Save counts only those placed.
		photoCount = counter + 1;
	}

	/**
	 * %X prints a negative int as its unsigned two's-complement value, and 6 is only a minimum
	 * width. 0xFFF31919 therefore gives "#FFF31919", with alpha, while 0x00123456 gives "#123456".
	 */
	private String toHexColor(int color) {
		return String.format("#%06X", 0xFFFFFFFF & color);
	}
	/**
	 * Draw mode is turned off first. Then the first panel found on screen, checked in a fixed
	 * order, is hidden, and the activity only goes back when none is shown. isShown also needs
	 * every ancestor to be visible.
	 */
	private void handleBackNavigation() {
		stickerView.setDrawMode(false);
		stickerView.setDrawMode(false);
		if (textPanel.isShown()) {
			textPanel.setVisibility(View.GONE);
		} else if (drawPanel.isShown()) {
			drawPanel.setVisibility(View.GONE);
		} else if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if (textTypePanel.isShown()) {
			textTypePanel.setVisibility(View.GONE);
		} else if (framePanel.isShown()) {
			framePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
	/**
	 * Renders stickerView at its current size into an ARGB_8888 bitmap. A view that has not been
	 * laid out has width 0, and createBitmap throws for that.
	 */
	private Bitmap captureCanvas() {
		Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		stickerView.draw(canvas);
		return bitmap;
	}
	/**
	 * Set to this activity in onCreate.
	 */
	Context appContext;

	/**
	 * Starts at 1, rises in addStickerFromPath, and is recomputed by reapplyFrame; the Save button
	 * compares it with stickerView.getHotspotCount().
	 */
	private int photoCount = 1;
	/**
	 * Decoded from the frameId resource in onCreate when frameId is nonzero.
	 */
	Bitmap frameBitmap;
	/**
	 * The full-screen text editor and its views are built anew each time showTextEditor runs, so
	 * these fields point to the latest dialog.
	 */
	Dialog textEditorDialog;
	GridView fontListGrid;
	FontAdapter fontAdapter;
	GridView colorGrid;
	ColorAdapter colorAdapter;
	GridView colorGrid1;
	StyledEditText mainEditText;
	LinearLayout colorsLayout;
	FontAdapter2 colorGridAdapter;
	private SeekBar opacitySeekBar;
	/**
	 * Transparent from onCreate onward until onBackgroundColorSelected changes it.
	 */
	int textBackgroundColor;
	ImageView toolKeyboardButton;
	ImageView toolFontButton;
	ImageView toolColorButton;
	ImageView toolTextureButton;
	ImageView toolAlignmentButton;
	ImageView toolDoneButton;
	/**
	 * Creates a new full-screen, cancelable dialog on every call and wires its tool buttons to
	 * listeners that receive this activity. The keyboard is forced open at the end.
	 */
	private void showTextEditor() {
		textEditorDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textEditorDialog.setContentView(R.layout.dialog_text);
		textEditorDialog.setCancelable(true);
		textEditorDialog.setCanceledOnTouchOutside(true);
		textEditorDialog.show();
		RelativeLayout rl = (RelativeLayout) textEditorDialog.findViewById(R.id.relativeBottom);
		LayoutParams lp = rl.getLayoutParams();
		// The bottom area gets half of ScreenDimens.screenHeight. A 1920-pixel height gives 960.
		lp.height = ScreenDimens.screenHeight / 2;
		toolKeyboardButton = (ImageView) textEditorDialog.findViewById(R.id.imageView_keyboard);
		toolFontButton = (ImageView) textEditorDialog.findViewById(R.id.imageView_font);
		toolColorButton = (ImageView) textEditorDialog.findViewById(R.id.imageView_color);
		toolTextureButton = (ImageView) textEditorDialog.findViewById(R.id.imageView_texture);
		toolAlignmentButton = (ImageView) textEditorDialog.findViewById(R.id.imageView_alighment);
		toolDoneButton = (ImageView) textEditorDialog.findViewById(R.id.imageView_dones);
		mainEditText = (StyledEditText) textEditorDialog.findViewById(R.id.mainEditText);
		fontListGrid = (GridView) textEditorDialog.findViewById(R.id.gv_font_list);
		colorGrid = (GridView) textEditorDialog.findViewById(R.id.gv_font_colors);
		colorGrid1 = (GridView) textEditorDialog.findViewById(R.id.gvColors1);
		colorsLayout = (LinearLayout) textEditorDialog.findViewById(R.id.linearColors1);
		opacitySeekBar = (SeekBar) textEditorDialog.findViewById(R.id.seekbarOpacity);
		mainEditText.setGravity(Gravity.CENTER);
		alignMode = 1;
		opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener2(this));
		toolDoneButton.setOnClickListener(new AddTextClickListener2(this));
		toolTextureButton.setOnClickListener(new ShowFontTabClickListener2(this));
		toolAlignmentButton.setOnClickListener(new CycleAlignmentClickListener2(this));
		toolColorButton.setOnClickListener(new ShowStickerTabClickListener2(this));
		toolFontButton.setOnClickListener(new ShowBackgroundTabClickListener(this));
		toolKeyboardButton.setOnClickListener(new ShowKeyboardClickListener3(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}


	/**
	 * Builds a new emoji dialog on every call. The adapter receives this activity as its callback,
	 * so a picked emoji arrives in onEmojiSelected, which dismisses this dialog.
	 */
	private void showEmojiPicker(){
		emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		emojiDialog.setContentView(R.layout.dialog_emoji);
		emojiDialog.setCancelable(true);
		emojiDialog.setCanceledOnTouchOutside(true);
		emojiGridView = (GridView) emojiDialog.findViewById(R.id.gv_emoji);
		emojiAdapter = new EmojiAdapter(this, R.layout.row_emoji, EmojiData.emojis, this);
		emojiGridView.setAdapter(emojiAdapter);
		emojiType1=(ImageView) emojiDialog.findViewById(R.id.emoji_type_1);
		emojiType2=(ImageView) emojiDialog.findViewById(R.id.emoji_type_2);
		emojiType3=(ImageView) emojiDialog.findViewById(R.id.emoji_type_3);
		emojiType4=(ImageView) emojiDialog.findViewById(R.id.emoji_type_4);
		emojiType5=(ImageView) emojiDialog.findViewById(R.id.emoji_type_5);
		emojiType6=(ImageView) emojiDialog.findViewById(R.id.emoji_type_6);
		emojiType7=(ImageView) emojiDialog.findViewById(R.id.emoji_type_7);
		emojiType8=(ImageView) emojiDialog.findViewById(R.id.emoji_type_8);
		emojiType9=(ImageView) emojiDialog.findViewById(R.id.emoji_type_9);
		emojiType10=(ImageView) emojiDialog.findViewById(R.id.emoji_type_10);
		emojiType11=(ImageView) emojiDialog.findViewById(R.id.emoji_type_11);

		emojiType1.setOnClickListener(new SelectOptionAClickListener(this));
		emojiType2.setOnClickListener(new SelectOptionBClickListener(this));
		emojiType3.setOnClickListener(new SelectOptionCClickListener(this));
		emojiType4.setOnClickListener(new SelectOptionDClickListener(this));
		emojiType5.setOnClickListener(new ToolEClickListener(this));
		emojiType6.setOnClickListener(new ToolFClickListener(this));
		emojiType7.setOnClickListener(new ToolGClickListener(this));
		emojiType8.setOnClickListener(new ToolHClickListener(this));
		emojiType9.setOnClickListener(new ToolIClickListener(this));
		emojiType10.setOnClickListener(new ToolJClickListener(this));
		emojiType11.setOnClickListener(new ToolKClickListener(this));


		emojiDialog.show();
	}

	/**
	 * Shows the interstitial only if one has finished loading; otherwise a load is requested and
	 * nothing is shown by this call.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	private InterstitialAd interstitialAd;
	/**
	 * Requires interstitialAd to exist, which onCreate ensures before calling this. The request is
	 * tagged for child-directed treatment.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}

	}

	/**
	 * Picking the frame that is already shown does nothing, but the frame panel closes either way.
	 * The image URL is looked up by SharedData.selectedIndex, not by the frameId argument. Any
	 * exception is swallowed.
	 */
	@Override
	public void onFrameChanged(int frameId) {
		if(this.frameId != frameId){
			this.frameId = frameId;
			try {
				if (AppConfig.isNetworkAvailable(getApplicationContext())) {
					// The frame image loads in the background. Its URL is cast from
					// SharedData.frameImages, so that list must hold Strings.
					new LoadFrameFromUrlTask(this).execute(new String[]{(String) SharedData.frameImages.get(SharedData.selectedIndex)});
				}else{
					Toast.makeText(getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {}
		}
		framePanel.setVisibility(View.GONE);
	}


	@Override
	public void onHotspotTapped(int index, int id) {
		// The index argument is not used. Only the one-based ID is kept, for the photo that comes
		// back from the picker.
		selectedPosition = id;
		textPanel.setVisibility(View.GONE);
		drawPanel.setVisibility(View.GONE);
		stickerView.setDrawMode(false);
		openPhotoPicker();

	}

	@Override
	public void onFontSelected(Object object) {
		// A new Typeface is created from the asset path on each pick; a bad path throws from
		// createFromAsset.
		Typeface font = Typeface.createFromAsset(getAssets(), object.toString());
		mainEditText.setTypeface(font);

	}

	/**
	 * Null is ignored. Photo items get an options dialog with effect, flip, change-photo and
	 * cancel actions. Any other item, such as a sticker or text, gets a delete prompt.
	 */
	@Override
	public void onItemSelected(Object item, TouchState touchpoint, int whichTouch) {
		if (item != null) {
			if (item instanceof StickerItem && !((StickerItem) item).isSticker()) {
				selectedSticker = (StickerItem) item;
				// Kept so that placeStickerInPath can check a replacement photo against the frame
				// outline later.
				touchPoint = touchpoint;
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.dialog_photo_options);
				// The dialog cannot be dismissed by back or by an outside tap; only its own
				// buttons close it.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout layoutEffect = (LinearLayout) dialog.findViewById(R.id.linear_effect);
				LinearLayout layoutChangePhoto = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
				LinearLayout layoutCancel = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
				layoutCancel.setOnClickListener(new DismissDialogClickListener2(this, dialog));
				LinearLayout layoutFlip = (LinearLayout) dialog.findViewById(R.id.linear_flip);
				layoutFlip.setOnClickListener(new CreateFlippedClickListener(this, dialog, item));
				layoutEffect.setOnClickListener(new OpenEditorClickListener4(this, dialog, item));
				layoutChangePhoto.setOnClickListener(new OpenCreationsClickListener2(this, dialog));
			} else {
				Dialog deletePrompt = new Dialog(this);
				deletePrompt.requestWindowFeature(Window.FEATURE_NO_TITLE);
				deletePrompt.setContentView(R.layout.dialog_delete);
				deletePrompt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				deletePrompt.setCanceledOnTouchOutside(false);
				Button yesBtn = (Button) deletePrompt.findViewById(R.id.imageviewYes);
				Button noBtn = (Button) deletePrompt.findViewById(R.id.imageviewNo);
				yesBtn.setOnClickListener(new DeleteItemClickListener(this, item, deletePrompt));
				noBtn.setOnClickListener(new DismissDialogListener6(this, deletePrompt));
				deletePrompt.show();
			}
		}
	}

	/**
	 * Writes the bitmap as PNG into DCIM/<app name>/ on external storage and broadcasts a media
	 * scan for the file. Returns false when a file or IO error occurs.
	 */
	public boolean saveBitmapToGallery(String title, int quality, Bitmap bitmap) {
		boolean isSaveSuccess = true;
		String path = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The name comes from AppConstants.fileName, so calls that see the same value write to
			// the same file, and FileOutputStream truncates any earlier content.
			File file = new File(path, AppConstants.fileName + ".png");
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			file.createNewFile();
			FileOutputStream fo = new FileOutputStream(file);
			// The whole PNG is encoded into memory before it is written; PNG is lossless, so the
			// quality value has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			fo.write(stream.toByteArray());
			fo.close();
			sendBroadcast(mediaScanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isSaveSuccess = false;
		} catch (IOException e) {
			e.printStackTrace();
			isSaveSuccess = false;
		}
		return isSaveSuccess;
	}

	/**
	 * Reads the plain textInput field, not the dialog's StyledEditText, and shows a toast when it
	 * is empty. Otherwise it adds a selected, bordered text item near the screen centre in the
	 * color_2 colour.
	 */
	public void applyTextSticker() {
		stickerView.setDrawMode(false);
		String textEntered = textInput.getText().toString();
		if(TextUtils.isEmpty(textEntered)){
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		}else{
			int x = screenSize.x / 2;
			int y = screenSize.y / 2;
			Resources res = getResources();
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			int color = pref.getInt("color_2", 0xFFF31919);
			// 35 density-independent pixels converted to pixels: at density 3 that is 105.
			int textSize = (int) (35 * density);
			textSticker = new TextSticker(textEntered, fontName, textSize, color, toHexColor(color), res, getBaseContext());
			textSticker.setSelected(true);
			textSticker.setBorderVisible(true);
			stickerView.addItem(textSticker);
			// On a 1080x1920 screen at density 3, x is 540 and y is 960, giving the rectangle
			// (330, 910, 640, 960).
			stickerView.applyToItem(this, new RectF((x - textSize * 2), y - 50, x + 100, y), null);
			stickerView.invalidate();
		}
	}

	@Override
	public void onEmojiSelected(int sticker) {
		if(isPhotoMode){
			stickerView.onPageChanged(sticker);
		}else{
			// The sticker is decoded with default options, so density scaling applies. It is
			// flagged as a sticker, which makes onItemSelected offer deletion instead of the photo
			// options.
			StickerItem item = new StickerItem(BitmapFactory.decodeResource(getResources(), sticker), getResources());
			stickerView.addItem(item);
			item.setBorderVisible(false);
			item.setSticker(true);
			// The foreground image's size goes to applyToLast, so stickerView must already hold a
			// foreground image.
			int[] loc={stickerView.getForegroundImage().getWidth(),stickerView.getForegroundImage().getHeight()};
			stickerView.applyToLast(this, true,loc);
			// emojiDialog must exist, which showEmojiPicker ensures; a call before it was ever
			// opened would throw here.
			if(emojiDialog.isShowing()){

				emojiDialog.dismiss();
			}

		}
		stickerView.invalidate();
	}

	@Override
	public void onTextColorSelected(int color) {
		// The value parsed from #123123 opens a custom picker starting at 0xFFFF0000 with alpha
		// editing. Because this value is reserved, it can never be applied directly as a text
		// colour.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, 0xFFFF0000, true, new TextColorListener4(this)).show();
		} else {
			mainEditText.setTextColor(color);
		}
	}

	/**
	 * #f2f1f0 opens the custom color dialog, and #123123 clears the background to transparent.
	 * Opacity resets to 255 in every case, first, so that the slider's repaint cannot undo the choice.
	 */
	@Override
	public void onBackgroundColorSelected(int color) {
		opacitySeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, 0xFFFF0000, true, new BackgroundColorListener4(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			textBackgroundColor = Color.TRANSPARENT;
			mainEditText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = color;
			mainEditText.setBackgroundColor(color);
		}
	}

	/**
	 * Stretches the drawable to the foreground image's size, then clears each texture pixel whose
	 * foreground pixel is 0. The result is a texture cut to the frame's shape. Two int arrays of
	 * width times height are held at once: a 1000x1600 image needs 6.4 MB for each.
	 */
	protected Bitmap maskBitmapWithDrawable(int resId) {
		Bitmap backdrop = stickerView.getForegroundImage();
		int width = backdrop.getWidth();
		Rect dstRect = new Rect(0, 0, width, backdrop.getHeight());
		
		BitmapDrawable bmd = (BitmapDrawable) getResources().getDrawable(resId);
		Bitmap dest = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(dest);
		bmd.setBounds(dstRect);
		bmd.draw(canvas);

		int[] pixel = new int[dstRect.width() * dstRect.height()];
		int[] bottomPixel = new int[dstRect.width() * dstRect.height()];
		backdrop.getPixels(pixel, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		dest.getPixels(bottomPixel, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		// Clear the texture wherever the frame is transparent
		for (int counter = 0; counter < pixel.length; counter++) {
			int pix = pixel[counter];
			// Only the exact value 0 counts; a transparent pixel with leftover colour bits, such
			// as 0x00FFFFFF, keeps the texture.
			if (pix == 0)
				bottomPixel[counter] = 0;
		}
		dest.setPixels(bottomPixel, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		return dest;
	}
	/**
	 * Same masking as maskBitmapWithDrawable, but the source is a solid colour, so the result is
	 * that colour in the frame's shape.
	 */
	protected Bitmap fillMaskWithColor(int color) {
		Bitmap backdrop = stickerView.getForegroundImage();
		int width = backdrop.getWidth();
		Rect dstRect = new Rect(0, 0, width, backdrop.getHeight());
		Bitmap dest = Bitmap.createBitmap(dstRect.width(),dstRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		canvas.drawColor(color);
		int[] pixel = new int[dstRect.width() * dstRect.height()];
		int[] bottomPixel = new int[dstRect.width() * dstRect.height()];
		backdrop.getPixels(pixel, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		dest.getPixels(bottomPixel, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		for (int counter = 0; counter < pixel.length; counter++) {
			int pix = pixel[counter];
			if (pix == 0)
				bottomPixel[counter] = 0;
		}
		dest.setPixels(bottomPixel, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
		
		return dest;
	}

	/**
	 * Request codes: 100 loads a picked photo from the "path" extra, and 105 swaps in the photo from
	 * the "path" extra. 101 runs FlipFrameTask on the "savepath" extra; a missing intent or extras
	 * throws there and is caught. 200 only reads "bitmapchanged". Any result other than RESULT_OK
	 * marks this activity's own result as canceled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean isBitmapChanged = true;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 200:
				if (data != null) {
					Bundle ext = data.getExtras();
					if (ext != null) {
						isBitmapChanged = ext.getBoolean("bitmapchanged");
					}
				}
				break;
			case 100: {
				if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
					new LoadPictureTask7(this).execute(new String[]{data.getStringExtra("path")});
				}
				break;
			}
			

			case 105: {
				if (resultCode == RESULT_OK && data != null) {
					String photoPath = data.getStringExtra("path");
					if (photoPath != null) {
						// The path is given both to the constructor and as the execute argument.
						new LoadPictureFrameTask2(this, photoPath).execute(new String[]{photoPath});
					}
				}
				break;
			}
			case 101: {
				try {
					String path = data.getExtras().getString("savepath");
					if (path != null) {
						new FlipFrameTask(this, path).execute(new String[]{path});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			default:
				break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}

	}
	@Override
	public void onBackPressed() {
		// The system back key and onClickBack share one routine, so both close panels before
		// leaving.
		handleBackNavigation();
	}
	@Override
	public void onClick(View ch) {
		// Toggles the draw panel. Opening it turns draw mode on, hides every other panel, and
		// slides the panel in with the end_top animation.
		if (ch.getId() == R.id.imageViewDraw) {
			if (drawPanel.isShown()) {
				stickerView.setDrawMode(false);
				drawPanel.setVisibility(View.GONE);
			} else {
				stickerView.setDrawMode(true);
				textPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				textTypePanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.VISIBLE);
				drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.end_top));
			}
		}else if(ch.getId() == R.id.imageViewSticker){
			stickerView.setDrawMode(false);
			if (stickerPanel.getVisibility() == View.VISIBLE) {
				stickerPanel.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				textTypePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				showEmojiPicker();

			}
		} else if (ch.getId() == R.id.imageViewDoneEmoji) {
			stickerPanel.setVisibility(View.GONE);
		} else if (ch.getId() == R.id.imageViewFrame) {
			stickerView.setDrawMode(false);
			try {
				if (AppConfig.isNetworkAvailable(getApplicationContext())) {
					if (framePanel.getVisibility() == View.VISIBLE) {
						framePanel.setVisibility(View.GONE);
					} else {
						textPanel.setVisibility(View.GONE);
						textTypePanel.setVisibility(View.GONE);
						texturePanel.setVisibility(View.GONE);
						drawPanel.setVisibility(View.GONE);
						stickerPanel.setVisibility(View.GONE);
						framePanel.setVisibility(View.VISIBLE);
						framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please Check Your Connection !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		} else if (ch.getId() == R.id.imageViewTexture) {
			stickerView.setDrawMode(false);
			if (texturePanel.getVisibility() == View.VISIBLE) {
				texturePanel.setVisibility(View.GONE);
			} else {
				texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
				textPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				textTypePanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.VISIBLE);
				drawPanel.setVisibility(View.GONE);
			}
		}else if (ch.getId() == R.id.imageView_DoneColor) {
			texturePanel.setVisibility(View.GONE);
		}
		else if (ch.getId() == R.id.imageViewText) {
			stickerView.setDrawMode(false);
			if (textPanel.getVisibility() == View.VISIBLE) {
				textPanel.setVisibility(View.GONE);
			}
			else {
				textTypePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.GONE);
				showTextEditor();
			}
		} else if (ch.getId() == R.id.dummy8) {
			stickerView.setDrawMode(true);
			stickerView.undo();
		} else if (ch.getId() == R.id.dummy10) {
			stickerView.setDrawMode(true);
			stickerView.redo();
		} else if (ch.getId() == R.id.dummy12) {
			stickerView.setDrawMode(false);
			if (drawPanel.isShown()) {
				drawPanel.setVisibility(View.GONE);
			}
		} else if (ch.getId() == R.id.dummy4) {
			stickerView.setDrawMode(true);
			if (sizeSeekBar.isShown()) {
				sizeSeekBar.setVisibility(View.INVISIBLE);
			} else {
				sizeSeekBar.setVisibility(View.VISIBLE);
			}
		} else if (ch.getId() == R.id.dummy6) {
			stickerView.setDrawMode(true);
			useSecondaryColor = false;
			openColorPicker();
		} else if (ch.getId() == R.id.imageViewDone) {
			applyTextSticker();
			textPanel.setVisibility(View.INVISIBLE);
			textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
			textTypePanel.setVisibility(View.VISIBLE);
		} else if (ch.getId() == R.id.colorText) {
			stickerView.setDrawMode(false);
			useSecondaryColor = true;
			openColorPicker();
		} else if (ch.getId() == R.id.imgTextDone) {
			textTypePanel.setVisibility(View.GONE);
		} else if (ch.getId() == R.id.imageViewSave) {
			try {
				// photoCount starts at 1 and rises by one for each photo added through
				// addStickerFromPath. Saving goes ahead only when it exceeds
				// stickerView.getHotspotCount(). For example, with 3 items, at least 3 photos must
				// have been added.
				if (photoCount > stickerView.getHotspotCount()) {
					if (captureCanvas() != null) {
						saveCollage(captureCanvas());
					} else {
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Same path as the system back key.
	 */
	public void onClickBack(View view) {
		handleBackNavigation();
	}

	/**
	 * The order matters. Views can only be found after setContentView. screenSize must be set
	 * before setFrame and any mapping. maskBitmapWithDrawable reads stickerView's foreground
	 * image, which this method sets only when frameId is nonzero.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage);
		textBackgroundColor = Color.TRANSPARENT;
		AppConfig.editorOpened = true;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdClosedListener5(this));
		// Loading starts at creation, so that a later showInterstitial can find an ad ready.
		loadInterstitial();
		
		// Online, the banner loads a child-directed request; offline, its height is set to 0,
		// which hides it while keeping the view. Exceptions are dropped.
		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				bannerAdView = (NativeExpressAdView) findViewById(R.id.adView);
				bannerAdView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
			} else {
				bannerAdView = (NativeExpressAdView) findViewById(R.id.adView);
				bannerAdView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		appContext = this;
		frameData = new FrameData();
		// The work and temp directories are created when missing; the result of mkdirs is not
		// checked.
		workDir = new File(AppConfig.workDirPath);
		if (!workDir.exists()) {
			workDir.mkdirs();
		}
		File cacheDir = new File(AppConfig.tempDirPath);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		
		framePanel = findViewById(R.id.include_layout_style);
		frameId = 0;
		// type and frame are read only when the extras contain "frame"; otherwise frameId stays 0
		// and frameType keeps its default of 0.
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("frame")) {
			frameType = extras.getInt("type");
			frameId = extras.getInt("frame");
		}
		stickerView = (FrameCanvasView) findViewById(R.id.stickeViewPath);
		// Registers this activity so that item taps reach onItemSelected and slot taps reach
		// onHotspotTapped.
		stickerView.setEventDispatcher(this);
		stickerView.setHotspotListener(this);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The drawing stroke starts at the kept color_1, with the same default 0xFFF31919 that
		// openColorPicker uses.
		int color_id = pref.getInt("color_1", 0xFFF31919);
		stickerView.setStrokeColor(color_id);
		sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		// Brush size range is 0 to 50, starting at 10.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		
		sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener3(this));
		texturePanel = findViewById(R.id.include_layout_texture);
		stickerPanel = findViewById(R.id.include_layout_sticker);
		textTypePanel = (LinearLayout) findViewById(R.id.include_layout_texttype);
		textureContainer = (LinearLayout) findViewById(R.id.containerTextures);
		populateTextures();
		texturePanel.setVisibility(View.GONE);
		drawPanel = findViewById(R.id.dummy3);

		screenSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
		addPhotoBitmap = loadBitmapResource(R.drawable.btn_add_photo, false);
		if (frameId != 0) {
			// Decoded without density scaling, so the bitmap keeps its stored pixel size, which
			// mapToCanvas divides by.
			frameBitmap = loadBitmapResource(frameId, false);
			stickerView.setForegroundImage(frameBitmap);
			stickerView.invalidate();
		}
		textInput = (EditText) findViewById(R.id.textEdit);
		setupTextWatcher();
		selectedItems.clear();
		textPanel = (LinearLayout) findViewById(R.id.linearText);
		textPanel.setVisibility(View.INVISIBLE);
		stickerView.setFrame( frameId, addPhotoBitmap, screenSize);
		density = getResources().getDisplayMetrics().density;
		// A random texture is chosen, and text_font_12 is swapped for texture_final_1.
		int randomTexture = pickRandom(FrameData.textures);
		if (randomTexture == R.drawable.text_font_12) {
			randomTexture = R.drawable.texture_final_1; 
		} 
		textureResId = randomTexture;
		// The texture is cut to the frame's shape, then blurShadow adds a black halo behind it
		// before it becomes the backdrop.
		Bitmap base = maskBitmapWithDrawable(textureResId);
		stickerView.setBackgroundImage(blurShadow(base));
		stickerView.invalidate();
		LinearLayout linear_frame = (LinearLayout) findViewById(R.id.linear_frame);
		
		// Fills the frame strip for frameType, with this activity as the listener that receives
		// onFrameChanged.
		ImageStripBuilder.populateImageStrip(this, linear_frame, this, frameType);
		
		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())){
				// Loads SharedData.selectedImage in the background when online; otherwise only a
				// toast appears.
				new LoadBitmapFromUrlTask(this).execute(new String[]{SharedData.selectedImage});
			} else{
				Toast.makeText(getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {}
	}

	/**
	 * Deletes the temp folder under external storage, ignoring any error, then destroys the banner
	 * before the superclass teardown.
	 */
	@Override protected void onDestroy() {
		try{
			FileUtils.deleteDirectory(Environment.getExternalStorageDirectory()+"/dcim/"+ AppConfig2.folderName + "/temp");}catch(Exception e){}
			if (bannerAdView != null) {
				bannerAdView.destroy();
			}
			super.onDestroy();
	}

	/**
	 * The banner is paused before the superclass call and resumed after it in onResume, so it
	 * follows the activity's visibility.
	 */
	@Override  public void onPause() {
		if (bannerAdView != null) {
			bannerAdView.pause();
		}
		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}
	private NativeExpressAdView bannerAdView;


	
	/**
	 * Maps a rectangle from frame-bitmap pixels to screen pixels. It also writes scaleX and
	 * scaleY, which the path loops in addStickerFromPath and reapplyFrame read, so it must run
	 * before those loops. It assumes equal margins on both sides, which is why the usable size
	 * subtracts twice contentBounds.left and twice contentBounds.top. Example: a 1080x1920 screen,
	 * contentBounds left 40 and top 160, and a 500x800 frame give a 1000x1600 canvas. That sets scaleX
	 * and scaleY to 2.0, so a left/top of (100, 50) maps to (240, 260).
	 */
	public RectF mapToCanvas(Point size, RectF innerRect) {
		RectF result = new RectF();
		Bitmap backdrop = stickerView.getForegroundImage();
		float targetwidth = size.x;
		float targetheight = size.y;
		int bitmapHeight = backdrop.getHeight();
		int bitmapWidth = backdrop.getWidth();
		int canvasHeight = (int) (targetheight - (2.0f * stickerView.contentBounds.top));
		int canvasWidth = (int) (targetwidth - (2.0f * stickerView.contentBounds.left));
		scaleY = (canvasHeight * 1.0f) / bitmapHeight;
		scaleX = (canvasWidth * 1.0f) / bitmapWidth;
		// The right and bottom edges are offset by contentBounds.right and contentBounds.bottom,
		// while left and top use contentBounds.left and contentBounds.top. A zero-size input
		// therefore maps to a zero-size output only when those offsets match.
		result.set(innerRect.left * scaleX + stickerView.contentBounds.left, innerRect.top * scaleY + stickerView.contentBounds.top, innerRect.right * scaleX + stickerView.contentBounds.right, innerRect.bottom * scaleY + stickerView.contentBounds.bottom);
		return result;
	}
	/**
	 * The caller sets useSecondaryColor before this runs: false for the draw tool and true for the
	 * text color button. The dialog starts at the kept colour, with alpha editing on.
	 */
	public void openColorPicker() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		boolean supportsAlpha = true;
		int initialColor;
		if (useSecondaryColor) {
			initialColor = pref.getInt("color_2", 0xFFF31919);
		} else {
			initialColor = pref.getInt("color_1", 0xFFF31919);
		}
		// The listener receives the preferences object together with this activity, so the chosen
		// colour is handled against the same preferences this method reads.
		AmbilWarnaDialog picker = new AmbilWarnaDialog(this, initialColor, supportsAlpha, new ColorSavePrefsListener(this,pref));
		picker.show();
	} 

	/**
	 * Draws a blurred, solid-black copy of the source's alpha shape and then the source itself on
	 * top, giving a drop-shadow halo. The output has the source's size, so any part of the halo
	 * past the edges is cut off.
	 */
	public Bitmap blurShadow(Bitmap source) {
		Bitmap shadow = Bitmap.createBitmap(source.getWidth(), source.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas shadowCanvas = new Canvas(shadow);
		shadowCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint blurPaint = new Paint();
		float radius = 15.0f;
		// SOLID keeps the shape's interior fully opaque and blurs only outward, with a radius of
		// 15 pixels.
		blurPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID));
		int[] offset = new int[2];
		// Because the blur grows past the source's edges, extractAlpha reports through offset
		// where the mask's top-left lies relative to the source, and the mask is drawn at that
		// offset.
		Bitmap shadowOnly = source.extractAlpha(blurPaint, offset);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		shadowCanvas.drawBitmap(shadowOnly, offset[0], offset[1], shadowPaint);
		// The mask is no longer needed once it is drawn, so its pixel memory is released right
		// away.
		shadowOnly.recycle();
		shadowCanvas.drawBitmap(source, 0, 0, null);
		return shadow;
	}
}
