/*
 * Guide step that appears only while the current page is a CityView: it shows a centred hero tip
 * and opens the general recruit dialog on click, with no step after it. needsArmyDefeat tells
 * callers whether the step is still due.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.request.FlagUpdateRequest;
import com.branelia.kingdoms.uc.ui.dialog.GeneralRecruitDialog;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class ArmyDefeatGuide extends GuideOverlay{

	@Override
	protected boolean canShow() {
		return (AppContext.getInstance().getCurrentPage()==null)?false:AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	@Override
	protected void prepare() {
		showHeroTip(42002, "大人，敌将太强，我军惨败而归！<br>美女名将西施有沉鱼之貌，更身怀绝技，大人何不将她招至麾下！");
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
	public static boolean needsArmyDefeat(){
		if (AppContext.taskFlagA!=-1)
			return false;
		if (GameState.getPlayerStats().getCount()>0){
			if (!isArmyDefeatDone()){
				long flags = GameState.playerData.getFlags();
				// The request carries the flags with bit 3 set, and the same value is stored
				// locally, so isArmyDefeatDone returns true from then on; e.g. flags 0b0001 become
				// 0b1001.
				new FlagUpdateRequest(flags|(1L<<3)).send();
				flags |= (1L<<3);
				GameState.playerData.setFlags(flags);
			}
			return false;
		}
		return true;
	}
	public static boolean isArmyDefeatDone(){
		return TextUtil2.isBitSet(GameState.playerData.getFlags(), 3);
	}

}
