/*
 * Guide step for the CityView page that shows a centred hero tip and does nothing on click. It
 * starts the chain AttackGuide, LordIntroGuide, PowerIntroGuide.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class WorldGateGuide extends GuideOverlay{

	@Override
	protected boolean canShow() {
		return (AppContext.getInstance().getCurrentPage()==null)?false:AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	@Override
	protected void prepare() {
		showHeroTip(42002, "恭喜大人，通往世界的大门已经开启！<br>我们兵多将广，是时候和外面的领主们一决高下了，让天下英雄知道您的威名！");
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
		return new AttackGuide();
	}
	/**
	 * True once bit 4 of the player flags is set, which PowerIntroGuide's click does; e.g. flags
	 * 16 give true and 15 give false.
	 */
	public static boolean needsWorldGate(){
		return TextUtil2.isBitSet(GameState.playerData.getFlags(), 4);
	}

}
