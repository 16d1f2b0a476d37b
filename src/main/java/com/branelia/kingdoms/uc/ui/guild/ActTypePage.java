/*
 * Lists the armies GameState offers for the chosen activity type, using a QuestListAdapter. Use
 * open(type), so that type is set before refresh reads it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ActTypeItem;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.QuestListAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** One activity type: its armies (quests) the player can take on, renewed on every show. */
public final class ActTypePage extends BasePage {
	private ActTypeItem type;

	public void open(ActTypeItem type) {
		this.type = type;
		open();
	}

	@Override
	protected void initView() {
		setTitle("活动");
	}

	@Override
	protected String getEmptyText() {
		return "暂无可参加的活动";
	}

	@Override
	public void refresh() {
		// Items are set only when content is non-null; super.refresh runs either way.
		if (content != null)
			adapter.setItems(GameState.getAvailableArmy(type.getType()));
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new QuestListAdapter();
	}
}
