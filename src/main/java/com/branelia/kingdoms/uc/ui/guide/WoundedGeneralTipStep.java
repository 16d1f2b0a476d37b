/*
 * Tip step that shows a hero message over the overlay and does nothing on tap; it names
 * BossWarningTipStep as the next step.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

public final class WoundedGeneralTipStep extends GuideOverlay {
	@Override
	protected void clickTarget() {
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		String p="我身负重伤，特来向大人告辞。<br><br>经过上次的恶战，月骑全部阵亡，我也无法参战，日后再报效大人。";
		showHeroTip(43017, p);
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new BossWarningTipStep();
	}
}
