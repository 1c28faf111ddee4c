/*
 * Runs a collage editor in which photos fill the slots of a frame bitmap and emoji stickers and
 * text sit on top. onCreate reads the frame id from the launching intent, loads that frame into
 * the CollageView and builds a shadowed, textured background from the frame's opaque pixels.
 * Tapping a slot stores selectedPosition and opens GalleryActivity; the returned path goes to
 * LoadFrameTask2, and addPhotoSticker clips the photo to that slot's outline. mapRectToCanvas
 * stores the frame-to-view scale in scaleX and scaleY, which the path-building loops then read, so
 * it must run before them. Save is allowed only once stickerCounter is above the view's marker
 * count.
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
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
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
 * Serves as the click listener and the move listener of its CollageView, and as the callback for
 * frame, font, emoji and color choices from the panels and adapters it creates.
 */
public class CollageEditorActivity2 extends Activity implements View.OnClickListener, FrameSelectionListener, ObjectIndexCallbackF, IntPairCallbackF {
	
	/**
	 * Holds the frame bitmap, the placed items, the slot markers and the drawing state; most
	 * methods here read or change it.
	 */
	CollageView collageView;
	private LinearLayout texturesContainer;
	private View textureLayout;
	private View stickerLayout;
	private LinearLayout textTypeLayout;
	/**
	 * One-based slot number from onHotspotTapped; each read subtracts 1 to index the slot tables
	 * of FrameData.
	 */
	private int selectedPosition;
	private Bitmap frameBitmap;
	private View drawLayout;
	private Point screenSize;
	private EditText textEdit;
	private LinearLayout textLayout;
	private int frameId;
	private int frameType;
	private FrameData frameData;
	private float density;
	/**
	 * Written by mapRectToCanvas and read by the loops that turn slot points into view
	 * coordinates, so their value is from the most recent mapping.
	 */
	private float scaleX;
	private float scaleY;
	private TextSticker textSticker;
	private String fontPath;
	/**
	 * Picks which preference openColorPicker reads for its starting color: true reads "color_2",
	 * which addTextSticker uses, and false reads "color_1", which onCreate gives to the brush.
	 */
	boolean useSecondColor;
	private static File saveDir;
	private SeekBar sizeSeekBar;
	private View frameLayout;
	/**
	 * When true, onEmojiSelected hands the chosen resource to setCurrentPage instead of adding a
	 * sticker; it starts false.
	 */
	boolean useCurrentPage = false;
	private ArrayList<Object> stickerList = new ArrayList<Object>();
	
	/**
	 * Returns a uniformly chosen element with a fresh Random each call; an empty array makes
	 * nextInt throw IllegalArgumentException.
	 */
	public static int pickRandomInt(int [] list){
		return list[new Random().nextInt(list.length)];
	}
	
	private void setupEditTextListeners() {
		textEdit.addTextChangedListener(new TextChangeWatcher(this));
		textEdit.setOnFocusChangeListener(new FocusLostListener2(this));
	}
	Context context;
	/**
	 * Needs textEdit, which onCreate assigns, so it must not be called before onCreate has run.
	 */
	final void hideSoftKeyboard() {
		InputMethodManager inputMethodManager = 
				(InputMethodManager)  getSystemService(
						Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				textEdit.getWindowToken(), 0);
	}
	
	@SuppressLint("InflateParams")
	private void populateTextures() {
		// Earlier cells are removed so a repeated call does not duplicate them. Each cell's view
		// id is its index in FrameData.textures.
		if(texturesContainer!=null)
			texturesContainer.removeAllViews();
		// Rows are inflated with no parent, so attributes in the root of row_texture that depend
		// on a parent are ignored.
		LayoutInflater inflater =  (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		for (int i = 0; i < FrameData.textures.length; i++) {
			final RelativeLayout tv =(RelativeLayout) inflater.inflate(R.layout.row_texture, null);
			tv.setId(i);
			tv.setOnClickListener(new FontPaletteClickListener(this));
			ImageView imageView = (ImageView) tv.findViewById(R.id.imageView9);
			imageView.setImageResource(FrameData.textures[i]);
			texturesContainer.addView(tv);
		}
	}
	
	/**
	 * Gives the display size from the resource metrics, whereas onCreate fills screenSize from
	 * getDisplaySize instead.
	 */
	final Point getScreenSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point (metrics.widthPixels, metrics.heightPixels);
	}
	/**
	 * Places a decoded photo in the slot given by selectedPosition and clips it to that slot's
	 * outline, traced from FrameData's point list.
	 */
	void addPhotoSticker(String photoPath) {
		float [][] centers = frameData.getSlotCenters(frameId);
		float [][][] points = FrameData.getSlotPaths(frameId);
		Path path = new Path(); 
		float x = centers[selectedPosition-1][0];
		float y = centers[selectedPosition-1][1];
		// The rect is a zero-size point at the slot centre, in frame bitmap coordinates, before
		// any mapping.
		RectF rect = new RectF( x-0,y-0,x+0,y+0);
		Bitmap bitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y,
				true, null, photoPath);
		// This call must come before the path loop, because it writes the scaleX and scaleY that
		// the loop reads.
		RectF mappedRect = mapRectToCanvas(screenSize, rect);
		float [][] point = points[selectedPosition - 1];
		boolean move = true;
		// The first point starts the outline and every later point adds a straight edge. For a
		// point (100, 50) with scaleX 1.5, scaleY 2 and a view inset of (20, 30), the vertex lands
		// at (170, 130).
		for (int i = 0; i < point.length; ++i){
			if (move){
				move = !move;
				path.moveTo(point[i][0] * scaleX + collageView.bounds.left, point[i][1] * scaleY + collageView.bounds.top);
			}
			else
				path.lineTo(point[i][0] * scaleX + collageView.bounds.left, point[i][1] * scaleY + collageView.bounds.top);
		}
		final StickerItem item = new StickerItem(bitmap, getResources());
		item.setRect(rect);
		item.setSticker(false);
		item.setImagePath(photoPath);
		item.setSelected(false);
		// The item is added first, and then applyItemEffect receives the mapped rect and the slot
		// outline.
		collageView.addItem(item);
		collageView.applyItemEffect(getBaseContext(), mappedRect, path);
		collageView.hideMarker(selectedPosition - 1);
		// setCount receives the value before the increment, so with stickerCounter at 1 the view
		// gets 1 and the field becomes 2.
		collageView.setCount(stickerCounter++);
		stickerCounter = stickerCounter++;
	}
	
	
	/**
	 * Request code 100 is what onActivityResult matches to send the chosen path on to
	 * LoadFrameTask2.
	 */
	private void openPhotoPicker() {
		Intent photoPickerIntent = new Intent(CollageEditorActivity2.this, GalleryActivity.class);
		startActivityForResult(photoPickerIntent, 100);
	}
	
	
	/**
	 * Starts at 1, rises by one on each addPhotoSticker call and is reset by applyFrameToStickers;
	 * the Save branch of onClick compares it with the marker count.
	 */
	private int stickerCounter = 1;
	/**
	 * Ubhais mirrors top to bottom (y scaled by -1) and Aaadis mirrors left to right (x scaled by
	 * -1); any other value, null included, returns the same bitmap. createBitmap is called with
	 * filtering on.
	 */
	public static Bitmap flipBitmap(Bitmap src, FlipDirection type) {
		Matrix matrix = new Matrix();
		if(type == FlipDirection.Ubhais){
			matrix.preScale(1.0f, -1.0f);
		}else if(type == FlipDirection.Aaadis){
			matrix.preScale(-1.0f, 1.0f);
		}else{
			return src;
		}
		src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		return src;
	}
	/**
	 * Lays the existing photos into the slots of a newly chosen frame, in list order, the first
	 * photo taking slot 0.
	 */
	private void applyFrameToStickers(int frame) {
		float [][] centers = frameData.getSlotCenters(frame);
		float [][][] points = FrameData.getSlotPaths(frame);
		// A copy is taken because removeUnlockedItems takes the photos out of the live list. Only
		// photo items are put back (stickers and text stay), and photos beyond the new frame's
		// slot count are skipped.
		java.util.List<Object> items = new ArrayList<Object>(collageView.getItems());
		collageView.removeUnlockedItems();
		int indice = 0;
		for (Object item : items){
			if (item instanceof StickerItem &&
					!((StickerItem)item).isSticker() ){
				StickerItem sticker = (StickerItem)item;
				// Once the slots run out, each remaining photo is skipped rather than placed, and
				// it is not added back to the view.
				if (indice  >= points.length)
					continue; 
				float x = centers[indice][0];
				float y = centers[indice][1];
				RectF rect = new RectF( x-0,y-0,x+0,y+0);
				// Mapping first updates scaleX and scaleY for the new frame's size, which the
				// vertex loop below depends on.
				rect = mapRectToCanvas(screenSize, rect);
				Path path = new Path();
				boolean move =true;
				float [][] p = points[indice];
				for (int i=0;i<p.length;++i){
					if (move){
						move = !move;
						path.moveTo(p[i][0] * scaleX + collageView.bounds.left, p[i][1] * scaleY + collageView.bounds.top);
					}
					else
						path.lineTo(p[i][0] * scaleX + collageView.bounds.left, p[i][1] * scaleY + collageView.bounds.top);
				}
				sticker.setRect(rect);
				sticker.setSelected(false);
				collageView.addItem(sticker);
				collageView.applyItemEffect(getBaseContext(), rect, path);
				// Hides the marker of each slot that receives a photo; slots left empty keep
				// theirs.
				collageView.hideMarker(indice);
				collageView.invalidate();
				indice = indice+1;
			}
		}
		// Photos that found no slot are gone, so Save counts only those placed.
		stickerCounter = indice + 1;
	}

	/**
	 * With scaled true decodeResource scales by screen density; false keeps the resource's pixel
	 * size. Dithering is always on. RGB_565 uses 2 bytes
	 * per pixel and carries no alpha.
	 */
	private Bitmap loadBitmapResource(int id, boolean scaled) {
		Options opt = new Options();
		opt.inDither = true;
		opt.inPreferredConfig = Config.RGB_565;
		if (scaled)
			opt.inScaled = true;
		else
			opt.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), id, opt);
	}
	
	/**
	 * Set by onItemSelected when a photo is tapped; replaceStickerInRegion later tests its
	 * coordinates against a slot outline.
	 */
	private TouchState touchState;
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
	private GridView emojiGrid;
	EmojiAdapter emojiAdapter;
	private NativeExpressAdView adView;
	/**
	 * Builds a new full-screen dialog on every call, with an emoji grid and eleven category
	 * buttons, each given its own listener.
	 */
	private void showEmojiPicker() {
		emojiDialog = new Dialog(CollageEditorActivity2.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		emojiDialog.setContentView(R.layout.dialog_emoji);
		emojiDialog.setCancelable(true);
		emojiDialog.setCanceledOnTouchOutside(true);
		emojiGrid =(GridView) emojiDialog.findViewById(R.id.gv_emoji);
		// The activity is passed to the adapter as its callback object.
		emojiAdapter = new EmojiAdapter(CollageEditorActivity2.this,R.layout.row_emoji,EmojiData.emojis,this);
		emojiGrid.setAdapter(emojiAdapter);
		emojiType1 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_1);
		emojiType2 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_2);
		emojiType3 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_3);
		emojiType4 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_4);
		emojiType5 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_5);
		emojiType6 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_6);
		emojiType7 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_7);
		emojiType8 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_8);
		emojiType9 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_9);
		emojiType10 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_10);
		emojiType11 = (ImageView)emojiDialog.findViewById(R.id.emoji_type_11);
		emojiType1.setOnClickListener(new OptionAListener(this));
		emojiType2.setOnClickListener(new OptionBListener(this));
		emojiType3.setOnClickListener(new OptionCListener(this));
		emojiType4.setOnClickListener(new OptionDListener(this));
		emojiType5.setOnClickListener(new OptionEListener(this));
		emojiType6.setOnClickListener(new OptionFListener(this));
		emojiType7.setOnClickListener(new OptionGListener(this));
		emojiType8.setOnClickListener(new OptionHListener(this));
		emojiType9.setOnClickListener(new OptionIListener(this));
		emojiType10.setOnClickListener(new OptionJListener(this));
		emojiType11.setOnClickListener(new OptionKListener(this));
		emojiDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// The path sent back by GalleryActivity is loaded on a background task; a missing
			// intent or path extra is ignored.
			case 100:
				if (resultCode == RESULT_OK) {
					if (intent != null) {
						if (intent.getStringExtra("path") != null) {
							LoadFrameTask2 task = new LoadFrameTask2(this);
							task.execute(new String[]{intent.getStringExtra("path")});
						}
					}
				}
				break;
			case 200:
				boolean needToSave =true;
				Bundle extras = null;
				if (intent != null) {
					extras = intent.getExtras();
					if (extras != null) {
						needToSave = extras.getBoolean("bitmapchanged");
					}
				}
				break;
			// A path returned under request 105 goes to LoadPictureTask3, which also receives the
			// path through its constructor.
			case 105:
				if (resultCode == RESULT_OK) {
					if (intent != null) {
						String path = intent.getStringExtra("path");
						if (path != null) {
							new LoadPictureTask3(this, path).execute(new String[]{path});
						}
					}
				}
				break;
			// Exceptions here, including a null intent or null extras, are caught and printed, so
			// a bad result for 101 leaves the collage unchanged.
			case 101:
				try{
					Bundle b = intent.getExtras();
					String imagePath = b.getString("savepath");
					if(imagePath != null)
						new FlipBitmapTask(this,imagePath).execute(new String[]{imagePath});
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		} else
			setResult(RESULT_CANCELED);
	}
	
	
	
	
	/* Draws the texture over the frame size and clears it wherever the frame bitmap is transparent. */
	protected Bitmap maskWithTexture(int textureId) {
		// Needs a frame bitmap already set on collageView; the texture drawable has to be a
		// BitmapDrawable or the cast throws.
		Bitmap mask = collageView.getPhotoBitmap();
		Rect origRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(textureId);
		Bitmap drawableImage = Bitmap.createBitmap( origRect.width(), origRect.height(),  Bitmap.Config.ARGB_8888);
		Canvas imageCanvas = new Canvas(drawableImage);
		drawable.setBounds(origRect);
		drawable.draw(imageCanvas);
		// Two int arrays of width times height pixels are held at once: a 1000 by 1500 frame needs
		// 1.5 million ints in each.
		int[] rgbF = new int[origRect.width() * origRect.height()];
		int[] rgbT = new int[origRect.width() * origRect.height()];
		mask.getPixels(rgbF, 0, origRect.width(), 0, 0, origRect.width(),origRect.height()); 
		drawableImage.getPixels(rgbT, 0, origRect.width(), 0, 0,origRect.width(), origRect.height());
		// Only a pixel equal to 0, meaning fully transparent black, clears the texture; a
		// transparent pixel with nonzero RGB, such as 0x00FFFFFF, keeps it.
		for (int i = 0; i < rgbF.length; ++i)
			if (rgbF[i] == 0)
				rgbT[i] = 0;
		drawableImage.setPixels(rgbT, 0, origRect.width(), 0, 0,origRect.width(), origRect.height());
		return drawableImage;
	}
	
	/**
	 * Works like maskWithTexture, but fills the frame's size with one solid color instead of a
	 * drawn texture.
	 */
	protected Bitmap createColorMask(int color) {
		Bitmap mask = collageView.getPhotoBitmap();
		Rect origRect = new Rect(0,0,mask.getWidth(), mask.getHeight());
		Bitmap drawableImage = Bitmap.createBitmap( origRect.width(), origRect.height(),  Bitmap.Config.ARGB_8888);
		Canvas imageCanvas = new Canvas(drawableImage);
		imageCanvas.drawColor(color);
		int[] rgbF = new int[origRect.width() * origRect.height()];
		int[] rgbT = new int[origRect.width() * origRect.height()];
		mask.getPixels(rgbF, 0, origRect.width(), 0, 0, origRect.width(), origRect.height()); 
		drawableImage.getPixels(rgbT, 0, origRect.width(), 0, 0, origRect.width(), origRect.height());
		for (int i = 0; i < rgbF.length; ++i)
			if (rgbF[i] == 0)
				rgbT[i] = 0;
		drawableImage.setPixels(rgbT, 0, origRect.width(), 0, 0,origRect.width(), origRect.height());
		return drawableImage;
	}
	
	@Override
	public void onHotspotTapped(int size, int position) {
		selectedPosition = position;
		textLayout.setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
		collageView.setEditing(false);
		openPhotoPicker();
	}
	
	/**
	 * A view that has not yet been measured is measured and laid out at the origin before drawing;
	 * one already measured is drawn at its current size.
	 */
	public static Bitmap captureView(View view) {
		Bitmap screenshot;
		if(view.getMeasuredHeight() <= 0) {
			view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			screenshot = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(screenshot);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		}else{
			screenshot = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(screenshot);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
		}
		return screenshot;
	}
	
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}
	
	public static void hideKeyboard(Context context, View editText) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
	}
	
	/**
	 * Swaps the photo in the slot under the stored touch point for a newly decoded one, keeping
	 * the earlier item's effect.
	 */
	void replaceStickerInRegion(String photoPath, Path path,Object itemAtCoordinate) {
		float [][] centers = frameData.getSlotCenters(frameId);
		// The slot number is clamped to the number of centres: with selectedPosition 5 and four
		// slots the index is 3.
		float x = centers[Math.min(selectedPosition, centers.length) - 1][0];
		float y = centers[Math.min(selectedPosition, centers.length) - 1][1];
		int i = 0;
		RectF rect = new RectF(  x-0,y-0,x+0,y+0 );
		Bitmap bitmap = BitmapLoader.loadBitmap(this, screenSize.x,
				screenSize.y,  true, null, photoPath);
		RectF mappedRect = mapRectToCanvas(screenSize, rect);
		Region region = new Region();
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		// The region is the path's interior clipped to its rounded-down bounds, so containment
		// works in whole pixels.
		region.setPath(path, new Region((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
		for (i = 0; i < centers.length; ++i){
			// The test does not depend on i, so it either passes on the first pass and breaks
			// after one replacement, or it never passes.
			if (region.contains((int)touchState.getX(), (int)touchState.getY())){
				final StickerItem item = new StickerItem(bitmap, getResources());
				item.setRect(rect);
				// The old item must be a StickerItem, or this cast throws ClassCastException.
				StickerEffect prevAnchor =((StickerItem)itemAtCoordinate).getEffect();
				if (prevAnchor == null)
					prevAnchor = collageView.createTransform(itemAtCoordinate);
				// The old item leaves the list before the new one is added, so the slot holds just
				// one photo.
				collageView.getItems().remove(itemAtCoordinate);
				item.setImagePath(photoPath);
				item.setSticker(false);
				item.setSelected(false);
				collageView.addItem(item);
				collageView.applyItemEffect(getBaseContext(), mappedRect, path);
				// setEffect runs after applyItemEffect, so the effect taken from the old photo is
				// the last one given to the new item.
				if (prevAnchor != null){
					item.setEffect(prevAnchor);
				}
				break;
			}
		}
	}
	/**
	 * Hands the captured bitmap to SavePhotoTask2, with the activity passed as both of its first
	 * two arguments.
	 */
	private void saveBitmapAsync(Bitmap captureCollage) {
		SavePhotoTask2 task=new SavePhotoTask2(this,this,captureCollage);
		task.execute(new Void[0]);
	}
	@Override
	public void onItemSelected(final Object itemAtCoordinate,TouchState end_state, int taskId) {
		if(itemAtCoordinate != null){
			if (!(itemAtCoordinate instanceof StickerItem) || ((StickerItem)itemAtCoordinate).isSticker()){
				Dialog dialog = new Dialog(CollageEditorActivity2.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_delete);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				Button btn_yes = (Button) dialog
						.findViewById(R.id.imageviewYes);
				Button btn_no = (Button) dialog.findViewById(R.id.imageviewNo);
				btn_yes.setOnClickListener(new RemoveItemListener(this,itemAtCoordinate, dialog));
				btn_no.setOnClickListener(new DismissDialogListener2(this,dialog));
				dialog.show();
			} else {
				this.selectedItem = (StickerItem)itemAtCoordinate;
				this.touchState = end_state;
				final Dialog dialog = new Dialog(CollageEditorActivity2.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));
				dialog.setContentView(R.layout.dialog_photo_options);
				// With cancelable off, the back key does not dismiss this dialog; only its own
				// buttons act on it.
				dialog.setCancelable(false);
				dialog.show();
				LinearLayout effect = (LinearLayout) dialog.findViewById(R.id.linear_effect);
				LinearLayout change_photo = (LinearLayout) dialog.findViewById(R.id.linear_changephoto);
				LinearLayout cancel = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
				cancel.setOnClickListener(new CloseDialogListener(this,dialog));
				LinearLayout flip = (LinearLayout) dialog.findViewById(R.id.linear_flip);
				flip.setOnClickListener(new FlipImageListener(this,dialog,itemAtCoordinate));
				effect.setOnClickListener(new OpenEditorListener2(this,dialog,itemAtCoordinate));
				change_photo.setOnClickListener(new DismissAndLaunchListener(this,dialog));
			}
		}
	}
	
	/**
	 * Each toolbar button toggles its own panel, and opening one hides the others, so at most one
	 * of these panels is open at a time.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.imageViewDraw) {
			if (drawLayout.isShown())
			{
				collageView.setEditing(false);
				drawLayout.setVisibility(View.GONE);
			}
			else
			{
				// Drawing is enabled only while the draw panel is open; the other panel buttons
				// turn it off.
				collageView.setEditing(true);
				textLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				textTypeLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.VISIBLE);
				drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			}
		}else if (v.getId() == R.id.imageViewSticker) {
			collageView.setEditing(false);
			if(stickerLayout.getVisibility() == View.VISIBLE)
				stickerLayout.setVisibility(View.GONE);
			else{
				textLayout.setVisibility(View.GONE);
				textTypeLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				showEmojiPicker();
			}
		}else if(v.getId() == R.id.imageViewDoneEmoji){
			stickerLayout.setVisibility(View.GONE);
		}else if(v.getId() == R.id.imageViewFrame){
			collageView.setEditing(false);
			if(frameLayout.getVisibility() == View.VISIBLE)
				frameLayout.setVisibility(View.GONE);
			else{
				textLayout.setVisibility(View.GONE);
				textTypeLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.VISIBLE);
				frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			}
		}else if (v.getId() == R.id.imageViewTexture) {
			collageView.setEditing(false);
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
		}else if(v.getId() == R.id.imageView_DoneColor)
		{
			textureLayout.setVisibility(View.GONE);
		}else if (v.getId() == R.id.imageViewText) {
			collageView.setEditing(false);
			if (textLayout.getVisibility() == View.VISIBLE){
				textLayout.setVisibility(View.GONE);
			}
			else{
				textTypeLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				frameLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				showTextEditor();
			}
		} else if (v.getId() == R.id.dummy8) {
			// Undo and redo switch drawing on before acting.
			collageView.setEditing(true);
			collageView.undo();
		} else if (v.getId() == R.id.dummy10) {
			collageView.setEditing(true);
			collageView.redo();
		} else if (v.getId() == R.id.dummy12) {
			collageView.setEditing(false);
			if(drawLayout.isShown())
			{
				drawLayout.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.dummy4) {
			collageView.setEditing(true);
			// The size bar toggles between VISIBLE and INVISIBLE, so it keeps its space in the
			// layout while hidden.
			if(sizeSeekBar.isShown()){
				sizeSeekBar.setVisibility(View.INVISIBLE);
			}else
				sizeSeekBar.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.dummy6) {
			collageView.setEditing(true);
			useSecondColor = false;
			openColorPicker();
		} else if (v.getId() == R.id.imageViewDone) {
			// Adds the text from textEdit as a sticker, then swaps the text panel for the text
			// style panel.
			addTextSticker();
			textLayout.setVisibility(View.INVISIBLE);
			textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
			textTypeLayout.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.colorText) {
			collageView.setEditing(false);
			useSecondColor = true;
			openColorPicker();
		}else if(v.getId() == R.id.imgTextDone){
			textTypeLayout.setVisibility(View.GONE);
		}else if (v.getId() == R.id.imageViewSave){
			try{
			// Saving needs stickerCounter to be above the marker count: with 3 markers, 3 photos
			// added through addPhotoSticker raise the counter from 1 to 4, and 4 > 3 lets the save
			// go ahead.
			if(stickerCounter > collageView.getMarkerCount()){
				if( captureCollage() != null){
					saveBitmapAsync(captureCollage());
				}
				else
					Toast.makeText(CollageEditorActivity2.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			else
				Toast.makeText(CollageEditorActivity2.this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
			}catch(Exception e){}
		}
	}
	
	/**
	 * Draws the view as it is now into a new ARGB bitmap of the view's size; createBitmap throws
	 * if either side is 0, for example before layout.
	 */
	private Bitmap captureCollage() {
		Bitmap result = Bitmap.createBitmap(collageView.getWidth(),
				collageView.getHeight(), Config.ARGB_8888);
		final Canvas canvas = new Canvas(result);
		collageView.draw( canvas);
		return result;
	}
	/**
	 * Opens the AmbilWarnaDialog starting at the stored color, or opaque 0xFFF31919 when none is
	 * stored; ColorPrefListener receives the preferences.
	 */
	public void openColorPicker() {
		final SharedPreferences prefs =
			      PreferenceManager.getDefaultSharedPreferences(this);
		int initialColor;
		if (useSecondColor)
			initialColor = prefs.getInt("color_2", 0xFFF31919);
		else
			initialColor = prefs.getInt("color_1", 0xFFF31919);
		ColorPrefListener listener = new ColorPrefListener(this, prefs);
		AmbilWarnaDialog dlg = new AmbilWarnaDialog(this, initialColor, true, listener);
		dlg.show();
	}
	
	/**
	 * Shows the interstitial when it has loaded, and otherwise starts a new load instead of
	 * showing anything.
	 */
	final void showAd() {
		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		else
			loadInterstitialAd();
	}
	/**
	 * interstitialAd must already exist, as onCreate creates it; a load is requested only when
	 * none has finished.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}
	private InterstitialAd interstitialAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage_editor2);
		backgroundColor = 0;
		AppConfig.editorOpened=true;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdClosedListener2(this));
		loadInterstitialAd();
		try{
			// Offline, the banner's height is set to 0 so it takes no room; any exception from the
			// ad setup is ignored.
			if(AppConfig.isNetworkAvailable(getApplicationContext()))
			{
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}else
			{
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
			
		}catch(Exception e){
			
		}
		context =this;
		frameData = new FrameData();
		// Creates the work and temp directories when they do not exist yet.
		saveDir = new File(AppConfig.workDirPath );
		if (!saveDir.exists())
			saveDir.mkdirs();
		File tempDir = new File(AppConfig.tempDirPath);
		if (!tempDir.exists())
			tempDir.mkdirs();
		frameLayout = findViewById(R.id.include_layout_style);
		frameId = 0;
		Bundle extras = getIntent().getExtras();
		// The type is read only with a "frame" key, so without one frameId stays 0 and frameType
		// keeps its default of 0.
		if (extras != null && extras.containsKey("frame")) { 
			frameType = extras.getInt("type");
			frameId = extras.getInt("frame");
		}
		collageView = (CollageView) findViewById(R.id.stickeViewPath);
		collageView.setClickListener(this);
		collageView.setMoveListener(this);
		
			final SharedPreferences prefs =
				      PreferenceManager.getDefaultSharedPreferences(this);
			int defaultColor = prefs.getInt("color_1", 0xFFF31919);
			// The brush starts from the stored "color_1", the same key openColorPicker edits when
			// useSecondColor is false.
			collageView.setBrushColor(defaultColor);
		sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		// The size bar covers 0 to 50 and starts at 10.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
		textureLayout = findViewById(R.id.include_layout_texture);
		stickerLayout = findViewById(R.id.include_layout_sticker);
		textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);
		texturesContainer = (LinearLayout) findViewById(R.id.containerTextures);
		populateTextures();
		textureLayout.setVisibility(View.GONE);
		drawLayout = findViewById(R.id.dummy3);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenSize = getDisplaySize( display);
		Bitmap tempBitmap = loadBitmapResource(R.drawable.btn_add_photo, false);
		// A frameId of 0 means no frame resource was passed, and then no frame bitmap is set here.
		if (frameId != 0) {
			frameBitmap = loadBitmapResource(frameId, true);
			collageView.setPhotoBitmap(frameBitmap);
			collageView.invalidate();
		}
		textEdit = (EditText) findViewById(R.id.textEdit);
		setupEditTextListeners();
		stickerList.clear();
		textLayout = (LinearLayout) findViewById(R.id.linearText);
		textLayout.setVisibility(View.INVISIBLE);
		collageView.setupPage(frameId,tempBitmap,screenSize);
		density = getResources().getDisplayMetrics().density;
		// One texture is picked at random for the background; text_font_12 is replaced by
		// texture_final_1.
		int textureRes = pickRandomInt(FrameData.textures);
		if (textureRes == R.drawable.text_font_12)
			textureId = R.drawable.texture_final_1;
		else
			textureId = textureRes;
		// maskWithTexture reads the frame bitmap from collageView, so this must follow
		// setPhotoBitmap and setupPage.
		collageView.setBackgroundBitmap(createShadow(maskWithTexture(textureId)));
		collageView.invalidate();
		// Fills the frame strip for the current frame type; onFrameChanged receives the frame
		// chosen from it.
		PatternStripBuilder.populatePatternStrip(this, (LinearLayout) findViewById(R.id.linear_frame), this,frameType);
	}
	ImageView keyboardIcon;
	ImageView fontIcon;
	ImageView colorIcon;
	ImageView textureIcon;
	ImageView alignIcon;
	ImageView doneIcon;
	StyledEditText mainEditText;
	Dialog textDialog;
	GridView fontGrid;
	FontAdapter fontAdapter;
	ColorAdapter colorAdapter;
	GridView colorGrid;
	FontAdapter2 colorGridAdapter;
	GridView colorGrid1;
	LinearLayout colorLayout;
	private SeekBar opacitySeek;
	int backgroundColor;
	/**
	 * Builds a new full-screen text dialog on each call, resets the alignment mode to 1 and forces
	 * the soft keyboard open.
	 */
	private void showTextEditor() {
		textDialog = new Dialog(CollageEditorActivity2.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.dialog_text);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout ll = (RelativeLayout) textDialog.findViewById(R.id.relativeBottom);
		LayoutParams params = ll.getLayoutParams();
		// The bottom panel takes half of ScreenDimens.screenHeight.
		params.height = ScreenDimens.screenHeight / 2;
		keyboardIcon = (ImageView) textDialog.findViewById(R.id.imageView_keyboard);
		fontIcon = (ImageView) textDialog.findViewById(R.id.imageView_font);
		colorIcon = (ImageView) textDialog.findViewById(R.id.imageView_color);
		textureIcon = (ImageView) textDialog.findViewById(R.id.imageView_texture);
		alignIcon = (ImageView) textDialog.findViewById(R.id.imageView_alighment);
		doneIcon = (ImageView) textDialog.findViewById(R.id.imageView_dones);
		mainEditText = (StyledEditText) textDialog.findViewById(R.id.mainEditText);
		fontGrid = (GridView) textDialog.findViewById(R.id.gv_font_list);
		colorGrid = (GridView) textDialog.findViewById(R.id.gv_font_colors);
		colorGrid1 = (GridView) textDialog.findViewById(R.id.gvColors1);
		colorLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
		opacitySeek = (SeekBar) textDialog.findViewById(R.id.seekbarOpacity);
		mainEditText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		alignMode = 1;
		opacitySeek.setOnSeekBarChangeListener(new ColorAlphaSeekListener(this));
		doneIcon.setOnClickListener(new TextConfirmListener(this));
		textureIcon.setOnClickListener(new FontGridListener(this));
		alignIcon.setOnClickListener(new AlignToggleListener(this));
		colorIcon.setOnClickListener(new ShapeGridListener(this));
		fontIcon.setOnClickListener(new ColorGridListener(this));
		keyboardIcon.setOnClickListener(new KeyboardToggleListener(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	public void onClickBack(View view) {
		handleBack();
	}
	
	/**
	 * Back closes the first open panel in a fixed order: text, draw, texture, sticker, text style
	 * and then frame. Only when none is shown does the activity handle back itself.
	 */
	private void handleBack() {
		collageView.setEditing(false);
		collageView.setEditing(false);
		if(textLayout.isShown())
			textLayout.setVisibility(View.GONE);
		else if(drawLayout.isShown()){
			drawLayout.setVisibility(View.GONE);
		}else if(textureLayout.isShown()){
			textureLayout.setVisibility(View.GONE);
		}else if(stickerLayout.isShown()){
			stickerLayout.setVisibility(View.GONE);
		}else if(textTypeLayout.isShown()){
			textTypeLayout.setVisibility(View.GONE);
		}else if(frameLayout.isShown()){
			frameLayout.setVisibility(View.GONE);
		}else
			super.onBackPressed();
	}
	Bitmap pendingBitmap;
	ProgressHelper flipProgress;
	boolean saveSucceeded;
	/**
	 * Alignment state for the text dialog; showTextEditor sets it back to 1.
	 */
	int alignMode = 1;
	@Override
	public void onBackPressed() {
		handleBack();
	}
	@Override
	public void onFrameChanged(int frameId) {
		if (this.frameId != frameId){
			this.frameId = frameId;
			collageView.loadPhoto(loadBitmapResource(this.frameId, true),this.frameId);
			// maskWithTexture reads whatever frame bitmap collageView holds after loadPhoto, so
			// the background follows the new frame's shape.
			collageView.setBackgroundBitmap(createShadow(maskWithTexture(textureId)));
			applyFrameToStickers( this.frameId);
			collageView.invalidate();
		}
		frameLayout.setVisibility(View.GONE);
	}
	String lastPath;
	@Override
	public void onFontSelected(Object effect) {
		String fp=	effect.toString();
		Typeface face=Typeface.createFromAsset(getAssets(), fp);
		mainEditText.setTypeface(face);
	}
	/* Maps a rect from frame bitmap coordinates to view coordinates and remembers the scale factors used. */
	public RectF mapRectToCanvas(Point screenSize, RectF rect){
		RectF r = new RectF();
		
		Bitmap bitmapView = collageView.getPhotoBitmap();
		
		float heightF = (float)screenSize.y;
		float widthF = (float)screenSize.x;
		
		// Example: with a 1080 by 1920 screen, an inset of 40 left and 60 top and a 500 by 800
		// frame, width is 1000 and height 1800, so factorX is 2.0 and factorY 2.25. A point at
		// (100, 100) then maps to left 240 and top 285.
		int bitmapHeight = bitmapView.getHeight()/1;
		int bitmapWidth = bitmapView.getWidth()/1;
		
		// The inset is subtracted on both sides, so the frame is scaled to fit the screen less
		// twice bounds's left and top.
		int height = (int) (heightF - collageView.bounds.top*2.0f);
		int width = (int) (widthF - collageView.bounds.left*2.0f);
		
		float factorY = (height*1.0f)/bitmapHeight*1.0f;
		float factorX = (width*1.0f)/bitmapWidth*1.0f;
		
		this.scaleX = factorX;
		this.scaleY = factorY;
		
		r.set(rect.left * factorX +  collageView.bounds.left,
				rect.top *factorY +  collageView.bounds.top,
				rect.right * factorX + collageView.bounds.right,
				rect.bottom *factorY + collageView.bounds.bottom);

		return r;
	}
	/**
	 * Returns a copy of the bitmap, the same size, with a solid black glow about 15 pixels wide
	 * behind its opaque parts.
	 */
	public Bitmap createShadow(Bitmap bitmap) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Config.ARGB_8888);
		Canvas c = new Canvas(result);
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint paint = new Paint();
		paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		// The SOLID blur makes the alpha mask larger than the source, and offsetXY gets the often
		// negative position where it has to be drawn to line up.
		Bitmap alphaOnly = bitmap.extractAlpha(paint,offsetXY);
		paint = new Paint();
		paint.setColor(Color.BLACK);
		c.drawBitmap(alphaOnly, offsetXY[0], offsetXY[1], paint);
		// alphaOnly is only needed for this draw, so it is recycled before the original is drawn.
		alphaOnly.recycle();
		// The original is drawn last at (0, 0), on top of the glow; glow falling outside the
		// bitmap's bounds is cut off.
		c.drawBitmap(bitmap, 0, 0, null);
		return result;
	}
	StickerItem selectedItem;
	int textureId;
	/**
	 * Turns the text in textEdit into a selected, bordered text sticker near the screen centre,
	 * colored with the stored "color_2".
	 */
	public void addTextSticker() {
		collageView.setEditing(false);
		String text = textEdit.getText().toString();
		// Empty text adds nothing and only shows a short toast.
		if (TextUtils.isEmpty(text)){
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}
		int x = screenSize.x/2;
		int y = screenSize.y/2;
		Resources res = getResources();
		int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", 0xFFF31919);
		// The size is 35 dp turned into pixels: at density 3 that is 105, so the rect runs from x
		// - 210 to x + 100 and from y - 50 to y.
		int fontsize = (int) (35 * density);
		RectF rect = new RectF(x - fontsize*2, y-50, x+100 , y);
		String hexColor = toHexColor(color);
		textSticker = new TextSticker(text, fontPath, fontsize, color, hexColor, res, getBaseContext());
		textSticker.setSelected(true);
		textSticker.setBorderVisible(true);
		collageView.addItem(textSticker);
		collageView.applyItemEffect(this, rect, null);
		collageView.invalidate();
	}
	@Override
	public void onEmojiSelected(int emojiresource) {
		if(useCurrentPage){
			collageView.setCurrentPage(emojiresource);
		}else{
			StickerItem sticker = new StickerItem(BitmapFactory.decodeResource(getResources(), emojiresource), getResources());
			collageView.addItem(sticker);
			sticker.setBorderVisible(false);
			sticker.setSticker(true);
			int size[]={collageView.getPhotoBitmap().getWidth(), collageView.getPhotoBitmap().getHeight()};
			collageView.applyFlagEffect(this, true,size);
			if(emojiDialog.isShowing()){
				emojiDialog.dismiss();
			}
		}
		collageView.invalidate();
	}
	/* Color controlling methods*/
	@Override
	public void onTextColorSelected(int color) {
		int col = Color.parseColor("#123123");
		if(col == color){
			new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this)).show();
		}else{
			mainEditText.setTextColor( color);
		}
	}
	
	private String [] loveTexts = new String[]{
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", 
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", 
			"Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love", "Love",
			"Love", "Love", "Love", 
	
	};
	
	/**
	 * Font paths relative to the assets folder; the extensions differ in case, and lookups in
	 * assets match case exactly.
	 */
	String [] fontPaths = new String[]{
			"fonts/typeface_font_1.ttf", "fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF", 
			"fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf", "fonts/typeface_font_6.otf", 
			"fonts/typeface_font_7.TTF", "fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf", 
			"fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf", "fonts/typeface_font_12.ttf", 
			"fonts/typeface_font_13.ttf", "fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",
			"fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf", "fonts/typeface_font_18.otf",
			"fonts/typeface_font_19.ttf", "fonts/typeface_font_20.ttf", "fonts/typeface_font_21.ttf",
			"fonts/typeface_font_22.ttf", "fonts/typeface_font_23.ttf", "fonts/typeface_font_24.ttf",
			"fonts/typeface_font_25.otf", "fonts/typeface_font_26.ttf", "fonts/typeface_font_27.ttf",
			"fonts/typeface_font_28.ttf", "fonts/typeface_font_29.otf", "fonts/typeface_font_30.otf",
			"fonts/typeface_font_31.ttf", "fonts/typeface_font_32.ttf", "fonts/typeface_font_33.otf",
			"fonts/typeface_font_34.otf", "fonts/typeface_font_35.ttf", "fonts/typeface_font_36.ttf",
			"fonts/typeface_font_37.ttf", "fonts/typeface_font_38.ttf",
			};
	/**
	 * Formats the whole int, alpha included, in upper-case hex: 0xFFF31919 gives "#FFF31919",
	 * while 0x00112233 gives "#112233", since 6 is only the minimum width.
	 */
	private String toHexColor(int color) {
		return String.format("#%06X", color & 0xFFFFFFFF);
	}
	@Override
	public void onBackgroundColorSelected(int color) {
		// #f2f1f0 opens the custom picker and #123123 clears the background to transparent; any
		// other value is applied. Opacity is reset to full (255) in every case, first, so that the
		// reset does not turn a cleared background opaque.
		opacitySeek.setProgress(255);
		int col = Color.parseColor("#f2f1f0");
		if(col == color){
			new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener(this)).show();
		}else{
			int col1 = Color.parseColor("#123123");
			if(col1 == color){
				backgroundColor = 0;
				// A cleared background stores 0, which is fully transparent.
				mainEditText.setBackgroundColor(0);
			}else{
				backgroundColor = color;
				mainEditText.setBackgroundColor(color);
			}
		}
		
	}
	/**
	 * Writes a PNG to DCIM/<app name>/ under AppConstants.fileName, replacing a file of that name.
	 * PNG is lossless, so the quality value given to compress has no
	 * effect. Returns false on an IOException.
	 */
	public boolean saveBitmap(String folder_name, int quality, Bitmap bitmap) {
		boolean success = true;
		// The folder is DCIM/<app name>/ in external storage, built from the app's name resource.
		String folderlocation = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";
		try {
			File f = new File(folderlocation);
			if (f.exists() == false)
				f.mkdirs();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f2 = new File(folderlocation, AppConstants.fileName + ".png");
			Uri contentUri = Uri.fromFile(f2);
			intent.setData(contentUri);
			f2.createNewFile();
			FileOutputStream fo = new FileOutputStream(f2);
			// The whole PNG is encoded into memory first and then written to the file in one call.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			fo.write(bytes.toByteArray());
			fo.close();
			// The media scan broadcast is sent after the file is closed, so the gallery indexes
			// the finished file.
			sendBroadcast(intent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			success = false;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	int strokeWidth;
	
	@Override
	protected void onDestroy() {
		try {
			FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig2.folderName + "/temp");
		} catch (Exception e) {}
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
}
