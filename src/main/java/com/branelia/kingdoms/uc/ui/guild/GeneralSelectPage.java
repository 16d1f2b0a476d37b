/*
 * Lets the player choose a hero for one slot of a battle lineup. setData hands in the candidates,
 * the shared list of selected slots and the slot index, then refreshes. GeneralSelectAdapter reads
 * the last two through package-private fields and writes the chosen hero back into that shared
 * list.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class GeneralSelectPage extends BasePage {

    public void setData(List generals,
            List selectedGenerals, int slotIndex) {
        this.generals = generals;
        this.selectedGenerals = selectedGenerals;
        this.slotIndex = slotIndex;
        // refresh runs last so that the header count and the adapter's items come from the data
        // just stored.
        super.refresh();
    }

    @Override
    protected View createHeaderView() {
        TitleButton panel = new TitleButton("", null);
        panel.setText("将领:"
                + (CollectionUtil.isEmpty(selectedGenerals) ? 0
                        : selectedGenerals.size()));
        return panel.getView();
    }

    @Override
    protected void initView() {
        super.setTitle("选择出战将领");
        super.setContentLayout(R.layout.list_title);
        ViewUtil.setText(content, R.id.listTitle, "巅峰战场需要选择三名将领进行战斗");
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        adapter = new GeneralSelectAdapter(this);
        adapter.addItems(generals);
        return adapter;
    }

    private List generals;

    List selectedGenerals;

    int slotIndex;

    private GeneralSelectAdapter adapter;
}
