/*
 * Lists a guild's quests in one category, with a header showing the guild's level and exp
 * progress. setCategory stores the category, takes the guild info from GameState, opens the page
 * and starts the list load. loadData marks quests as checked in the guild state on the first load
 * and returns the sorted quests. refresh may start GuildUpdateTask, refills the adapter once a
 * load has happened, and rebinds the level block. All quest data comes from the locally held guild
 * info, with no fetch per page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildQuestAdapter;
import com.branelia.kingdoms.uc.ui.dialog.GuildUpdateTask;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.Collections;
import java.util.List;

public final class GuildQuestPage extends BaseListPage
{
    private CityData guildInfo;
    private int category;
    private boolean loaded;
    
    public GuildQuestPage() {
        this.loaded = false;
    }
    
    /**
     * Sorts the list returned by getQuests in place with GuildQuestComparator and returns that
     * same list.
     */
    private List<GuildMissionList> sortedQuests() {
        final List<GuildMissionList> ql = this.guildInfo.getGuild().getQuests(this.category);
        Collections.sort(ql, new GuildQuestComparator(this));
        return ql;
    }
    
    public void setCategory(final int category) {
        this.category = category;
        this.guildInfo = GameState.guildState.getGuildInfo();
        this.open();
        this.refreshList();
    }
    
    @Override
    public void loadData(final ListData dataState) throws GameException {
        // The loaded flag makes setQuestChecked(true) run once per page instance. It also gates
        // the adapter refill in refresh.
        if (!this.loaded) {
            GameState.guildState.setQuestChecked(true);
            this.loaded = true;
        }
        final List<GuildMissionList> ql = this.sortedQuests();
        // The total equals the size, so the whole category is delivered as one page.
        dataState.setTotal(ql.size());
        dataState.setResult((List)ql);
    }
    
    @Override
    public void onResult(final Object controler) {
    }
    
    @Override
    public void refresh() {
        // a finished quest (MissionDonateTask) asked for the guild again: shown once reloaded
        if (GameState.guildState.isNeedRefresh())
            new GuildUpdateTask().start();
        // Refills the adapter from a fresh sort only after loadData has run once.
        if (this.adapter != null && this.loaded) {
            this.adapter.clear();
            this.adapter.addItems((List)this.sortedQuests());
        }
        ViewUtil.setText(this.headerView, R.id.topDesc, "\u5b8c\u6210\u5bb6\u65cf\u4efb\u52a1\u53ef\u4ee5\u83b7\u5f97\u5bb6\u65cf\u7ecf\u9a8c");
        // Mirrors the contribution page's level block: level text, an exp bar against the current
        // level's max, and "exp/max" text or a fixed label at the top level or when config is
        // missing. For example, 120 exp of 500 with a next level present shows "120/500".
        final int guildExp = this.guildInfo.getGuild().getExp();
        final int guildLv = this.guildInfo.getGuild().getLevel();
        final TextView level = (TextView)this.contentView.findViewById(R.id.level);
        level.setText("LV" + guildLv);
        TextView text1 = null;
        try {
            text1 = (TextView)this.contentView.findViewById(R.id.guildexpDesc);
            final GuildPropData guildpd = CacheManager.guildPropConfig.getByLevel(guildLv);
            final int exp = (guildpd != null) ? guildpd.getMaxExp() : 0;
            final ProgressBar expBar = (ProgressBar)this.contentView.findViewById(R.id.guildexp);
            expBar.set(guildExp, exp);
            if (guildpd == null) {
                text1.setText((CharSequence)"\u5df2\u6ee1\u7ea7");
            }
            else {
                GuildPropData ngpd = null;
                try {
                    ngpd = CacheManager.guildPropConfig.getByLevel(guildLv + 1);
                }
                catch (GameException e) {
                    e.printStackTrace();
                }
                if (ngpd == null) {
                    text1.setText((CharSequence)"\u5df2\u6ee1\u7ea7");
                }
                else {
                    text1.setText((CharSequence)(String.valueOf(guildExp) + "/" + exp));
                }
            }
        }
        catch (GameException ee) {
            // If the current-level lookup fails, the bar stays unset and the label is shown
            // without parentheses.
            ee.printStackTrace();
            if (text1 != null) {
                text1.setText((CharSequence)"\u5df2\u6ee1\u7ea7");
            }
        }
        // The base refresh runs last, after this page's own views are updated.
        super.refresh();
    }
    
    @Override
    protected String getEmptyText() {
        return "\u6682\u6ca1\u6709\u76f8\u5173\u4efb\u52a1";
    }
    
    @Override
    protected void initView() {
        this.setTitle("\u5bb6\u65cf\u4efb\u52a1");
        this.setHeaderLayout(R.layout.guild_review_top);
        this.setContentLayout(R.layout.guild_quest_top);
    }   
    
    @Override
    protected BaseItemAdapter createAdapter() {
        // Stores the new adapter in the field as well as returning it, so refresh can refill it.
        return this.adapter = new GuildQuestAdapter();
    }
    
    @Override
    public void onLeave() {
        super.onLeave();
    }
}
