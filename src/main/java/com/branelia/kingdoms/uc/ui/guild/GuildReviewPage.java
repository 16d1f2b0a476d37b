/*
 * Lists the guild effect types from the config, in the config's sorted order. A header title
 * button opens the donate log, and the top view shows a fixed description plus the player's credit
 * and prestige. setGuild stores a guild snapshot in guildData before open. GuildTypeAdapter reads
 * that field for every row, so it must be set first.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildReviewPage extends BasePage{

    CityData guildData;

    private void fillStats() {

        // The description goes into topView, while credit and prestige go into content. Both views
        // must exist when this runs.
        ViewUtil.setText(topView, R.id.topDesc, "提升巨像等级可在战斗中召唤更强力巨像");

        ViewUtil.setText((View) content, R.id.credit,
                (Object) (new StringBuilder()).append(
                        GameState.playerData
                                .getCredit()).toString());
        ViewUtil.setText((View) content, R.id.prestige,
                (Object) (new StringBuilder()).append(
                        GameState.playerData
                                .getPrestige()).toString());
    }

    @Override
    protected final View createHeaderView() {
        // The click listener holds this page as its owner.
        TitleButton sectionheader = new TitleButton(
                "", new GuildReviewClickListener(
                this));
        sectionheader.setText("捐献日志");
        return sectionheader.getView();
    }

    @Override
    public final void refresh() {
        super.refresh();
        // refresh may run before createAdapter has produced an adapter, so the notify is skipped
        // when the adapter is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The stats are rewritten after the base refresh, so they show the player values current
        // at that point.
        fillStats();
    }

    @Override
    protected final void initView() {
        super.setTitle("军械");
        setHeaderLayout(R.layout.guild_attr_desc);
        setTopLayout(R.layout.guild_review_top);
        // A divider height of zero makes the rows touch each other.
        listView.setDividerHeight(0);
        fillStats();
    }

    public final void setGuild() {
        guildData = GameState.guildState.getGuildInfo();
        open();
    }

    @Override
    protected final BaseItemAdapter createAdapter() {
        GuildTypeAdapter guildtypeadapter = new GuildTypeAdapter(this);
        guildtypeadapter.addItems(CacheManager.guildEffectTypeConfig.getSorted());
        return guildtypeadapter;
    }
}
