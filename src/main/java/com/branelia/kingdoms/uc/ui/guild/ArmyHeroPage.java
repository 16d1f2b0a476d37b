/*
 * Holds two adapters over one army: heroAdapter, filled from the army's troops, is the one
 * createAdapter installs, and prepareArmy sets armyAdapter from the whole army. The header's
 * ArmyToggleListener is handed the page, so these package-private fields and methods are open to
 * it. refreshView notifies whichever adapter is current before refreshing the page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.ArmyData;
import com.branelia.kingdoms.uc.ui.adapter.ArmyListAdapter;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.EnemyEntryAdapter;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * One side's army in a battle result: its troops first (heroAdapter), the title button flips to
 * its heroes (armyAdapter) and back.
 */
public final class ArmyHeroPage extends BasePage {
	ArmyData army;
	boolean showingArmy;
	BaseItemAdapter currentAdapter;
	final ArmyListAdapter armyAdapter = new ArmyListAdapter();
	final EnemyEntryAdapter heroAdapter = new EnemyEntryAdapter();
	TitleButton toggleButton;

	public void open(ArmyData army) {
		this.army = army;
		open();
	}

	/** Back to the troop list. */
	static void resetState(ArmyHeroPage page) {
		page.heroAdapter.setItems(page.army.getTroops());
	}

	void prepareArmy() {
		armyAdapter.setArmy(army);
	}

	void refreshView() {
		currentAdapter.notifyDataSetChanged();
		refresh();
	}

	@Override
	protected View createHeaderView() {
		toggleButton = new TitleButton("查看将领", new ArmyToggleListener(this));
		return toggleButton.getView();
	}

	@Override
	protected void initView() {
		setTitle(army.getArmyInfo() == null ? "军队" : army.getArmyInfo().getName());
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		// The troop list is filled before the adapter is returned, so the first view shows troops
		// and currentAdapter points at that adapter.
		resetState(this);
		currentAdapter = heroAdapter;
		return heroAdapter;
	}
}
