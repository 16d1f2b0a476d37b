/*
 * Base for one step of an in-game guide. Each step draws onto the shared guideWindow layout a
 * centred hero tip, a snapshot highlight of a target view, or an arrow with a label, and
 * subclasses supply prepare, the target, the click action and the next step. show posts a
 * DelayedShowRunnable to the step's handler. showArrow adds the arrow only when canShow holds,
 * otherwise it hides the window, and then it schedules arrowPositioner 500 ms later. showNext
 * either shows the step from nextGuide or hides the window when there is none.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.request.FlagUpdateRequest;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;

public abstract class GuideOverlay {
	/**
	 * These fields are read from AppContext's controller at construction, so each step captures
	 * the guideWindow layout that exists when the step is created.
	 */
	protected GameController gameActivity = AppContext.getInstance();
	protected ViewGroup rootLayout = (ViewGroup)gameActivity.findViewById(R.id.guideWindow);
	protected ImageView arrowView;
	/**
	 * Receives from showArrow the arrow position and a pair of signed steps of 0 or 10, and is
	 * posted by scheduleShow.
	 */
	protected OffsetLayoutRunnable arrowPositioner = new OffsetLayoutRunnable(this);
	protected boolean arrowShown=false;
	protected TextView tipText = (TextView)gameActivity.inflate(R.layout.arrow_text);
	private ImageView highlightView;
	/**
	 * Holds the last snapshot added by snapshotHighlight so removeGuideViews can recycle its
	 * bitmap; it is null while no snapshot is tracked.
	 */
	protected ImageView snapshotView = null;
	protected Handler handler = new Handler();
	/**
	 * Milliseconds; 200 by default, raised to 1000 by showHeroTip, and changeable through
	 * setShowDelay.
	 */
	protected int showDelay = 200;
	

	protected long taskFlags; 
	
	protected DebouncedClickListener clickListener = new DebouncedClickListener(this);
	protected View.OnClickListener dismissListener = new ClickDebounceListener(this);
	
	protected static void sendFlagUpdate(long flagB){
		new FlagUpdateRequest(flagB).send();	
	}
	
	// removes all guide views and frees the bitmap of the highlighted snapshot
	static void removeGuideViews(GuideOverlay guide){
		if (guide.rootLayout.getChildCount()>0)
			guide.rootLayout.removeAllViews();
		if (guide.snapshotView!=null){
			Bitmap bitmap;
			// Snapshots from snapshotHighlight set the image drawable, so its bitmap is the one
			// recycled; the background branch runs only when no image drawable exists, and either
			// one must be a BitmapDrawable or the cast throws.
			if (guide.snapshotView.getDrawable()==null)
				bitmap = ((BitmapDrawable)guide.snapshotView.getBackground()).getBitmap();
			else
				bitmap = ((BitmapDrawable)guide.snapshotView.getDrawable()).getBitmap();
			if (bitmap!=null)
				bitmap.recycle();
			// Clearing the field keeps a second call from recycling the same bitmap again.
			guide.snapshotView = null;
		}
	}
	
	// places the arrow (and its label) around the target; direction 0..7 turns it in 45 degree steps
	static void showArrow(GuideOverlay guide, int x, int y, int width, int height, int direction, int offsetX, int offsetY, String text){
		Bitmap bitmap = guide.gameActivity.loadBitmapById(R.drawable.oblique_arrow_right);
		int arrowW = bitmap.getWidth();
		int arrowH = bitmap.getHeight();
		TextSizeMeasurer measurer = null;
		if (!TextUtil2.isEmpty(text))
			measurer = new TextSizeMeasurer(guide, text);
		
		// size of the arrow bitmap once it is rotated
		int diagonal = (int)Math.sqrt(arrowW*arrowW + arrowH*arrowH);
		// Each case puts the arrow on one side or corner of the target box and adds the offsets
		// scaled by AppContext.scale; e.g. a 40x30 arrow gives diagonal 50, and case 1 with y=100
		// and height=20 puts the arrow at y = 100 - (25 - 10) = 85, centred on the target's
		// height.
		switch (direction){
		case 0:
			// Case 0 puts the unrotated arrow below the target's left edge, with the label centred
			// on the arrow's left edge, 10 scaled pixels under it.
			x = x - arrowW + (int)(offsetX*AppContext.scale);
			y = y + height + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, 10, -10);
			// A label is placed only for non-empty text, since the measurer stays null otherwise.
			if (measurer!=null)
				guide.placeLabel(text, measurer, x - measurer.getTextWidth()/2, y + arrowH + (int)(10.0F*AppContext.scale));
			break;
		case 1:
			x = x - diagonal + (int)(offsetX*AppContext.scale);
			y = y - (diagonal/2 - height/2) + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, 10, 0);
			if (measurer!=null)
				guide.placeLabel(text, measurer, x - measurer.getTextWidth() - (int)(10.0F*AppContext.scale),
						arrowH/2 - measurer.getTextHeight()/2 + y);
			break;
		case 2:
			x = x - arrowW + (int)(offsetX*AppContext.scale);
			y = y - arrowH + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, 10, 10);
			if (measurer!=null)
				guide.placeLabel(text, measurer, x - measurer.getTextWidth()/2, y - measurer.getTextHeight() - (int)(10.0F*AppContext.scale));
			break;
		case 3:
			// Cases 3 and 7 centre the rotated box horizontally on the target, using the diagonal
			// as its width; their label is shifted a further 8 scaled pixels right.
			x = x - (diagonal/2 - width/2) + (int)(offsetX*AppContext.scale);
			y = y - diagonal + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, 0, 10);
			if (measurer!=null)
				guide.placeLabel(text, measurer, arrowW/2 - measurer.getTextWidth()/2 + x + (int)(8.0F*AppContext.scale),
						y - measurer.getTextHeight() - (int)(10.0F*AppContext.scale));
			break;
		case 4:
			// Cases 4, 5 and 6 sit right of the target, at its top, middle and bottom; cases 2, 1
			// and 0 mirror them on the left.
			x = x + width + (int)(offsetX*AppContext.scale);
			y = y - arrowH + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, -10, 10);
			if (measurer!=null)
				guide.placeLabel(text, measurer, x + arrowW - measurer.getTextWidth()/2, y - measurer.getTextHeight() - (int)(10.0F*AppContext.scale));
			break;
		case 5:
			x = x + width + (int)(offsetX*AppContext.scale);
			y = y - (diagonal/2 - height/2) + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, -10, 0);
			if (measurer!=null)
				guide.placeLabel(text, measurer, x + arrowW + (int)(10.0F*AppContext.scale), arrowH/2 - measurer.getTextHeight()/2 + y);
			break;
		case 6:
			x = x + width + (int)(offsetX*AppContext.scale);
			y = y + height + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, -10, -10);
			if (measurer!=null)
				guide.placeLabel(text, measurer, x + arrowW - measurer.getTextWidth()/2, y + arrowH + (int)(10.0F*AppContext.scale));
			break;
		case 7:
			x = x - (diagonal/2 - width/2) + (int)(offsetX*AppContext.scale);
			y = y + height + (int)(offsetY*AppContext.scale);
			guide.arrowPositioner.setPosition(x, y, 0, -10);
			if (measurer!=null)
				guide.placeLabel(text, measurer, arrowW/2 - measurer.getTextWidth()/2 + x + (int)(8.0F*AppContext.scale),
						y + arrowH + (int)(10.0F*AppContext.scale));
			break;
		// Any other direction leaves x, y and the positioner untouched and draws no label, but the
		// bitmap is still rotated below by 45 degrees times the direction.
		default:
			break;
		}
		
		// rotated arrows are cached per direction
		if (direction!=0){
			// The cache is the controller's player info map, keyed "down" plus the direction, so
			// each rotation is built once and reused by later calls while the map keeps it.
			Bitmap cached = guide.gameActivity.getPlayerInfo().get("down" + direction);
			if (cached==null){
				Matrix matrix = new Matrix();
				matrix.postRotate(45.0F*direction);
				// With a rotation matrix, createBitmap returns a bitmap whose bounds fit the
				// turned arrow, about the diagonal on each side at odd directions, which is why
				// the diagonal sizes those cases above.
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, arrowW, arrowH, matrix, true);
				guide.gameActivity.getPlayerInfo().put("down" + direction, bitmap);
			}
			else{
				bitmap = cached;
			}
		}
		
		guide.arrowView = new ImageView(guide.gameActivity.getContext());
		guide.arrowView.setBackgroundDrawable(new BitmapDrawable(guide.gameActivity.getResources(), bitmap));
		// canShow is checked here, when the posted work runs, so if the current page no longer
		// fits the step, the whole window is hidden and no arrow is added.
		if (!guide.canShow()){
			guide.hide();
		}
		else{
			guide.rootLayout.addView(guide.arrowView, new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, x, y));
			guide.arrowView.setTag(Boolean.TRUE);
			guide.arrowShown = true;
			guide.scheduleShow();
		}
	}
	
	/**
	 * Returns null when the Hero constructor throws GameException, so showHeroTip still shows the
	 * tip text, only without icon or name.
	 */
	private static Hero createHeroOrNull(int heroId){
		Hero h = null;
		try{
			h = new Hero(0, heroId, 1);
		}catch(GameException e){}
		
		return h;
		
	}
	
	
	/**
	 * Labels of 10 characters or fewer are centred and longer ones left-aligned; the width is
	 * fixed to the measured text width at the given absolute position.
	 */
	final void placeLabel(String text, TextSizeMeasurer measurer, int x, int y){
		ViewUtil.setText(tipText, text);
		if (text.length()<=10)
			tipText.setGravity(Gravity.CENTER_HORIZONTAL);
		else
			tipText.setGravity(Gravity.LEFT);
		
		rootLayout.addView(tipText, new AbsoluteLayout.LayoutParams(
				measurer.getTextWidth(), LayoutParams.WRAP_CONTENT,x,y));
		
	}
	
	/**
	 * Centres the tip on screen from its background's intrinsic size; e.g. a 400x200 background on
	 * an 800x480 screen lands at (200, 140). It also sets showDelay to 1000.
	 */
	protected final View showHeroTip(int heroId, String tip){
		View tipLayout = gameActivity.inflate(R.layout.guider_hero_tip);
		Hero h = createHeroOrNull(heroId);
		if (h!=null){
			EnemyViewBinder.bindIcon(tipLayout.findViewById(R.id.iconLayout), h);
			// The name text is the level followed directly by the name, with no separator.
			ViewUtil.setText(tipLayout.findViewById(R.id.heroName), String.valueOf(h.getLevel()) + h.getName());
		}
		ViewUtil.setText(tipLayout.findViewById(R.id.tipText), tip);
		int bgW = tipLayout.getBackground().getIntrinsicWidth();
		int bgH = tipLayout.getBackground().getIntrinsicHeight();
		int screenW = AppContext.screenWidth;
		int screenH = AppContext.screenHeight;
		rootLayout.addView(tipLayout, new AbsoluteLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
				, (screenW - bgW)/2,(screenH - bgH)/2));
		
		showDelay = 1000;
		return tipLayout;
	}
	
	/**
	 * Copies the target into a same-size ARGB bitmap inside an ImageView with 20 pixels of
	 * padding, placed 20 pixels up and left of the target's window position so the copy lines up
	 * over the original. The target must already be laid out, since a zero width or height makes
	 * createBitmap throw.
	 */
	protected final ImageView snapshotHighlight(View target){
		Bitmap bitmap = Bitmap.createBitmap(target.getWidth(),
				target.getHeight(), Bitmap.Config.ARGB_8888);
		bitmap.setDensity(AppContext.densityDpi);
		Canvas canvas = new Canvas(bitmap);
		target.draw(canvas);

		canvas.save(Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		
		canvas.restore();
		
		highlightView = new ImageView(gameActivity.getContext());
		highlightView.setImageDrawable(new BitmapDrawable(gameActivity.getResources(), bitmap));
		highlightView.setBackgroundDrawable(gameActivity.getDrawableById(R.drawable.guide_sel_bg));
		highlightView.setPadding(20, 20, 20, 20);
		int[] lc = new int[2];
		target.getLocationInWindow(lc);
		
		// The width stays WRAP_CONTENT (-2) unless the padded width reaches the screen width; e.g.
		// a 780 wide target on an 800 screen gives 820, so the width is fixed at 820.
		int w = target.getWidth() + 40;
		int vw = -2;
		if (w >= AppContext.screenWidth){
			vw = target.getWidth() + 40;
		}
		
		rootLayout.addView(highlightView, new AbsoluteLayout.LayoutParams(
				vw, 
				LayoutParams.WRAP_CONTENT, 
				lc[0]-20,lc[1]-20));
		snapshotView = highlightView;
		return highlightView;

	}
	
	protected final void setShowDelay(int delay){
		
		showDelay = delay;
	}
	
	protected final void postArrow(int x, int y, int width, int height, int direction, int offsetX, int offsetY, String text){
		handler.post(new ArgsRunnable(this, x, y, width, height, direction, offsetX, offsetY, text));
	}
	
	protected final void postTip(View target, int direction, String tip){
		handler.post(new OffsetPositionRunnable(this, target, direction, tip));
	}
	
	/**
	 * The default lets a step show on any page; steps tied to one page override it.
	 */
	protected boolean canShow(){
		return true;
	}
	
	 protected abstract void prepare();
	 protected abstract View getTargetView();
	 protected abstract void clickTarget();
	 protected abstract GuideOverlay nextGuide();
	 
	
	
	
	/**
	 * Posted on rootLayout, so arrowPositioner runs on that view's thread 500 ms after the arrow
	 * is added.
	 */
	protected final void scheduleShow(){
		rootLayout.postDelayed(arrowPositioner, 500);
	}
	
	protected final boolean isWindowShown(){
		return ViewUtil.isVisible(rootLayout);
	}
	
	protected final View findGuideTarget(int btId){
		return gameActivity.findViewById(btId);
	}
	
	protected void applyDimBackground(){
		rootLayout.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.half_black));
	}
	
	protected void onShow(){}
	
	/**
	 * Only posts a DelayedShowRunnable for this step; nothing is drawn during the call itself.
	 */
	public void show(){
		
		handler.post(new DelayedShowRunnable(this));
		
		
	}
	
	protected final View.OnClickListener getClickListener(){
		return clickListener;
	}
	
	/**
	 * The next step is a new object from nextGuide, and when one exists this window is not hidden
	 * first.
	 */
	protected final void showNext(){
		GuideOverlay next = nextGuide();
		if (next==null){
			hide();
		}
		else{
			next.show();
		}
	}
	
	protected void hide(){		
		if (rootLayout.getChildCount()>0)
			rootLayout.removeAllViews();
		// 0x77 alpha is about 47 percent opaque black; resetting it here means the next step
		// starts from this colour whether or not applyDimBackground ran.
		rootLayout.setBackgroundColor(0x77000000);
		ViewUtil.hide(rootLayout);
	}
	
}
