/*
 * Guide step that can show on any page: a centred hero tip that does nothing on click and hands
 * over to HeroAttackTipStep.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

public final class PurpleGeneralGuide extends GuideOverlay{

	@Override
	protected void prepare() {
		showHeroTip(43017, "西施拜见大人，特带兵来助战！<br>我乃紫色名将，战力超强，我的侍女们可都是神箭手！");
	}

	@Override
	protected void clickTarget() {
		
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new HeroAttackTipStep();
	}

}
