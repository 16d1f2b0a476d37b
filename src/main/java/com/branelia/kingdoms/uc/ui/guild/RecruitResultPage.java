package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.ui.guide.ReturnCityGuide;
import com.branelia.kingdoms.uc.ui.guide.TavernUnlockGuide;
import com.branelia.kingdoms.uc.ui.guide.TavernUnlockHintGuide;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroListAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/** The generals a recruitment brought: each on HeroListAdapter's row (a tap opens the hero); while the new player's tavern guides run (flag 12 set, 13 not yet), a guide points back to the city. */
public final class RecruitResultPage extends BasePage {
	public void open(List heroes) {
		open();
		adapter.setItems(heroes);
		refresh();
		if (TavernUnlockGuide.isUnlocked() && !TavernUnlockHintGuide.isUnlocked())
			new ReturnCityGuide().show();
	}

	@Override
	protected void initView() {
		setTitle("招募结果");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new HeroListAdapter();
	}
}
