/*
 * Player search page that searches by user id. The constructor creates a SearchCondition and sets
 * only its user id, so the keyword sent on each load is never set here. Loaded results are merged
 * by PlayerSearchBase.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.model.SearchCondition;
import com.branelia.kingdoms.uc.net.ServerFacade;

public final class PlayerIndexSearchRequest extends PlayerSearchBase
{
    private SearchCondition query;

    public PlayerIndexSearchRequest(int i)
    {
        query = new SearchCondition();
        query.setUserId(i);
    }

    @Override
    public void loadData(ListData listdata)
        throws GameException
    {
        listdata.setResult(GameState.buildItems(ServerFacade.getInstance().searchPlayers(listdata, query.getUserId(), query.getKeyword())));
    }
}
