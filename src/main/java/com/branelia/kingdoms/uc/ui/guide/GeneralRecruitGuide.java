/*
 * Guide step for the CityView page that shows a centred hero tip and opens the general recruit
 * dialog on click, with nothing after it. needsGeneralRecruit decides from taskFlagB and the
 * player stats count whether the step is due.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.request.FlagUpdateRequest;
import com.branelia.kingdoms.uc.ui.dialog.GeneralRecruitDialog;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GeneralRecruitGuide extends GuideOverlay{

	@Override
	protected boolean canShow() {
		return (AppContext.getInstance().getCurrentPage()==null)?false:AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	@Override
	protected void prepare() {
		showHeroTip(43017, "胜负乃兵家常事，立刻招神将复仇吧！<br>有兩位威震八方的神将前来投靠，绝技胜我百倍，如果能招来必能报仇雪恨！");
	}

	@Override
	protected void clickTarget() {
		new GeneralRecruitDialog().show();
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
	/**
	 * Due only when taskFlagB is -1 and the count is 2 or 3; e.g. count 1 gives false and count 3
	 * gives true. Count 4 or more gives false, after sending flags with bit 5 set if that bit was
	 * clear.
	 */
	public static boolean needsGeneralRecruit(){
		if (AppContext.taskFlagB!=-1)
			return false;
		if (GameState.getPlayerStats().getCount()<2)
			return false;
		if (GameState.getPlayerStats().getCount()>=4){
			if (!isGeneralRecruitDone()){
				long flags = GameState.playerData.getFlags();
				new FlagUpdateRequest(flags|(1L<<5)).send();
			}
			return false;
		}
			
		return true;
	}
	
	public static boolean isGeneralRecruitDone(){
		return TextUtil2.isBitSet(GameState.playerData.getFlags(), 5);
	}

}
