/*
 * Sends an aid request for one guild unit and writes the server's answer back into shared state:
 * the report's battle info, the unit item, the guild info of both the report and the adapter, and
 * the player's user data. work must run first, because onSuccess reads the response that work
 * stores. onSuccess then decides whether the unit joined the battle, alerts the player, and
 * refreshes the guild support page when that page is current.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.JoinResponse;
import com.branelia.kingdoms.uc.model.GuildUnitData;
import com.branelia.kingdoms.uc.model.GuildUnitItem;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.GuildContribution;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.guild.GuildSupportPage;
import com.branelia.kingdoms.uc.util.CollectionUtil;

import java.util.List;

/**
 * Requests aid with one guild unit. work calls the server and updates the guild state.
 * onSuccess alerts the player and refreshes the support page.
 */
public final class JoinRequestTask extends BackgroundTask {
    /**
     * Set by work and read by onSuccess; it stays null until work has run.
     */
    private JoinResponse response;
    final GuildUnitAdapter adapter;
    private GuildUnitItem unit;
    private long guildId;

    public JoinRequestTask(GuildUnitAdapter adapter, GuildUnitItem unit,
            long guildId) {
        this.adapter = adapter;
        this.unit = unit;
        this.guildId = guildId;
    }

    @Override
    protected final String getLoadingText() {
        return "正在请求";
    }

    @Override
    protected final String getFailMsg() {
        return "请求失败";
    }

    @Override
    protected final void work()
            throws GameException {
        this.response = ServerFacade.getInstance().requestAid(this.unit.getId(),
                this.guildId);

        // Contributions go to the attacker side for attackers and their allies, and to the
        // defender side for defenders and their allies. A report on neither side leaves battle
        // info untouched.
        if (this.adapter.guild.isAttacker() || this.adapter.guild.isAttackerAlly()) {
            this.adapter.guild.getBattleInfo().setAttackerContributions(this.response.getContributions());
        } else if (this.adapter.guild.isDefender() || this.adapter.guild.isDefenderAlly()) {
            this.adapter.guild.getBattleInfo().setDefenderContributions(this.response.getContributions());
        }

        if (!CollectionUtil.isEmpty(this.response.getContributions())) {
            // Every matching record is applied, so if the unit has duplicate records, the last one
            // sets the consumed credit the adapter shows.
            for (GuildContribution c : (List<GuildContribution>) this.response.getContributions()) {
                if (c.getUnitId().intValue() == this.unit.getId()) {
                    this.unit.setConsumedCredit(c.getContribution().intValue());
                }
            }
        }

        // Guild info is replaced only when the response's guild info has contributions; otherwise
        // the adapter keeps its current aid info.
        if (this.response.getGuildInfo().hasContributions()) {
            this.adapter.guildInfo = this.response.getGuildInfo();
            this.adapter.guild.setGuildInfo(response.getGuildInfo());
        }
    }

    @Override
    protected final void onSuccess() {
        // User data from the response is applied first, before any alert or page refresh.
        GameState.updateUserData(this.response.getUserData());

        try {
            List<GuildContribution> records = this.response.getContributions();
            // Only the first record of the requested unit decides; without one the unit counts as joined.
            boolean canJoin = true;
            if (!CollectionUtil.isEmpty(records)) {
                for (GuildContribution r : records) {
                    if (r.getUnitId().intValue() == this.unit.getId()) {
                        // Example: a config threshold of 100 with unit progress 80 keeps canJoin
                        // false, while progress 120 leaves it true. A missing config entry also
                        // sets it to false.
                        GuildUnitData d = (GuildUnitData) CacheManager.guildUnitConfig
                                .getEntry(r.getUnitId().intValue());
                        if (d == null || d.getThreshold() > this.unit.getProgress()) {
                            canJoin = false;
                        }
                        break;
                    }
                }
            }
            if (canJoin) {
                ItemInfo i = (ItemInfo) CacheManager.guildEffectCache
                        .getEntry(this.unit.getId());
                // If the unit has no effect entry, the joined unit is not recorded and no alert is
                // shown.
                if (i != null) {
                    this.adapter.guild.addJoinedUnit(this.unit.getId());
                    AppContext.getInstance().alert("请求成功<br/><br/><br/>" + i.getName() + "已加入战场");
                }
            } else {
                // When the unit has not joined, the alert reports the unit's consumed and required
                // credit instead.
                AppContext.getInstance().alert(
                        "请求成功<br/><br/><br/>"
                                + "当前消耗的贡献值："
                                + this.unit.getConsumedCredit() + ",所需贡献值："
                                + this.unit.getRequiredCredit());
            }
        } catch (GameException e) {
            e.printStackTrace();
        }

        // Only a guild support page is refreshed, and only when it is the current page.
        if ((gameContext.getCurrentPage() != null)
                && ((gameContext.getCurrentPage() instanceof GuildSupportPage))){
            ((GuildSupportPage) gameContext.getCurrentPage()).refresh();
        }
    }
}
