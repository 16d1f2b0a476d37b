/*
 * Tip step that shows a hero message over the overlay and does nothing on tap; it names
 * CaptureCounterTipStep as the next step.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

public final class EnemyReinforceTipStep extends GuideOverlay {
	@Override
	protected void clickTarget() {
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		String p="敌军人多势众，我们需要援军！<br>我雇佣了神秘的月之骑士加入我们，希望能与之抗衡……";
		showHeroTip(43017, p);		
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new CaptureCounterTipStep();
	}
}
