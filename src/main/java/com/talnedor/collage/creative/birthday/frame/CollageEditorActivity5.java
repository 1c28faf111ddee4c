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
import java.util.List;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity is itself the callback target for its canvas view (set as event dispatcher and
 * hotspot listener in onCreate) and for the emoji adapter, so selections, hotspot taps and frame
 * changes all arrive as calls on this object.
 */
public class CollageEditorActivity5 extends Activity implements View.OnClickListener, FrameSelectionListener, IntPairCallbackB, ObjectIndexCallbackB
{
	
	
    public static String apiPath = "MixingApp/api/ge";
	EmojiAdapter emojiAdapter;
	private Dialog emojiDialog;
	/**
	 * Category icons in the emoji dialog; showEmojiDialog binds them again each time it builds a
	 * new dialog, and gives each one its own click listener.
	 */
	private ImageView emojiType1Icon;
	private ImageView emojiType2Icon;
	private ImageView emojiType3Icon;
	private ImageView emojiType4Icon;
	private ImageView emojiType5Icon;
	private ImageView emojiType6Icon;
	private ImageView emojiType7Icon;
	private ImageView emojiType8Icon;
	private ImageView emojiType9Icon;
	private ImageView emojiType10Icon;
	private ImageView emojiType11Icon;
	Bitmap sourceBitmap;
	boolean tempSaved;

	String currentPath;
	private Bitmap frameBitmap;
	/**
	 * Hotspot index from the last onHotspotTapped call; addImageSticker reads template arrays at
	 * selectedIndex - 1, so a value of 0 would index -1 and throw.
	 */
	private int selectedIndex;
	/**
	 * Created once in onCreate; slot centres come from this instance, while slot outlines come
	 * from the static FrameData.getSlotPaths.
	 */
	private FrameData frameTemplates;
	private LinearLayout textureContainer;
	private EditText textEdit;
	private String fontPath;
	private TextSticker currentTextSticker;
    /**
     * Chooses the preference key openColorPicker reads: true for the text colour key color_2,
     * false for the stroke colour key color_1 that onCreate applies to the canvas.
     */
    boolean isTextColorMode;
	private View textureLayout;

	private View drawLayout;
	int strokeWidth;
	private View frameLayout;
	/**
	 * The photo item last tapped in onItemSelected; decoration stickers and delete prompts do not
	 * change it.
	 */
	StickerItem selectedSticker;
	private LinearLayout textLayout;
	private LinearLayout textTypeLayout;
	private View stickerLayout;
	/**
	 * Written only by mapToScreenRect; the outline loops multiply template points by these, so
	 * they hold the scale of whichever frame was mapped last.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Full display size from getDisplaySize, set in onCreate; it bounds photo decoding and feeds
	 * the scale calculation in mapToScreenRect.
	 */
	private Point screenSize;
	/**
	 * A drawable resource id rather than a position: it is decoded directly and also used as the
	 * key for FrameData's slot arrays. 0 means no frame was passed in the intent.
	 */
	private int frameIndex;

	/**
	 * Reset to 1 whenever the text editor opens, matching the centred gravity set there.
	 */
	int alignMode = 1;
	boolean isFirstTime = true;
	/**
	 * When true, an emoji choice is forwarded to stickerView.onPageChanged instead of adding a new
	 * sticker.
	 */
	boolean replaceMode = false;

	/**
	 * Picks one element uniformly with a fresh Random; an empty array makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public static int pickRandom(int[] paramArrayOfInt)
	{
		return paramArrayOfInt[new Random().nextInt(paramArrayOfInt.length)];
	}


	/**
	 * Decodes a drawable as RGB_565, two bytes per pixel with no alpha channel; scaled=true lets
	 * the density scaling of the resource folder apply, false keeps the file's own pixel size.
	 */
	private Bitmap decodeResourceBitmap(int resId, boolean scaled)
	{
		BitmapFactory.Options config = new BitmapFactory.Options();
		config.inDither = true;
		config.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scaled)
			config.inScaled = true;
		else
			config.inScaled = false;
		return BitmapFactory.decodeResource(this.getResources(), resId, config);
	}

	/**
	 * Ubhais negates y for a top-to-bottom flip and Aaadis negates x for a left-to-right flip; any
	 * other mode returns the src instance itself, not a copy. The flipped bitmap keeps the
	 * source's width and height.
	 */
	public static Bitmap flipBitmap(final Bitmap src, final FlipMode5 type) {
		Matrix matrix = new Matrix();
		if (type == FlipMode5.Ubhais) {
			matrix.preScale(1.0f, -1f);
		} else if (type == FlipMode5.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		}else {
			return src;
		}
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}



	/**
	 * Renders a view into an ARGB_8888 bitmap, keeping transparency. A view with no measured
	 * height yet is measured and laid out at the origin first; a measured view is drawn at its
	 * current width and height.
	 */
	public static Bitmap captureView(View v)
	{
		Bitmap targetBitmap;
		if (v.getMeasuredHeight() <= 0)
		{
			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			targetBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(targetBitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
			return targetBitmap;
		}
		else
		{
			targetBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(targetBitmap);
			// Lays the view out again at its existing bounds before drawing, so the size of the
			// snapshot matches getWidth and getHeight.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
			return targetBitmap;
		}
	}

    /**
     * Display.getSize does not exist on early platform levels; the resulting NoSuchMethodError is
     * caught and the older getWidth and getHeight are used instead.
     */
    @Deprecated
    @SuppressLint("NewApi")
	private static Point getDisplaySize(Display d) {
    	Point p = new Point();
    	try {
    		d.getSize(p);
    	} catch (NoSuchMethodError e) {
    	
    		p.x = d.getWidth();
    		p.y = d.getHeight();

    	}
    	return p;
    }

    /**
     * Static helper that works with any context; hideSoftKeyboard below does the same for
     * textEdit.
     */
    public static void hideKeyboard(Context ctx, View editText) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


	/**
	 * The collage canvas. Its contentBounds insets are added to every template coordinate, and its
	 * foreground image sets the frame pixel size used for scaling.
	 */
	FrameCanvasView stickerView;
	/**
	 * Display density from onCreate; text stickers use 35 * density pixels.
	 */
	private float density;
	/**
	 * Drawing size bar, range 0 to 50 starting at 10; the dummy4 button toggles it between VISIBLE
	 * and INVISIBLE.
	 */
	private SeekBar sizeSeekBar;
	/**
	 * Touch state saved by onItemSelected for a photo item; addImageStickerInPath tests its x and
	 * y against the slot path, so a photo must have been tapped first.
	 */
	private TouchState touchTracker;
	/**
	 * Read from the intent only when the "frame" extra is present, then passed to
	 * EmojiStripBuilder.
	 */
	private int photoType;
	/**
	 * Places a newly picked photo into the hotspot chosen in onHotspotTapped. selectedIndex is
	 * 1-based, so the template arrays are read at selectedIndex - 1.
	 */
	void addImageSticker(String path)
	{

		// centers[slot] is {x, y} in frame-image pixels for each hotspot of this frame.
		float[][] centers = frameTemplates.getSlotCenters(frameIndex);

		// photoPaths[slot] is a list of {x, y} outline points in the same frame-pixel space as the
		// centres.
		float[][][] photoPaths = FrameData.getSlotPaths(frameIndex);
		Path outline = new Path();
		float x = centers[(this.selectedIndex - 1)][0];
		float y = centers[(this.selectedIndex - 1)][1];
		// A zero-size rectangle at the slot centre: left equals right and top equals bottom, so
		// only its position matters.
		RectF anchorRect = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);

		// Decodes the picked file limited to the screen size, so large camera photos are not
		// loaded at full resolution.
		Bitmap localBitmap = BitmapLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, path);

		// Besides the mapped rectangle, this call refreshes scaleX and scaleY, which the outline
		// loop below multiplies by, so it has to stay before the loop.
		RectF mappedRect = mapToScreenRect(screenSize, anchorRect);

		boolean flag = true;
		float[][] slotPoints = photoPaths[(this.selectedIndex - 1)];
		int count = 0;
		// The first point starts the outline with moveTo and later points extend it with lineTo.
		// Each point is scaled and then shifted by the content insets; for example (100, 200) with
		// scaleX 1.0, scaleY 1.075, left 40 and top 100 becomes (140, 315).
		while (count<slotPoints.length)
		{
			if (flag)
			{
				if (flag)
				{
					flag = false;
					outline.moveTo(slotPoints[count][0] * this.scaleX + stickerView.contentBounds.left, slotPoints[count][1] * this.scaleY + stickerView.contentBounds.top);
				}
				else
				{
					flag = true;
					outline.moveTo(slotPoints[count][0] * this.scaleX + stickerView.contentBounds.left, slotPoints[count][1] * this.scaleY + stickerView.contentBounds.top);
				}
			}
			else {
				outline.lineTo(slotPoints[count][0] * this.scaleX + stickerView.contentBounds.left, slotPoints[count][1] * this.scaleY + stickerView.contentBounds.top);
			}
			count++;
		}

		// setSticker(false) marks this as a photo, the flag that onItemSelected and
		// layoutFramePhotos use to tell photos from emoji decorations.
		StickerItem newSticker = new StickerItem(localBitmap, getResources());
		newSticker.setRect(anchorRect);
		newSticker.setSticker(false);
		newSticker.setImagePath(path);
		newSticker.setSelected(false);
		stickerView.addItem(newSticker);
		// Positions the item at the mapped slot rectangle and gives it the slot outline built
		// above.
		stickerView.applyToItem(getBaseContext(), mappedRect, outline);

		// Hotspots are marked by zero-based index, hence the minus one.
		stickerView.markHotspotUsed(selectedIndex - 1);
		// setCount receives the value before the increment, and the self-assignment that follows
		// leaves it unchanged, so each call raises photoCount by one: starting at 1, the first
		// photo passes 1 and leaves 2.
		stickerView.setCount(this.photoCount++);
		this.photoCount = this.photoCount++;
	}
	
	/**
	 * Set to the activity itself in onCreate.
	 */
	Context appContext;
	/**
	 * Starts at 1 and stays one above the number of placed photos; saving requires it to exceed
	 * the hotspot count, so a three-hotspot frame needs three photos (photoCount 4).
	 */
	private int photoCount = 1;
	/**
	 * Replaces an existing photo item with the picture at path, clipped to path p, but only when
	 * the last touch saved by onItemSelected lies inside p; item must be a StickerItem, since it
	 * is cast without a check.
	 */
	void addImageStickerInPath(String path, Path p, Object item)
	{
		float[][] centers = frameTemplates.getSlotCenters(frameIndex);
		// The hotspot tapped last may lie past the slots of a frame picked since then.
		int slot = Math.min(this.selectedIndex, centers.length) - 1;
		float x = centers[slot][0];
		float y = centers[slot][1];
		// As in addImageSticker, a zero-size rectangle marks only the slot centre.
		RectF anchorRect = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);

		Bitmap localBitmap = BitmapLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, path);

		RectF mappedRect = mapToScreenRect(screenSize, anchorRect);


		// Region.setPath needs a clip region, so the path's bounds, truncated to ints, are used;
		// the resulting region covers exactly the area inside p.
		Region hitRegion = new Region();
		RectF rect = new RectF();
		p.computeBounds(rect, true);
		Region pathRegion = new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom); 
		hitRegion.setPath(p, pathRegion);
		// The test does not depend on count, so it either succeeds on the first pass and breaks,
		// or fails on every pass and nothing is replaced; with no slot centres the body never
		// runs. On a miss the decoded bitmap is simply dropped.
		for (int count=0; count<centers.length; count++) {
			if (hitRegion.contains((int)touchTracker.getX(), (int)touchTracker.getY())) {
				StickerItem newSticker = new StickerItem(localBitmap, getResources());
				newSticker.setRect(anchorRect);
				// The old item's effect is read, or built from its current state by
				// createItemState, before the item is removed, so the replacement keeps the same
				// look.
				StickerEffect currentEffect = ((StickerItem) item).getEffect();
				if (currentEffect == null) {
					currentEffect = stickerView.createItemState(item);
				}
				stickerView.getItems().remove(item);
				
				newSticker.setImagePath(path);
				newSticker.setSticker(false);
				newSticker.setSelected(false);
				stickerView.addItem(newSticker);
				// The passed path is used as the clip without any scaling.
				stickerView.applyToItem(getBaseContext(), mappedRect, p);
				if (currentEffect != null) {
					newSticker.setEffect(currentEffect);
				}
				
				break;
			}
		}
		
	}
	/**
	 * Starts SavePhotoTask4 with the captured bitmap, passing the activity in both leading
	 * arguments and an empty Void array as parameters.
	 */
	private void saveCollageAsync(final Bitmap bitmap)
	{
		SavePhotoTask4 task = new SavePhotoTask4(this, this, bitmap);
		task.execute(new Void[0]);
	}

	/**
	 * Attaches the watcher and focus listener to textEdit; onCreate calls this right after looking
	 * the field up.
	 */
	private void setupTextListeners() {
		textEdit.addTextChangedListener(new TextChangeWatcher(this));
		textEdit.setOnFocusChangeListener(new TextFocusListener(this));
	}

	final void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textEdit.getWindowToken(), 0);
	}

	@SuppressLint("InflateParams")
	private void loadTextureList() {
		if (textureContainer != null)
			textureContainer.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < FrameData.textures.length; i++)
		{
			RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.row_texture, null);
			// The row's id is set to its index in FrameData.textures.
			v.setId(i);
			v.setOnClickListener(new FontButtonClickListener(this));
			((ImageView) v.findViewById(R.id.imageView9)).setImageResource(FrameData.textures[i]);
			textureContainer.addView(v);
		}
	}

	/**
	 * Reads size from the resources' display metrics, a separate source from screenSize, which
	 * comes from the Display.
	 */
	final Point getScreenSize()
	{
		DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
		return new Point(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels);
	}

	/**
	 * Request code 100 is the case onActivityResult handles by loading the returned path with
	 * LoadFrameTask4.
	 */
	private void openPhotoPicker()
	{
		Intent localIntent1 = new Intent(this, GalleryActivity.class);
		startActivityForResult(localIntent1, 100);
	}

	/**
	 * Moves the existing photo items into the slots of frame pos, in list order, after a frame
	 * change. The list is copied before removeUnfinishedItems so the loop walks the items as they
	 * were; emoji decorations and non-StickerItem entries are skipped by the loop.
	 */
	private void layoutFramePhotos(int pos) {
		float[][] centers = frameTemplates.getSlotCenters(pos);
		float[][][] photoPaths = FrameData.getSlotPaths(pos);
		List<Object> localList = new ArrayList<Object>(this.stickerView.getItems());
		int count = 0;
		StickerItem localSticker = null;
		this.stickerView.removeUnfinishedItems();

		boolean flag = true;
		for(Object item : localList) {
			localSticker = null;
			if ((item instanceof StickerItem) && !((StickerItem) item).isSticker()) {
				localSticker = (StickerItem) item;

				// Only the first photoPaths.length photos get a slot; centres are read with the
				// same index, so the frame's centre array must be at least as long as its path
				// array.
				if (count < photoPaths.length) {
					float x = centers[count][0];
					float y = centers[count][1];
					RectF anchorRect = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);
					// Mapping here also refreshes scaleX and scaleY for the new frame before the
					// outline below is built.
					RectF mappedRect = mapToScreenRect(this.screenSize, anchorRect);
					Path outline = new Path();
					// Reset for every slot so each outline begins with moveTo rather than
					// continuing the previous slot's shape.
					flag = true;
					float[][] slotPoints = photoPaths[count];
					for(int index = 0; index < slotPoints.length; index++) {
						if (flag) {
							flag = false;
							outline.moveTo(slotPoints[index][0] * this.scaleX + stickerView.contentBounds.left, slotPoints[index][1] * this.scaleY + stickerView.contentBounds.top);
						}
						else {
							outline.lineTo(slotPoints[index][0] * this.scaleX + stickerView.contentBounds.left, slotPoints[index][1] * this.scaleY + stickerView.contentBounds.top);
						}
					}
					// Unlike addImageSticker, which gives the item the zero-size template
					// rectangle, the reflowed item gets the mapped view rectangle.
					localSticker.setRect(mappedRect);
					localSticker.setSelected(false);
					stickerView.addItem(localSticker);
					stickerView.applyToItem(getBaseContext(), mappedRect, outline);
					stickerView.markHotspotUsed(count);
					stickerView.invalidate();

					count++;
				}
			}
		}
		// Photos that found no slot are gone, so Save counts only those placed.
		this.photoCount = count + 1;
	}
	

	/**
	 * %06X pads to at least six hex digits but does not cut; a colour with alpha, such as
	 * 0xFFFF0000, prints as "#FFFF0000", eight digits.
	 */
	private String toHexColor(int colorValue)
	{
		return String.format("#%06X", new Object[] { Integer.valueOf(0xFFFFFFFF & colorValue) });
	}

	/**
	 * Closes one panel per call, checked in the order text, draw, texture, sticker, text type,
	 * frame; only when none is showing does it fall through to the default back handling, which
	 * finishes the activity.
	 */
	private void hideOpenPanels()
	{
		stickerView.setDrawMode(false);
		stickerView.setDrawMode(false);
		if (textLayout.isShown()) {
			textLayout.setVisibility(View.GONE);
		}
		else if (drawLayout.isShown()) {
			drawLayout.setVisibility(View.GONE);
		}
		else if (textureLayout.isShown()) {
			textureLayout.setVisibility(View.GONE);
		}
		else if (stickerLayout.isShown()) {
			stickerLayout.setVisibility(View.GONE);
		}
		else if (textTypeLayout.isShown()) {
			textTypeLayout.setVisibility(View.GONE);
		}
		else if (frameLayout.isShown()) {
			frameLayout.setVisibility(View.GONE);
		}else {
			super.onBackPressed();
		}
	}



	/**
	 * Draws the canvas view at its current size; before the view is laid out its width and height
	 * are 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero size.
	 */
	private Bitmap captureCollage()
	{
		Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		stickerView.draw(c);
		return bitmap;
	}

	/**
	 * Opens a full-screen text dialog and rebinds the text-editing fields to its views, so the
	 * listeners created here and callbacks such as onFontSelected work on the newest dialog.
	 */
	private void showTextEditor() {
		textEditDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textEditDialog.setContentView(R.layout.dialog_text);
		textEditDialog.setCancelable(true);
		textEditDialog.setCanceledOnTouchOutside(true);
		textEditDialog.show();

		RelativeLayout bottom_rel = (RelativeLayout) textEditDialog.findViewById(R.id.relativeBottom);
		ViewGroup.LayoutParams bottom_rel_lp = bottom_rel.getLayoutParams();
		// The bottom area is sized to half the screen height from ScreenDimens.
		bottom_rel_lp.height = ScreenDimens.screenHeight / 2;
		keyboardIcon = (ImageView) textEditDialog.findViewById(R.id.imageView_keyboard);
		fontIcon = (ImageView) textEditDialog.findViewById(R.id.imageView_font);
		colorIcon = (ImageView) textEditDialog.findViewById(R.id.imageView_color);
		textureIcon = (ImageView) textEditDialog.findViewById(R.id.imageView_texture);
		alignIcon = (ImageView) textEditDialog.findViewById(R.id.imageView_alighment);
		doneIcon = (ImageView) textEditDialog.findViewById(R.id.imageView_dones);
		mainEditText = (StyledEditText) textEditDialog.findViewById(R.id.mainEditText);
		fontListView = (GridView) textEditDialog.findViewById(R.id.gv_font_list);
		colorGridView = (GridView) textEditDialog.findViewById(R.id.gv_font_colors);
		colorsGridView = (GridView) textEditDialog.findViewById(R.id.gvColors1);
		colorsLayout = (LinearLayout) textEditDialog.findViewById(R.id.linearColors1);
		opacitySeekBar = (SeekBar) textEditDialog.findViewById(R.id.seekbarOpacity);

		mainEditText.setGravity(Gravity.CENTER);
		alignMode = 1;

		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
		doneIcon.setOnClickListener(new ApplyTextClickListener(this)); //done click
		textureIcon.setOnClickListener(new ShowFontListClickListener(this)); // texture click
		alignIcon.setOnClickListener(new CycleGravityClickListener(this));
		colorIcon.setOnClickListener(new ShowStyleTabListener(this));
		fontIcon.setOnClickListener(new ShowPanelListener(this));
		keyboardIcon.setOnClickListener(new ShowKeyboardClickListener2(this));

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED opens the keyboard straight away; HIDE_IMPLICIT_ONLY is the flag used when
		// toggling it closed.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	GridView fontListView;
	FontAdapter fontAdapter;
	ColorAdapter colorAdapter;
	GridView colorGridView;
	FontAdapter2 gridAdapter;
	StyledEditText mainEditText;
	Dialog textEditDialog;
	GridView colorsGridView;
	LinearLayout colorsLayout;

	/**
	 * Builds a new emoji dialog on each call; the adapter receives this activity as its callback,
	 * so a tap on an emoji arrives in onEmojiSelected.
	 */
	private void showEmojiDialog() {
		emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		emojiDialog.setContentView(R.layout.dialog_emoji);
		emojiDialog.setCancelable(true);
		emojiDialog.setCanceledOnTouchOutside(true);
		emojiGridView = (GridView) emojiDialog.findViewById(R.id.gv_emoji);

		emojiAdapter = new EmojiAdapter(this, R.layout.row_emoji, EmojiData.emojis, this);
		emojiGridView.setAdapter(emojiAdapter);

		emojiType1Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_1);
		emojiType2Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_2);
		emojiType3Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_3);
		emojiType4Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_4);
		emojiType5Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_5);
		emojiType6Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_6);
		emojiType7Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_7);
		emojiType8Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_8);
		emojiType9Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_9);
		emojiType10Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_10);
		emojiType11Icon = (ImageView) emojiDialog.findViewById(R.id.emoji_type_11);

		// The first ten category icons each get their own listener class and the eleventh an
		// OptionClickListener.
		emojiType1Icon.setOnClickListener(new ShapeAClickListener(this));
		emojiType2Icon.setOnClickListener(new ShapeBClickListener(this));
		emojiType3Icon.setOnClickListener(new ShapeCClickListener(this));
		emojiType4Icon.setOnClickListener(new ShapeDClickListener(this));
		emojiType5Icon.setOnClickListener(new ShapeEClickListener(this));
		emojiType6Icon.setOnClickListener(new ShapeFClickListener(this));
		emojiType7Icon.setOnClickListener(new ShapeGClickListener(this));
		emojiType8Icon.setOnClickListener(new ShapeHClickListener(this));
		emojiType9Icon.setOnClickListener(new ShapeIClickListener(this));
		emojiType10Icon.setOnClickListener(new ShapeJClickListener(this));
		emojiType11Icon.setOnClickListener(new OptionClickListener(this));


		emojiDialog.show();
	}
	private NativeExpressAdView adView;

	ImageView keyboardIcon;
	ImageView fontIcon;
	ImageView colorIcon;
	ImageView textureIcon;
	ImageView alignIcon;
	ImageView doneIcon;

	private InterstitialAd interstitialAd;
	/**
	 * Shows the interstitial when one is loaded; otherwise it only starts a load, so a later call
	 * may show it.
	 */
	final void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}else {
			loadInterstitialAd();
		}
	}


	/**
	 * Requests a new ad only while none is loaded, and marks the request for child-directed
	 * treatment.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequestBuilder = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequestBuilder);
		}
	}
	/**
	 * Returns a bitmap the same size as the input with a black halo behind its opaque parts.
	 * extractAlpha with a SOLID blur filter gives an alpha mask widened by the 15-pixel blur, and
	 * offsetXY receives where that mask sits relative to the original; halo pixels that fall past
	 * the edges are clipped.
	 */
	public Bitmap createShadowBitmap(Bitmap bitmap)
	{
		Bitmap canvasBitmap = Bitmap.createBitmap(
				bitmap.getWidth(),
				bitmap.getHeight(),
				Bitmap.Config.ARGB_8888
				);
		Canvas shadowsCanvas = new Canvas(canvasBitmap);

		int shadowOffsetX = 0;
		int shadowOffsetY = 0;

		//clear the bitmap
		shadowsCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

		//paint defines the shadow properties
		Paint shadowPaint = new Paint();

		float shadowSize = 15f;
		BlurMaskFilter blurFilter = new BlurMaskFilter(
				shadowSize,
				BlurMaskFilter.Blur.SOLID
				);
		shadowPaint.setMaskFilter(blurFilter);

		int[] offsetXY = new int[2];
		Bitmap shadowBitmap = bitmap.extractAlpha(shadowPaint, offsetXY);
		// A fresh paint is used because an ALPHA_8 mask is drawn in the paint's colour; opaque
		// black gives a black halo, and the blur filter is not applied a second time.
		shadowPaint = new Paint();

		shadowPaint.setColor(0xFF000000);
		shadowsCanvas.drawBitmap(
				shadowBitmap,
				shadowOffsetX + offsetXY[0],
				shadowOffsetY + offsetXY[1],
				shadowPaint
				);
		// The mask is only needed for the draw above, so its pixel memory is freed at once.
		shadowBitmap.recycle();
		shadowsCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
		return canvasBitmap;
	}

	/**
	 * Converts a rectangle in frame-image pixels to view coordinates and stores the scale factors
	 * it used. The canvas view must already have a foreground image, since its width and height
	 * are read first.
	 */
	public RectF mapToScreenRect(Point displaySize, RectF rect) {
		RectF result = new RectF();

		Bitmap fImage = stickerView.getForegroundImage();
		float displayWidth = displaySize.x;
		float displayHeight = displaySize.y;
		// The view spans the display less the top inset, or the left inset, on both sides.
		int viewHeight = (int) (displayHeight - stickerView.contentBounds.top * 2);
		int viewWidth = (int) (displayWidth - stickerView.contentBounds.left * 2);
		int photoW = fImage.getWidth();
		int photoH = fImage.getHeight();
		// The leading 1f forces float division. With integer operands, for example 1720 / 1600,
		// the result would be truncated to 1.
		float verticalScale = 1f * viewHeight / photoH;
		float horizontalScale = 1f * viewWidth / photoW;

		// Thus this.scaleX ends up horizontal and this.scaleY
		// vertical. Example: a 1080x1920 display with left 40 and top 100 and a 1000x1600 frame
		// gives this.scaleX = 1000/1000 = 1.0 and this.scaleY = 1720/1600 = 1.075.
		this.scaleX = horizontalScale;
		this.scaleY = verticalScale;

		// Left and top are scaled and shifted by the top-left insets; with the example above, a
		// centre at (500, 800) gives left 500 * 1.0 + 40 = 540 and top 800 * 1.075 + 100 = 960.
		// Right and bottom add the view's right and bottom insets instead.
		result.set(rect.left*horizontalScale + stickerView.contentBounds.left, rect.top*verticalScale + stickerView.contentBounds.top, horizontalScale*rect.right + stickerView.contentBounds.right, verticalScale*rect.bottom + stickerView.contentBounds.bottom);

		return result;
	}
	private SeekBar opacitySeekBar;
	/**
	 * Background colour chosen for text, transparent by default; onBackgroundColorSelected keeps
	 * it in step with the editor's background.
	 */
	int textBackgroundColor;
	/**
	 * Opens the colour picker starting from the stored colour for the current mode;
	 * ColorPrefsListener receives the same preferences, and both keys share the same default.
	 */
	public void openColorPicker() {
		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);

		int currentColorCode; 
		if (isTextColorMode) {
			currentColorCode = sharedPreference.getInt("color_2", -845543);
		}else {
			currentColorCode = sharedPreference.getInt("color_1", -845543);
		}
		AmbilWarnaDialog.OnAmbilWarnaListener listener = new ColorPrefsListener(this, sharedPreference);
		AmbilWarnaDialog pickerDialog = new AmbilWarnaDialog(this, currentColorCode, true, listener);
		pickerDialog.show();
	}

	@Override
	public void onFrameChanged(final int index) {
		if (frameIndex != index)
		{

			frameIndex = index;
			Bitmap selectedFrame = decodeResourceBitmap(frameIndex, true);
			this.stickerView.setImage(selectedFrame, this.frameIndex);
			
			// Reuses the texture picked in onCreate, so the background pattern stays the same
			// across frames.
			this.stickerView.setBackgroundImage(createShadowBitmap(this.maskWithDrawable(textureResId)));
			layoutFramePhotos(frameIndex);
			this.stickerView.invalidate();
		}
		this.frameLayout.setVisibility(View.GONE);
	}

	@Override
	public void onHotspotTapped(int count, int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.textLayout.setVisibility(View.GONE);
		this.drawLayout.setVisibility(View.GONE);
		stickerView.setDrawMode(false);
		openPhotoPicker();
	}

	@Override
	public void onFontSelected(Object fontName) {
		Typeface tf = Typeface.createFromAsset(getAssets(), fontName.toString());
		mainEditText.setTypeface(tf);
	}

	@Override
	public void onItemSelected(Object item, TouchState touchState, int pos) {
		if (item != null) {
			if (!(item instanceof StickerItem) || ((StickerItem) item).isSticker()) {
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_delete);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				Button btn_yes = (Button) dialog.findViewById(R.id.imageviewYes);
				Button btn_no = (Button) dialog.findViewById(R.id.imageviewNo);
				btn_yes.setOnClickListener(new RemoveItemClickListener2(this, item, dialog));
				btn_no.setOnClickListener(new DismissDialogClickListener(this, dialog));
				dialog.show();

			}else {
				this.selectedSticker = (StickerItem) item;
				this.touchTracker = touchState;
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.dialog_photo_options);
				// The options dialog cannot be dismissed with back; the cancel row closes it.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout linearFilter=(LinearLayout)dialog.findViewById(R.id.linear_effect);
				LinearLayout linear_changephoto=(LinearLayout)dialog.findViewById(R.id.linear_changephoto);
				LinearLayout layoutcancel = (LinearLayout)dialog.findViewById(R.id.layoutcancel);
				layoutcancel.setOnClickListener(new CloseDialogClickListener(this, dialog));
				LinearLayout flipBtn = (LinearLayout) dialog.findViewById(R.id.linear_flip);
				flipBtn.setOnClickListener(new FlipImageClickListener(this, dialog, item));
				linearFilter.setOnClickListener(new OpenEditorClickListener3(this, dialog, item));
				linear_changephoto.setOnClickListener(new OpenGalleryClickListener(this, dialog));
			}
		}
	}

	/**
	 * Writes the image as PNG under DCIM in a folder named after the app, using
	 * AppConstants.fileName; the PNG is built in memory before being written, and an existing file
	 * with that name is overwritten. Returns false when the file cannot be opened or written.
	 */
	public boolean saveBitmapToGallery(String path, int flag, Bitmap image) {
		String root = "";
		boolean result = true;
		root = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";

		File myDir = new File(root);
		if (!myDir.exists()) {
			// When the folders cannot be made, opening the stream below fails with
			// FileNotFoundException and the method returns false.
			myDir.mkdirs();
		}
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			final File f = new File(myDir, AppConstants.fileName + ".png");
			mediaScanIntent.setData(Uri.fromFile(f));
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);

			image.compress(Bitmap.CompressFormat.PNG, 100, bos);
			fo.write(bos.toByteArray());
			fo.close();
			// The scan broadcast is sent after the stream is closed, so the media scanner finds
			// the finished file.
			sendBroadcast(mediaScanIntent);
		}catch (final FileNotFoundException e) {
			e.printStackTrace();
			result = false;
		}catch (final IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Builds a text sticker from textEdit using the stored text colour (key color_2). With empty
	 * text only a toast is shown.
	 */
	public void addTextSticker() {
		stickerView.setDrawMode(false);
		String text = textEdit.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			int baseX = screenSize.x / 2;
			int baseY = screenSize.y / 2;
			Resources res = getResources();
			SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
			int colorCode = sharedPreference.getInt("color_2", -845543);
			// 35 density-independent pixels in pixels; at density 3 this is 105.
			final int textSizePxs = (int) (35F * density);				
			currentTextSticker = new TextSticker(text, fontPath, textSizePxs, colorCode, toHexColor(colorCode), res, getBaseContext());
			currentTextSticker.setSelected(true);
			currentTextSticker.setBorderVisible(true);
			stickerView.addItem(currentTextSticker);
			// The start rectangle is placed around the screen centre: on a 1080x1920 screen with
			// 105-pixel text it runs from (330, 910) to (640, 960).
			stickerView.applyToItem(this, new RectF(baseX - 2 * textSizePxs, baseY - 50, baseX + 100, baseY), null);
			stickerView.invalidate();
		}else{
			Toast.makeText(this, "Please Add Text",Toast.LENGTH_SHORT).show();
		}
	}
	int textureResId;

	/**
	 * index is a drawable resource id, decoded directly. A new emoji is marked as a decoration
	 * (setSticker(true)), so tapping it later offers deletion rather than photo options. The view
	 * is redrawn in both branches.
	 */
	@Override
	public void onEmojiSelected(int index) {
		if (replaceMode) {
			stickerView.onPageChanged(index);
		}else{
			StickerItem localStickerItem = new StickerItem(BitmapFactory.decodeResource(getResources(), index), getResources());
			stickerView.addItem(localStickerItem);
			localStickerItem.setBorderVisible(false);
			localStickerItem.setSticker(true);
			// The frame image's pixel width and height go to applyToLast, so the sticker is placed
			// in frame coordinates.
			int[] arrayOfInt = { this.stickerView.getForegroundImage().getWidth(), this.stickerView.getForegroundImage().getHeight() };
			stickerView.applyToLast(this, true, arrayOfInt);
			if (emojiDialog.isShowing())
				emojiDialog.dismiss();
		}
		stickerView.invalidate();
	}

	@Override
	public void onTextColorSelected(int rgbCode) {
		if (Color.parseColor("#123123") == rgbCode) {
			AmbilWarnaDialog.OnAmbilWarnaListener listener = new TextColorListener3(this);
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, listener);
			dialog.show();
		}else {
			mainEditText.setTextColor(rgbCode);
		}
	}

	@Override
	public void onBackgroundColorSelected(int rgbCode) {
		// Every choice resets opacity to fully opaque (255), before the colour is set, so the
		// reset does not turn a transparent background black.
		opacitySeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == rgbCode)
		{
			AmbilWarnaDialog.OnAmbilWarnaListener listener = new BackgroundColorListener3(this);
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xFFFF0000, true, listener);
			dialog.show();
		}else
			if (Color.parseColor("#123123") == rgbCode) {
				textBackgroundColor = Color.TRANSPARENT;
				mainEditText.setBackgroundColor(Color.TRANSPARENT);
			}else {
				textBackgroundColor = rgbCode;
				mainEditText.setBackgroundColor(rgbCode);
			}
	}
	
	/**
	 * Stretches the drawable over the frame's size, then copies only full transparency from the
	 * frame: pixels where the frame is exactly 0 become 0 and all others keep the texture. Two int
	 * arrays of width * height are needed; a 1000x1600 frame uses 1.6 million ints, about 6.4 MB,
	 * for each.
	 */
	protected Bitmap maskWithDrawable(final int drawableResId) {
		Bitmap foreground = stickerView.getForegroundImage();
		// Get bounds.
		int imageWidth = foreground.getWidth();
		int imageHeight = foreground.getHeight();
		Rect boundsRect = new Rect(0, 0, imageWidth, imageHeight);

		// The resource must decode to a BitmapDrawable; any other drawable type makes this cast
		// throw ClassCastException.
		BitmapDrawable maskDrawable=(BitmapDrawable)getResources().getDrawable(drawableResId);
		Bitmap returnBitmap = Bitmap.createBitmap(boundsRect.width(), boundsRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnBitmap);
		maskDrawable.setBounds(boundsRect);

		maskDrawable.draw(canvas);

		int[] previousColorMap = new int[boundsRect.width() * boundsRect.height()];
		int[] newColorMap = new int[boundsRect.width() * boundsRect.height()];

		foreground.getPixels(previousColorMap, 0, boundsRect.width(), 0, 0, boundsRect.width(), boundsRect.height());
		returnBitmap.getPixels(newColorMap, 0, boundsRect.width(), 0, 0, boundsRect.width(), boundsRect.height());

		for (int i = 0; i < previousColorMap.length; i++) {
			// Only a value of exactly 0, transparent black, counts; a pixel such as 0x00FFFFFF is
			// transparent yet keeps its texture colour.
			if (previousColorMap[i] == 0) {
				newColorMap[i] = 0;
			}
		}
		returnBitmap.setPixels(newColorMap, 0, boundsRect.width(), 0, 0, boundsRect.width(), boundsRect.height());
		return returnBitmap;
	}
	
	/**
	 * Same masking as maskWithDrawable, with a solid colour in place of a texture.
	 */
	protected Bitmap fillWithColor(final int color) {
		Bitmap foreground = stickerView.getForegroundImage();
		// Get bounds.
		int imageWidth = foreground.getWidth();
		int imageHeight = foreground.getHeight();
		Rect boundsRect = new Rect(0, 0, imageWidth, imageHeight);

		Bitmap returnBitmap = Bitmap.createBitmap(boundsRect.width(), boundsRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnBitmap);
		canvas.drawColor(color);

		int[] previousColorMap = new int[boundsRect.width() * boundsRect.height()];
		int[] newColorMap = new int[boundsRect.width() * boundsRect.height()];

		foreground.getPixels(previousColorMap, 0, boundsRect.width(), 0, 0, boundsRect.width(), boundsRect.height());
		returnBitmap.getPixels(newColorMap, 0, boundsRect.width(), 0, 0, boundsRect.width(), boundsRect.height());

		for (int i = 0; i < previousColorMap.length; i++) {
			if (previousColorMap[i] == 0) {
				newColorMap[i] = 0;
			}
		}
		returnBitmap.setPixels(newColorMap, 0, boundsRect.width(), 0, 0, boundsRect.width(), boundsRect.height());
		return returnBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		boolean bitmapChanged = true;
		if (resultCode == RESULT_OK)
		{

			switch(requestCode) {
				case 100:
					if(resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {

						new LoadFrameTask4(this).execute(new String[]{data.getStringExtra("path")});
					}
					break;
				case 105:
					if(resultCode == RESULT_OK && data != null) {
						String fileName = data.getStringExtra("path");
						if(fileName != null)
							new LoadPictureInFrameTask(this, fileName).execute(new String[]{fileName});
					}
					break;
				case 101:
					// A null data intent makes getExtras throw here; the exception is caught and
					// logged.
					try {
						Bundle b = data.getExtras();
						String filePath = b.getString("savepath");
						if (filePath != null) {
							new LoadPictureTask6(this, filePath).execute(new String[]{filePath});
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 200:
					if (data != null) {
						Bundle b = data.getExtras();
						if (b != null) {
							bitmapChanged = b.getBoolean("bitmapchanged");
						}
					}
					break;
				default:
					break;
			}
		}else 
			setResult(RESULT_CANCELED);

	}

	@Override
	public void onBackPressed() {
		hideOpenPanels();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imageViewDraw)
		{

			if (this.drawLayout.isShown()) {
				stickerView.setDrawMode(false);
				this.drawLayout.setVisibility(View.GONE);	
			}else {
				stickerView.setDrawMode(true);
				this.textLayout.setVisibility(View.GONE);
				this.textureLayout.setVisibility(View.GONE);
				this.stickerLayout.setVisibility(View.GONE);
				this.textTypeLayout.setVisibility(View.GONE);
				this.frameLayout.setVisibility(View.GONE);
				this.drawLayout.setVisibility(View.VISIBLE);
				this.drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			}
		}else if (v.getId()==R.id.imageViewSticker) {
			stickerView.setDrawMode(false);
			if (stickerLayout.getVisibility() == View.VISIBLE) {
				stickerLayout.setVisibility(View.GONE);
			}else {
				this.textLayout.setVisibility(View.GONE);
				this.textTypeLayout.setVisibility(View.GONE);
				this.textureLayout.setVisibility(View.GONE);
				this.drawLayout.setVisibility(View.GONE);
				this.frameLayout.setVisibility(View.GONE);
				showEmojiDialog();
			}
		}else if (v.getId()==R.id.imageViewDoneEmoji) {
			this.stickerLayout.setVisibility(View.GONE);
		}
		else if (v.getId()==R.id.imageViewFrame) {
			stickerView.setDrawMode(false);
			if(this.frameLayout.getVisibility() == View.VISIBLE)
			{
				this.frameLayout.setVisibility(View.GONE);
			}else
			{
				this.textLayout.setVisibility(View.GONE);
				this.textTypeLayout.setVisibility(View.GONE);
				this.textureLayout.setVisibility(View.GONE);
				this.drawLayout.setVisibility(View.GONE);
				this.stickerLayout.setVisibility(View.GONE);
				this.frameLayout.setVisibility(View.VISIBLE);
				frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			}
		} else if (v.getId() == R.id.imageViewTexture)
		{
			stickerView.setDrawMode(false);
			if ((this.textureLayout.getVisibility() == View.VISIBLE)) {
				this.textureLayout.setVisibility(View.GONE);
			}
			else {
				this.textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
				this.textLayout.setVisibility(View.GONE);
				this.stickerLayout.setVisibility(View.GONE);
				this.textTypeLayout.setVisibility(View.GONE);
				this.frameLayout.setVisibility(View.GONE);
				this.textureLayout.setVisibility(View.VISIBLE);
				this.drawLayout.setVisibility(View.GONE);
			}

		}else if (v.getId() == R.id.imageView_DoneColor)
		{
			this.textureLayout.setVisibility(View.GONE);
		} 
		else if (v.getId() == R.id.imageViewText)
		{
			stickerView.setDrawMode(false);
			if ((this.textLayout.getVisibility() == View.VISIBLE )) {
				this.textLayout.setVisibility(View.GONE);
			}
			else {
				this.textTypeLayout.setVisibility(View.GONE);
				this.textureLayout.setVisibility(View.GONE);
				this.stickerLayout.setVisibility(View.GONE);
				this.frameLayout.setVisibility(View.GONE);
				this.drawLayout.setVisibility(View.GONE);	
				showTextEditor();
			}

		}else if (v.getId() == R.id.dummy8)
		{
			// Undo and redo both switch draw mode on before acting.
			stickerView.setDrawMode(true);
			stickerView.undo();
		} 
		else if (v.getId() == R.id.dummy10)
		{
			stickerView.setDrawMode(true);
			stickerView.redo();
		} 
		else if (v.getId() == R.id.dummy12)
		{
			stickerView.setDrawMode(false);
			if ((this.drawLayout.isShown())) {
				this.drawLayout.setVisibility(View.GONE);

			}
		}else if (v.getId() == R.id.dummy4)
		{
			stickerView.setDrawMode(true);
			if (this.sizeSeekBar.isShown()) {
				// INVISIBLE rather than GONE keeps the seek bar's space, so the layout does not
				// shift when it toggles.
				this.sizeSeekBar.setVisibility(View.INVISIBLE);
			}
			else {
				this.sizeSeekBar.setVisibility(View.VISIBLE);
			}
		}
		else if (v.getId() == R.id.dummy6)
		{
			stickerView.setDrawMode(true);
			// Clears text mode so the picker reads and edits the stroke colour kept under color_1.
			isTextColorMode = false;
			openColorPicker();

		} 
		else if (v.getId() == R.id.imageViewDone)
		{
			addTextSticker();
			// The text panel is made INVISIBLE, keeping its space, while the text type panel is
			// shown in its place.
			this.textLayout.setVisibility(View.INVISIBLE);
			this.textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
			this.textTypeLayout.setVisibility(View.VISIBLE);
		} 
		else if (v.getId() == R.id.colorText)
		{
			stickerView.setDrawMode(false);
			isTextColorMode = true;
			openColorPicker();

		} 
		else if (v.getId() == R.id.imgTextDone)
		{
			this.textTypeLayout.setVisibility(View.GONE);
		}else if (v.getId() == R.id.imageViewSave) {
			try {

				// With a four-hotspot frame, saving needs photoCount 5, meaning four photos placed
				// since the count starts at 1.
				if (this.photoCount > this.stickerView.getHotspotCount()) {
					if (captureCollage() != null) {
						saveCollageAsync(captureCollage());
					}else {
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				}else {
					Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}
			}catch (Exception e) {

			}
		}
	}

	/**
	 * Public with a single View parameter, the signature a layout's onClick attribute needs; it
	 * behaves like the back button.
	 */
	public void onClickBack(View v) {
		hideOpenPanels();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage_editor5);
		textBackgroundColor = Color.TRANSPARENT;
		AppConfig.editorOpened = true;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialCloseListener(this));

		// Starts loading an interstitial right away so one may be ready by the time it is shown.
		loadInterstitialAd();

		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView)findViewById(R.id.adView);
				AdRequest adRequestBuilder = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequestBuilder);
			}else {
				adView = (NativeExpressAdView)findViewById(R.id.adView);
				// With no network the ad slot is collapsed to zero height before the first layout;
				// any exception in this ad setup is ignored.
				adView.getLayoutParams().height = 0; 
			}
		}catch (Exception e) {

		}

		appContext = this;
		this.frameTemplates = new FrameData();


		// Work and temp folders are created when missing; mkdirs results are not checked.
		workDir = new File(AppConfig.workDirPath);
		if(!workDir.exists()) {
			workDir.mkdirs();
		}
		File f2 = new File(AppConfig.tempDirPath);
		if(!f2.exists()) {
			f2.mkdirs();
		}


		this.frameLayout = findViewById(R.id.include_layout_style);
		this.frameIndex = 0;
		Bundle bundle = getIntent().getExtras();
		if ((bundle != null) && (bundle.containsKey("frame"))) {
			photoType = bundle.getInt("type");
			this.frameIndex = bundle.getInt("frame");
		}

		this.stickerView = (FrameCanvasView)findViewById(R.id.stickeViewPath);
		this.stickerView.setEventDispatcher(this);
		this.stickerView.setHotspotListener(this);

		SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
		int colorCode = sharedPreference.getInt("color_1", -845543);
		// The stroke colour comes from the same key that the stroke colour picker edits.
		stickerView.setStrokeColor(colorCode);



		this.sizeSeekBar = ((SeekBar) findViewById(R.id.dummy2));
		this.sizeSeekBar.setMax(50);
		this.sizeSeekBar.setProgress(10);
		this.sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
		this.textureLayout = findViewById(R.id.include_layout_texture);
		this.stickerLayout = findViewById(R.id.include_layout_sticker);
		this.textTypeLayout = ((LinearLayout) findViewById(R.id.include_layout_texttype));
		this.textureContainer = ((LinearLayout) findViewById(R.id.containerTextures));
		loadTextureList();
		this.textureLayout.setVisibility(View.GONE);
		this.drawLayout = findViewById(R.id.dummy3);
		this.screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
		Bitmap placeholderBitmap = decodeResourceBitmap(R.drawable.btn_add_photo, false);

		if (this.frameIndex != 0) {
			// The intent's frame value is decoded as a drawable id and shown right away; with no
			// frame given this step is skipped.
			this.frameBitmap = decodeResourceBitmap(this.frameIndex, true);
			stickerView.setForegroundImage(frameBitmap);
			stickerView.invalidate();
		}
		this.textEdit = ((EditText) findViewById(R.id.textEdit));
		setupTextListeners();
		pendingItems.clear();
		this.textLayout = ((LinearLayout) findViewById(R.id.linearText));
		this.textLayout.setVisibility(View.INVISIBLE);
		// setFrame runs before maskWithDrawable below, and that method reads stickerView's
		// foreground image, which must be present by then.
		this.stickerView.setFrame(frameIndex, placeholderBitmap, screenSize);
		density = getResources().getDisplayMetrics().density;

		// FrameData.textures must be non-empty; one texture id is swapped for another before use,
		// and every other pick is used as drawn.
		int textureResourceID = pickRandom(FrameData.textures);

		if (textureResourceID == R.drawable.text_font_12) {
			textureResId = R.drawable.texture_final_1;
		}else {
			textureResId = textureResourceID;
		}

		this.stickerView.setBackgroundImage(createShadowBitmap(maskWithDrawable(textureResId)));
		stickerView.invalidate();

		LinearLayout emojiContainer = (LinearLayout)findViewById(R.id.linear_frame);

		// Fills the frame strip, passing the activity as the listener for frame choices.
		EmojiStripBuilder.populateEmojiStrip(this, emojiContainer, this, photoType);
	}

	private GridView emojiGridView;
	/**
	 * Deletes the temp folder under external storage, ignoring any error, and frees the ad view
	 * before the activity is torn down.
	 */
	@Override
	protected void onDestroy()
	{
		try {
			FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
		}catch (Exception e) {

		}
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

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


	private String[] placeholderTexts = { "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love" };
	/**
	 * Asset-relative font paths; asset lookups are case-sensitive, so extensions such as .TTF must
	 * match the real file names.
	 */
	String[] fontAssetPaths = { "fonts/typeface_font_1.ttf", "fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF", "fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf", "fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF", "fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf", "fonts/typeface_font_10.ttf",
			"fonts/typeface_font_11.otf", "fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf", "fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf", "fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf", "fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf", "fonts/typeface_font_20.ttf", "fonts/typeface_font_21.ttf", "fonts/typeface_font_22.ttf",
			"fonts/typeface_font_23.ttf", "fonts/typeface_font_24.ttf", "fonts/typeface_font_25.otf", "fonts/typeface_font_26.ttf", "fonts/typeface_font_27.ttf", "fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf", "fonts/typeface_font_30.otf", "fonts/typeface_font_31.ttf", "fonts/typeface_font_32.ttf",
			"fonts/typeface_font_33.otf", "fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf", "fonts/typeface_font_36.ttf", "fonts/typeface_font_37.ttf", "fonts/typeface_font_38.ttf" };
	/**
	 * Static, so every instance of the activity shares it; onCreate assigns it again each time.
	 */
	private static File workDir;
	/**
	 * Cleared in onCreate.
	 */
	private ArrayList pendingItems = new ArrayList<>();
	ProgressHelper flipProgress;

}
