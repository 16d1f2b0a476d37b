/*
 * Drives a horizontally scrollable castle scene: two static background bitmaps side by side form
 * one wide layer that a DragLayout pans, and each building with a layout-cache entry becomes a
 * child view at its scaled position. Drag offsets arrive through onMove and are clamped between
 * minX and maxX, a touch-down is mapped back to unscaled layer coordinates and reported as the
 * topmost building there, and a click is forwarded to the action callback. focusBuilding centers a
 * building and plays a light and blink effect, handing off to CastleBlinkTask at 200 ms and
 * ClearAnimationTask at 900 ms, which reach lightView and blinkView directly. setCastleData has to
 * run before onTouchDown, which iterates the stored castle data.
 */
package com.branelia.kingdoms.uc.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingLayout;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.model.CastleInfo;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.image.ImageLoaderWithSize;
import com.branelia.kingdoms.uc.util.ImageUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class CastleView implements TouchDownListener, MoveListener, ClickListener {
    /**
     * Shared by every instance; if either bitmap is null the constructor skips sizing the layer
     * and minX and maxX stay 0, so the scene cannot be dragged.
     */
    public static Bitmap leftBitmap = AppContext.getInstance().loadBitmap("castle_bg_left.jpg");
    public static Bitmap rightBitmap = AppContext.getInstance().loadBitmap("castle_bg_right.jpg");
    private Animation blinkAnimation;
    private BuildingSelectListener selectListener;
    /**
     * Holds the screen width, used as the viewport width for minX and for centering.
     */
    private int originX;
    /**
     * Leftmost allowed layer x, chosen so the scene's right edge can reach the screen's right
     * edge; maxX of 0 stops the scene's left edge from moving right of the screen's left edge.
     */
    private int minX;
    private int maxX;
    /**
     * Holds the screen height, used to line the layer's bottom up with the screen's bottom.
     */
    private int topOffset;
    private AbsoluteLayout contentLayer;
    private ImageView leftImage;
    private ImageView rightImage;
    private Animation moveAnimation;
    /**
     * Package-visible so CastleBlinkTask and ClearAnimationTask can animate and hide them.
     */
    View lightView;
    View blinkView;
    /**
     * Each side keeps its own flag, but both flags act on the same child views through
     * hideChildren and showChildren.
     */
    private boolean leftHidden = false;
    private boolean rightHidden = false;
    private ActionCallback callback;
    private CastleInfo castleData;
    /**
     * When true, buildings above level 1 get a speed-up overlay and both animations are built in
     * the constructor.
     */
    private boolean showSpeedUp;

    public CastleView(DragLayout layout, BuildingSelectListener selectListener, ActionCallback callback, boolean showSpeedUp) {
        this.showSpeedUp = showSpeedUp;
        this.callback = callback;
        this.selectListener = selectListener;
        this.contentLayer = ((AbsoluteLayout) layout.findViewById(R.id.bg));
        this.lightView = layout.findViewById(R.id.light);
        this.blinkView = layout.findViewById(R.id.blink);
        this.leftImage = ((ImageView) layout.findViewById(R.id.castle_bg_left));
        this.rightImage = ((ImageView) layout.findViewById(R.id.castle_bg_right));
        // Each instance wraps the shared static bitmaps in its own drawables.
        if (leftBitmap != null)
            this.leftImage.setBackgroundDrawable(new BitmapDrawable(AppContext.getInstance().getResources(), leftBitmap));
        if (rightBitmap != null) {
            this.rightImage.setBackgroundDrawable(new BitmapDrawable(AppContext.getInstance().getResources(), rightBitmap));
        }
        // The same object takes all three gestures from the DragLayout.
        layout.setOnClick(this);
        layout.setOnMove(this);
        layout.setOnTouchDown(this);
        this.topOffset = AppContext.screenHeight;

        this.originX = AppContext.screenWidth;

        if ((leftBitmap != null) && (rightBitmap != null)) {
            // Screen 480 and bitmaps 800 and 800 wide give minX = 480 - 1600 = -1120, so x may
            // range from -1120 to 0.
            this.minX = (this.originX - (leftBitmap.getWidth() + rightBitmap.getWidth()));
            this.maxX = 0;

            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) this.contentLayer
                    .getLayoutParams();
            layoutParams.height = leftBitmap.getHeight();
            layoutParams.width = (leftBitmap.getWidth() + rightBitmap.getWidth());
            // Bitmap height 900 on an 800-high screen gives y = -100, putting the layer's bottom
            // on the screen's bottom.
            layoutParams.y = (-leftBitmap.getHeight() + this.topOffset);
            this.contentLayer.setLayoutParams(layoutParams);
            // Starts with the middle of the scene at the screen's center; with the numbers above,
            // centerOn(800) sets x = 240 - 800 = -560.
            centerOn((leftBitmap.getWidth() + rightBitmap.getWidth()) / 2);
        }

        // Return values are dropped; the calls only fill the caches that are otherwise filled on
        // first use.
        if (showSpeedUp) {
            createBlinkAnimation();
            getMoveAnimation();
        }
    }

    /**
     * Returns candidate when its layout area contains (x, y) in unscaled layer coordinates and
     * either there is no best yet or the candidate's layer number is strictly higher; otherwise
     * returns best. A candidate without a layout entry is skipped, on equal layers the earlier
     * building wins, and a GameException is printed with best returned unchanged.
     */
    private static BuildingLevelInfo pickBest(BuildingLevelInfo best, BuildingLevelInfo candidate, int x, int y) {
        if (CacheManager.buildingLayoutCache.contains(candidate.getProp().getId())) {
            try {
                BuildingLayout layoutInfo = (BuildingLayout) CacheManager.buildingLayoutCache.get(candidate.getProp().getId());
                if (layoutInfo.getArea().contains(x, y)) {
                    if (best == null) {
                        best = candidate;
                    } else if (best != null && ((BuildingLayout) CacheManager.buildingLayoutCache.get(best.getProp().getId())).getLayer() < layoutInfo.getLayer())
                        best = candidate;
                }
            } catch (GameException e) {
                e.printStackTrace();
            }
        }

        return best;
    }

    /**
     * Limits x to [minX, maxX] and always writes the params back, so callers rely on it to apply
     * their change; with minX -1120, an x of 50 becomes 0 and -1200 becomes -1120.
     */
    private void clampX(AbsoluteLayout.LayoutParams layoutParams) {
        if (layoutParams.x > this.maxX)
            layoutParams.x = this.maxX;
        else if (layoutParams.x < this.minX) {
            layoutParams.x = this.minX;
        }
        this.contentLayer.setLayoutParams(layoutParams);
    }

    /**
     * Fades from transparent to opaque over 400 ms; CastleBlinkTask applies it to the building
     * view.
     */
    static Animation createFadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(400L);
        return animation;
    }

    /**
     * Built once and cached: shrinks from 2x to 1x over 600 ms, turns three full circles (1080
     * degrees) over 900 ms about the view's own center, and fades out from 600 ms to 900 ms. Its
     * 900 ms end matches the delay of ClearAnimationTask in focusBuilding.
     */
    private Animation createBlinkAnimation() {
        if (this.blinkAnimation == null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F, 1, 0.5F, 1, 0.5F);

            scaleAnimation.setDuration(600L);

            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 1080.0F, 1, 0.5F, 1, 0.5F);

            rotateAnimation.setDuration(900L);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setStartOffset(600L);
            alphaAnimation.setDuration(300L);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(rotateAnimation);
            animationSet.addAnimation(alphaAnimation);

            this.blinkAnimation = animationSet;
        }
        return this.blinkAnimation;
    }

    /**
     * Sets x so the scaled layer position centerX sits at the screen's horizontal center, then
     * clamps; with screen 480 and centerX 100, x would be 140 and is clamped to 0, so near the
     * ends the point is left off-center.
     */
    private void centerOn(int centerX) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) this.contentLayer
                .getLayoutParams();
        layoutParams.x = (this.originX / 2 - centerX);
        clampX(layoutParams);
    }

    /**
     * Built once and cached: moves the view up by 400 scaled pixels over 700 ms, and fill-after
     * keeps it there until ClearAnimationTask clears the animation.
     */
    final Animation getMoveAnimation() {
        if (this.moveAnimation == null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -400.0F * AppContext.scale);
            translateAnimation.setDuration(700L);
            this.moveAnimation = translateAnimation;
            this.moveAnimation.setFillAfter(true);
        }
        return this.moveAnimation;
    }

    /**
     * Applies ImageUtil.release to the layer and to its direct children only.
     */
    private void hideChildren() {
        if (this.contentLayer != null)
            ImageUtil.release(this.contentLayer);
        int j = this.contentLayer.getChildCount();
        for (int i = 0; i < j; i++) {
            View child = this.contentLayer.getChildAt(i);
            ImageUtil.release(child);
        }
    }

    /**
     * Reverses hideChildren with ImageUtil.restore on the same views.
     */
    private void showChildren() {
        if (this.contentLayer != null)
            ImageUtil.restore(this.contentLayer);
        int j = this.contentLayer.getChildCount();
        for (int i = 0; i < j; i++) {
            View child = this.contentLayer.getChildAt(i);
            ImageUtil.restore(child);
        }
    }

    @Override
    public final void onClick() {
        if (this.callback != null)
            this.callback.onAction();
    }

    /**
     * Adds the drag delta to x, truncating to int, then clamps; a positive offset moves the scene
     * right.
     */
    @Override
    public final void onMove(float offsetX) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) this.contentLayer
                .getLayoutParams();
        layoutParams.x = (int) (layoutParams.x + offsetX);
        clampX(layoutParams);
    }

    @Override
    public final void onTouchDown(float x, float y) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) contentLayer.getLayoutParams();
        // Removes the layer offset and divides by the scale: a touch at (300, 500) with the layer
        // at (-560, -100) and scale 2 gives (430, 300).
        int offsetX = (int) ((x - lp.x) / AppContext.scale);
        int offsetY = (int) ((y - lp.y) / AppContext.scale);
        BuildingLevelInfo best = null;
        // Every building is tried, so the topmost hit wins; when nothing is hit best stays null
        // and the listener is not called.
        for (BuildingLevelInfo building : (List<BuildingLevelInfo>) castleData.getBuildings()) {
            best = pickBest(best, building, offsetX, offsetY);
        }

        if (best != null && selectListener != null)
            selectListener.onBuildingSelected(best);
    }

    /**
     * Centers on the middle of the layout area for the given id in scaled pixels; area left 100,
     * width 60 and scale 2 give centerOn(200 + 60) = centerOn(260). An id the cache rejects with a
     * GameException leaves the scene where it is.
     */
    public final void focusCastle(int fiefId) {
        BuildingLayout layoutInfo;
        try {
            layoutInfo = (BuildingLayout) CacheManager.buildingLayoutCache.get(fiefId);
        } catch (GameException e1) {
            return;
        }

        int left = (int) (layoutInfo.getArea().left * AppContext.scale);

        centerOn((int) (layoutInfo.getArea().width() * AppContext.scale / 2.0F) + left);
    }

    public final void focusBuilding(BuildingLevelInfo bl, final ActionCallback callback) {
        // Does nothing unless the building has a layout entry and a child tagged with an equal
        // BuildingLevelInfo, which setCastleData provides.
        if (CacheManager.buildingLayoutCache.contains(bl.getProp().getId())) {
            focusCastle(bl.getProp().getId());
            View bView = null;
            for (int i = 0; i < this.contentLayer.getChildCount(); i++) {
                if (bl.equals(this.contentLayer.getChildAt(i).getTag())) {
                    bView = this.contentLayer.getChildAt(i);
                    break;
                }
            }
            if (bView == null) {
                return;
            }
            // The building stays hidden until CastleBlinkTask fades it in 200 ms later.
            ViewUtil.hide(bView);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) bView.getLayoutParams();
            int lightX;
            int lightY;
            // Centers the light on the building, using the background's intrinsic size when there
            // is one and the layout size otherwise; area buildings lose their background in
            // setCastleData, so they take the layout branch. With lp.x 200, width 100 and a light
            // 40 wide, lightX = 200 + 50 - 20 = 230.
            if (bView.getBackground() != null) {
                lightX = lp.x + bView.getBackground().getIntrinsicWidth() / 2
                        - this.lightView.getBackground().getIntrinsicWidth() / 2;
                lightY = lp.y + bView.getBackground().getIntrinsicHeight() / 2
                        - this.lightView.getBackground().getIntrinsicHeight() / 2;
            } else {
                lightX = lp.x + lp.width / 2
                        - this.lightView.getBackground().getIntrinsicWidth() / 2;
                lightY = lp.y + lp.height / 2
                        - this.lightView.getBackground().getIntrinsicHeight() / 2;
            }

            // Adds the layer's current offset so the light follows the scene's present pan; with
            // layer x -560, a lightX of 230 becomes -330.
            int absLightX = lightX + ((AbsoluteLayout.LayoutParams) contentLayer.getLayoutParams()).x;
            int absLightY = lightY + ((AbsoluteLayout.LayoutParams) contentLayer.getLayoutParams()).y;

            AbsoluteLayout.LayoutParams lightLP = (AbsoluteLayout.LayoutParams) lightView
                    .getLayoutParams();
            lightLP.x = absLightX;
            lightLP.y = absLightY;
            // -2 is WRAP_CONTENT, so the light takes its drawable's size.
            lightLP.width = -2;
            lightLP.height = -2;
            lightView.setLayoutParams(lightLP);
            int blinkX;
            int blinkY;
            // Same centering as for the light, using the blink drawable's own size.
            if (bView.getBackground() != null) {
                blinkX = lp.x + bView.getBackground().getIntrinsicWidth() / 2
                        - this.blinkView.getBackground().getIntrinsicWidth() / 2;
                blinkY = lp.y + bView.getBackground().getIntrinsicHeight() / 2
                        - this.blinkView.getBackground().getIntrinsicHeight() / 2;
            } else {
                blinkX = lp.x + lp.width / 2
                        - this.blinkView.getBackground().getIntrinsicWidth() / 2;
                blinkY = lp.y + lp.height / 2
                        - this.blinkView.getBackground().getIntrinsicHeight() / 2;
            }
            int absBlinkX = blinkX + ((AbsoluteLayout.LayoutParams) contentLayer.getLayoutParams()).x;
            int absBlinkY = blinkY + ((AbsoluteLayout.LayoutParams) contentLayer.getLayoutParams()).y;

            AbsoluteLayout.LayoutParams blinkLP = (AbsoluteLayout.LayoutParams) blinkView
                    .getLayoutParams();
            blinkLP.x = absBlinkX;
            blinkLP.y = absBlinkY;
            blinkLP.width = -2;
            blinkLP.height = -2;
            blinkView.setLayoutParams(blinkLP);

            // Timeline: the light spins from 0 ms, the building fades in and the blink rises at
            // 200 ms, and both effects are cleared and the callback run at 900 ms.
            ViewUtil.show(this.lightView);
            this.lightView.startAnimation(createBlinkAnimation());
            this.contentLayer.postDelayed(new CastleBlinkTask(this, bView), 200L);
            this.contentLayer.postDelayed(new ClearAnimationTask(this, callback), 900L);
        }
    }

    /**
     * Buildings with a layout entry are drawn by children 1, 2, ... in order, and child 0 is never
     * reused. Reusing children avoids
     * rebuilding the layer on every update.
     */
    public final void setCastleData(CastleInfo castleData) {
        this.castleData = castleData;

        View bView = null;
        int childIndex = 1;

        try {
            for (int i = 0; i < castleData.getBuildings().size(); i++) {
                BuildingLevelInfo info = (BuildingLevelInfo) castleData.getBuildings().get(i);
                if (CacheManager.buildingLayoutCache.contains(info.getProp().getId())) {

                    BuildingLayout layoutInfo = (BuildingLayout) CacheManager.buildingLayoutCache.get(info.getProp().getId());

                    // the next laid-out building is shown by the child at index childIndex
                    if (childIndex < this.contentLayer.getChildCount()) {
                        // Emptying a reused child first stops a speed-up overlay from an earlier
                        // call from staying or being added twice.
                        bView = (ViewGroup) this.contentLayer.getChildAt(childIndex);
                        ((ViewGroup) bView).removeAllViews();
                    } else {
                        bView = new FrameLayout(AppContext.getInstance().getContext());
                        this.contentLayer.addView(bView);
                    }
                    childIndex++;
                    AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) bView
                            .getLayoutParams();
                    // Icon buildings are wrap-sized at their scaled x and y (x 100 at scale 1.5
                    // gives 150) and get an image loaded into them; other buildings become a sized
                    // view with no background covering the scaled layout rectangle.
                    if (layoutInfo.isIcon()) {
                        lp.width = -2;
                        lp.height = -2;
                        lp.x = ((int) (layoutInfo.getX() * AppContext.scale));
                        lp.y = ((int) (layoutInfo.getY() * AppContext.scale));

                        bView.setLayoutParams(lp);
                        // While either side is hidden, the image goes through ImageLoaderWithSize
                        // instead of IconBinder.
                        if ((leftHidden) || (rightHidden))
                            new ImageLoaderWithSize(info.getProp().getImage(), bView);
                        else {
                            new IconBinder(info.getProp().getImage(), bView);
                        }
                    } else {
                        lp.width = ((int) (layoutInfo.getArea().width() * AppContext.scale));
                        lp.height = ((int) (layoutInfo.getArea().height() * AppContext.scale));
                        lp.x = ((int) (layoutInfo.getArea().left * AppContext.scale));
                        lp.y = ((int) (layoutInfo.getArea().top * AppContext.scale));

                        bView.setBackgroundDrawable(null);
                        bView.setLayoutParams(lp);
                    }
                    // focusBuilding finds a building's view by this tag.
                    bView.setTag(info);
                    // A centered speed-up image is added inside the building's frame for levels
                    // above 1.
                    if (showSpeedUp && info.getLevel() > 1) {
                        ImageView speedUpView = new ImageView(AppContext.getInstance().getContext());

                        ViewUtil.setImage(speedUpView, Integer.valueOf(R.drawable.res_speed_up));

                        ((FrameLayout) bView).addView(speedUpView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                    }
                }
            }
            // Keeps one child more than there are buildings with a layout entry. With 3 such
            // buildings and 6 children, indexes 5 and 4 are removed.
            for (int i = this.contentLayer.getChildCount() - 1; i >= childIndex; i--)
                this.contentLayer.removeViewAt(i);
        } catch (GameException e) {
            // A cache failure ends the loop early and skips the trimming below, so children left
            // over from an earlier call stay.
            e.printStackTrace();
        }
    }

    /**
     * Calls hideChildren or showChildren only when the flag changes, so repeating the same value
     * does nothing.
     */
    public final void setLeftHidden(boolean hidden) {
        if (hidden != this.leftHidden) {
            if (hidden)
                hideChildren();
            else
                showChildren();
            this.leftHidden = hidden;
        }
    }

    /**
     * Returns the building's area in the window's pixels, shifted by the layer's current offset. An
     * unknown id gives an empty Rect.
     */
    public final Rect getBuildingRect(int bid) {
        try {
            BuildingLayout layoutInfo = (BuildingLayout) CacheManager.buildingLayoutCache.get(bid);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.contentLayer
                    .getLayoutParams();
            // Area left 100 at scale 2 with layer x -560 gives 200 - 560 = -360 before the
            // parent's window position is added.
            int left = (int) (layoutInfo.getArea().left * AppContext.scale) + lp.x;
            int top = (int) (layoutInfo.getArea().top * AppContext.scale) + lp.y;
            int right = (int) (layoutInfo.getArea().right * AppContext.scale) + lp.x;
            int bottom = (int) (layoutInfo.getArea().bottom * AppContext.scale) + lp.y;
            int[] at = new int[2]; // where the layer's parent lies in the window (the city below the ticker), where the guides draw
            ((View) this.contentLayer.getParent()).getLocationInWindow(at);

            return new Rect(left + at[0], top + at[1], right + at[0], bottom + at[1]);
        } catch (GameException e1) {
        }
        return new Rect();
    }

    /**
     * Same as setLeftHidden, for the right flag.
     */
    public final void setRightHidden(boolean hidden) {
        if (hidden != this.rightHidden) {
            if (hidden)
                hideChildren();
            else
                showChildren();
            this.rightHidden = hidden;
        }
    }
}
