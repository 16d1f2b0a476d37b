/*
 * Shows the guild's level and experience progress above a list of the quest types the guild has.
 * initView loads the layout, takes the guild info from GameState and binds the level block.
 * refresh binds that block again and refills the adapter with the configured quest types that pass
 * the guild's hasQuestType check. The header button opens the quest donation log through
 * QuestDonateLogClickListener. guildInfo stays null until initView runs, and bindContribution and
 * refresh both dereference it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.model.GuildQuestTypeData;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.ui.adapter.GuildQuestTypeAdapter;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildContributionPage extends BasePage
{
    private CityData guildInfo;
    
    public GuildContributionPage() {
        this.guildInfo = null;
    }
    
    /**
     * Fills the level text and the exp bar, which takes the current exp against the current
     * level's max exp. The text is a fixed label when the current or the next level has no config
     * entry. Otherwise it reads "exp/max": for example, level 3 with 120 exp, a level-3 max of 500
     * and a level-4 entry present gives the bar 120 of 500 and the text "120/500".
     */
    private void bindContribution() {
        final int guildExp = this.guildInfo.getGuild().getExp();
        final int guildLv = this.guildInfo.getGuild().getLevel();
        final TextView level = (TextView)this.contentView.findViewById(R.id.level);
        level.setText("LV" + guildLv);
        TextView text1 = null;
        try {
            text1 = (TextView)this.contentView.findViewById(R.id.guildexpDesc);
            final GuildPropData guildpd = CacheManager.guildPropConfig.getByLevel(guildLv);
            // With no entry for the current level, the bar is given a max of 0.
            final int exp = (guildpd != null) ? guildpd.getMaxExp() : 0;
            final ProgressBar expBar = (ProgressBar)this.contentView.findViewById(R.id.guildexp);
            expBar.set(guildExp, exp);
            if (guildpd == null) {
                text1.setText((CharSequence)"\u5df2\u6ee1\u7ea7");
            }
            else {
                GuildPropData ngpd = null;
                // This lookup has its own catch, so a failed next-level lookup is treated like a
                // missing next level and does not reach the outer handler.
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
            // Only the current-level lookup can raise here. The bar is then left unset and the
            // label is written in parentheses through ViewUtil.
            ee.printStackTrace();
            if (text1 != null) {
                ViewUtil.setText(text1, "(\u5df2\u6ee1\u7ea7)");
            }
        }
    }
    
    @Override
    protected View createHeaderView() {
        // The title button starts with empty text, which the next line replaces; clicks open the
        // quest donation log.
        final TitleButton headerHelper = new TitleButton("", new QuestDonateLogClickListener(this));
        headerHelper.setText("\u6350\u732e\u65e5\u5fd7");
        return headerHelper.getView();
    }
    
    @Override
    public void refresh() {
        super.refresh();
        this.bindContribution();
        // Without an adapter, refresh only rebinds the level block.
        if (this.adapter != null) {
            this.adapter.clear();
            final List<GuildQuestTypeData> qts = new ArrayList<GuildQuestTypeData>();
            final List<GuildQuestTypeData> questTypes = CacheManager.guildQuestTypeConfig.getAll();
            // The filtered list keeps the order of the quest type config.
            for (final GuildQuestTypeData qt : questTypes) {
                if (this.guildInfo.getGuild().hasQuestType(qt.getId())) {
                    qts.add(qt);
                }
            }
            this.adapter.addItems(qts);
            this.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void initView() {
        this.setTitle("\u5bb6\u65cf\u4efb\u52a1");
        this.setContentLayout(R.layout.guild_quest_top);
        // guildInfo is taken once here; refresh reuses it and does not read it again.
        this.guildInfo = GameState.guildState.getGuildInfo();
        this.bindContribution();
    }
    
    @Override
    protected BaseItemAdapter createAdapter() {
        return new GuildQuestTypeAdapter();
    }
}
