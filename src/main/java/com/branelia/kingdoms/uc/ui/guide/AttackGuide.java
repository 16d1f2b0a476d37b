/*
 * Guide step for the CityView page that snapshots the attack button and posts a direction-3 arrow
 * tip above it. On click it shows the map holder, then hands over to LordIntroGuide.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.CityView;

public final class AttackGuide extends GuideOverlay{
	private View attackButtonView;
	@Override
	protected boolean canShow() {
		return (AppContext.getInstance().getCurrentPage()==null)?false:AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	@Override
	protected void prepare() {
		attackButtonView = snapshotHighlight(findGuideTarget(R.id.attackBt));
		postTip(attackButtonView, 3, "开始闯荡世界");
	}

	@Override
	protected void clickTarget() {
		gameActivity.getMapHolder().show();
	}

	@Override
	protected View getTargetView() {
		return attackButtonView;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new LordIntroGuide();
	}

}
