/*
 * Paged list page for player search results. Subclasses supply loadData, and onDataLoaded merges
 * each loaded page into a UserChooseAdapter: rows already shown are dropped and each new page is
 * sorted with ValueComparator. Tapping a row opens that player through the controller, and reload
 * opens the page and then requests a page load.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.ArmyInfoItem;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.UserChooseAdapter;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.view.PagedListPage;

import java.util.Collections;
import java.util.List;

public abstract class PlayerSearchBase extends PagedListPage
{
    @Override
    public void onResult(Object data)
    {
    }

    @Override
    protected void initView()
    {
        // The adapter is created here, and createAdapter returns this same instance.
        adapter = new UserChooseAdapter();
        // a found player's row opens the player
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView parent, android.view.View v, int position, long id) {
                controller.showPlayer(((ArmyInfoItem) adapter.getItem(position)).getInfo());
            }
        });
        super.setTitle("\u67E5\u627E\u7ED3\u679C");
    }

    public void reload()
    {
        open();
        loadPage();
    }

    @Override
    protected String getEmptyText()
    {
        return "\u6CA1\u6709\u627E\u5230\u5BF9\u5E94\u73A9\u5BB6";
    }

    @Override
    protected BaseItemAdapter createAdapter()
    {
        return adapter;
    }

    @Override
    protected void onDataLoaded()
    {
        int i;
        List list;
        i = 0;
        list = pageData.getResults();
        if(list != null && list.size() != 0)
        {
            // The page size is recorded before duplicates are removed, so a full page still counts
            // as full even if some of its rows were already shown.
            i = list.size();
            // Rows already in the adapter are removed from the new page before it is added.
            ListUtil.removeDuplicates(list, adapter.getItems());
            // Sorting applies only within the new page; rows already in the adapter keep their
            // order.
            Collections.sort(list, new ValueComparator(this));
            adapter.addItems(list);
            adapter.notifyDataSetChanged();
        }
        // The index advances by a full page size whatever the server returned.
        pageData.updateIndex(pageData.getPageSize());
        pageData.nextPage();
        // A short page ends the list by setting the total to the current index, while a full page
        // sets it to Integer.MAX_VALUE so more loads stay possible. With a page size of 20, 12
        // results fix the total and 20 results leave it open.
        if(i < pageData.getPageSize())
            pageData.setTotal(pageData.getIndex());
        else
            pageData.setTotal(0x7fffffff);
        refresh();
    }
}
