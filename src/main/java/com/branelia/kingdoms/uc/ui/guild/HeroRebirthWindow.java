/*
 * Shows one hero's quality, name and level with a rebirth note, and a 转生 button that runs a
 * background task. The task has the server rebirth the hero by ID, then fetches pending missions.
 * On success both replies are applied to GameState, the page goes back and a HeroRebornPanel shows
 * the hero. open(ArmyHolder) sets hero before open so initView can read it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.HeroInfo;
import com.branelia.kingdoms.uc.ui.dialog.HeroRebornPanel;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** Rebirth of one general (6 stars, level 60): 转生 sends it and goes back to the list. */
public final class HeroRebirthWindow extends BasePage {
	private ArmyHolder hero;

	public void open(ArmyHolder hero) {
		this.hero = hero;
		open();
	}

	@Override
	protected void initView() {
		setTitle("将领转生");
		TextView text = new TextView(context);
		ViewUtil.setRichText(text, hero.getQualityName() + " " + hero.getName() + " LV" + hero.getLevel()
				+ "<br/>转生后等级重置，成长提升");
		contentView.addView(text);
		setBottomButton("转生", new View.OnClickListener() {
			public void onClick(View v) {
				new BackgroundTask() {
					AttrFormatter result;
					com.branelia.kingdoms.uc.model.Mission sync;

					protected String getFailMsg() {
						return "转生失败";
					}

					protected void work() throws GameException {
						result = ServerFacade.getInstance().rebirthHero(hero.getHeroId());
						// Requested after the rebirth call in the same background work, so it is
						// fetched only once the rebirth has returned.
						sync = ServerFacade.getInstance().getPendingMissions();
					}

					protected void onSuccess() {
						GameState.applyResponse(result);
						GameState.applyPartialSync(sync); // the reborn hero's new level
						controller.handleBack();
						new HeroRebornPanel(new HeroInfo(hero), true).show();
					}
				}.start();
			}
		});
	}
}
