package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.model.SearchCondition;
import com.branelia.kingdoms.uc.net.ServerFacade;

/** The players found by the conditions of SearchGeneralPage (id, name). */
public final class SearchResultPage extends PlayerSearchBase {
	private final SearchCondition condition;

	public SearchResultPage(SearchCondition condition) {
		this.condition = condition;
	}

	@Override
	public void loadData(ListData data) throws GameException {
		data.setResult(GameState.buildItems(ServerFacade.getInstance().searchPlayers(data,
				condition.getUserId(), condition.getKeyword())));
	}
}
