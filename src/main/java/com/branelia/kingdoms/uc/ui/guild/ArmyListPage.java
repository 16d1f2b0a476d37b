package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.ArmyQuestListAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * The player's armies: all of them (open()), or those of one army type (open(type)); the finish-quest
 * list (ArmyQuestListAdapter): a finishable row's 完成 finishes it, a row opens its detail.
 */
public final class ArmyListPage extends BasePage {
	private int armyType = -1;

	public void open(int armyType) {
		this.armyType = armyType;
		open();
	}

	@Override
	protected void initView() {
		setTitle("军队");
	}

	@Override
	protected String getEmptyText() {
		return "没有军队";
	}

	@Override
	public void refresh() {
		if (content != null)
			adapter.setItems(armyType < 0 ? GameState.getAllArmy() : GameState.getArmyByType(armyType));
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new ArmyQuestListAdapter();
	}
}
