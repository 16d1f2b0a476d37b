/*
 * Player search page driven by a SearchCondition from the caller. Each load sends the condition's
 * user id and keyword, along with the ListData paging state, to the server and stores the built
 * items as the page result. PlayerSearchBase then merges those results into its list.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.model.SearchCondition;
import com.branelia.kingdoms.uc.net.ServerFacade;

public final class PlayerIdSearchRequest extends PlayerSearchBase
{
    private SearchCondition query;

    public PlayerIdSearchRequest(SearchCondition searchcondition)
    {
        query = searchcondition;
    }

    @Override
    public void loadData(ListData listdata)
        throws GameException
    {
        listdata.setResult(GameState.buildItems(ServerFacade.getInstance().searchPlayers(listdata, query.getUserId(), query.getKeyword())));
    }
}
