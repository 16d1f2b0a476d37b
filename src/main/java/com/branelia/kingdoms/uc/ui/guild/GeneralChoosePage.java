/*
 * Lists the heroes owned by one tavern so the player can pick among them, with a header showing
 * how many there are. setData must run before the page builds, because the header and the adapter
 * both read the tavern id, and the adapter is also given the stored general.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.Tavern;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GeneralListAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GeneralChoosePage extends BasePage {
    private ArmyHolder general;
    private Tavern tavern;

    /**
     * Both fields are set before refresh so that the rebuilt header and list use the new tavern
     * and general.
     */
    public void setData(Tavern tavern, ArmyHolder general) {
        this.general = general;
        this.tavern = tavern;
        refresh();
    }

    @Override
    protected View createHeaderView() {
        TitleButton panel = new TitleButton("将领", null);
        panel.setText("将领:" + GameState.heroList.getHeroesByOwner(tavern.getId()).size());
        return panel.getView();
    }

    @Override
    protected void initView() {
        super.setTitle("选择将领");
        super.setContentLayout(R.layout.list_title);
        ViewUtil.setText(content, R.id.listTitle, "体力会在次日重置,也可使用元宝立即重置");
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        GeneralListAdapter adapter = new GeneralListAdapter(general);
        // The heroes are queried again here rather than shared with the header's count.
        adapter.addItems(GameState.heroList.getHeroesByOwner(tavern.getId()));
        return adapter;
    }
}
