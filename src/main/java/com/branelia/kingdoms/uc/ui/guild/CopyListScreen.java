/*
 * Shows the rows from CacheManager.dungeonTable.getAll() in a list page, filling a TypeListAdapter
 * each time the base page asks for its adapter.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;

public final class CopyListScreen extends BasePage {
    protected void initView() {
        super.setTitle("副本列表");
        // A zero divider height draws no gap line between rows.
        listView.setDividerHeight(0);
    }

    protected BaseItemAdapter createAdapter() {
        TypeListAdapter adapter = new TypeListAdapter(this);
        adapter.addItems(CacheManager.dungeonTable.getAll());
        return adapter;
    }
}
