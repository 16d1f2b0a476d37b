/*
 * Hero introduction step shown on the city page. prepare fills the overlay with the inflated
 * hero_guild layout, places the hero image, light, name and tip by screen fractions, and starts
 * HeroSlideInAnimator to reveal the name and slide in the tip. Taps are ignored for the first 4000
 * ms. The tap recycles the hero bitmap, and HintStartGuide is named as the next step. Bit 1 of the
 * guide flags marks the intro as done.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.anim.LightAnimator;

public final class HeroGuildStep extends GuideOverlay {
	/**
	 * Package-visible so SlideInAnimationListener can show its tipText and next children.
	 */
	View heroGuildView;
	private LightAnimator nameFlashAnimator;
	private View heroView;	

	public static boolean isHeroIntroDone() {
		return TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 1);
	}

	public HeroGuildStep() {
		// Inflated in the constructor, so each new HeroGuildStep brings its own view tree.
		this.heroGuildView = AppContext.getInstance().inflate(R.layout.hero_guild);
	}
	
	@Override
	protected boolean canShow() {
		if(AppContext.getInstance().getCurrentPage() == null)
			return false;		
		return AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	@Override
	protected void clickTarget() {
		Bitmap bitmap = AppContext.getInstance().getFileCache().getHeroBitmap();
		// This is the same file-cache bitmap that prepare set on the hero view; a null bitmap is
		// skipped.
		if (bitmap != null)
			bitmap.recycle();
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		setShowDelay(4000);
		// Width and height of -1 fill the root layout from its top-left corner.
		rootLayout.addView(this.heroGuildView, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		View view = heroGuildView.findViewById(R.id.hero);
		ViewUtil.setImage(view, AppContext.getInstance().getFileCache().getHeroBitmap());
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();		
		// A value of -2 lets the hero image take its own size.
		layoutParams.width = -2;
		layoutParams.height = -2;
		// Example: on an 800-pixel-tall screen the hero sits 120 px down, the tip 616 px, the
		// light 80 px and the name 151 px (800*17/90, truncated); the name's right margin is 60 px
		// at 480 wide.
		layoutParams.topMargin = AppContext.screenHeight * 15 / 100;
		final View tipView = heroGuildView.findViewById(R.id.tipText);
		ViewUtil.setRichText(tipView, "恭喜大人，一代美女虞姬前来投奔！<br>她将助您征战七圣大陆，成就宏图霸业！");
		((FrameLayout.LayoutParams)tipView.getLayoutParams()).topMargin = AppContext.screenHeight * 77 / 100;
		heroView = heroGuildView.findViewById(R.id.win_light);
		((FrameLayout.LayoutParams)heroView.getLayoutParams()).topMargin = (AppContext.screenHeight / 10);
		// The same tipText view as tipView, looked up again for the animator.
		View slideTipView = heroGuildView.findViewById(R.id.tipText);
		View nameView = heroGuildView.findViewById(R.id.name);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)nameView.getLayoutParams();
		params.rightMargin =  (AppContext.screenWidth / 8);
		params.topMargin = AppContext.screenHeight * 17 / 90;		
		nameFlashAnimator = new HeroSlideInAnimator(this, heroView, nameView, slideTipView);
		nameFlashAnimator.start();
	}
	
	@Override
	protected GuideOverlay nextGuide() {
		return new HintStartGuide();
	}
}
