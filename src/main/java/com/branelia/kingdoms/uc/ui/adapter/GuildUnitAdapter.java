/*
 * Lists the guild units that can be requested as aid, one row per unit, and decides for each row
 * whether an aid button or a level notice shows. It reads the guild's aid info from the report
 * given at construction and uses that info to show how much contribution each unit has consumed.
 * Clicking a row's icon opens the unit's details. Clicking the aid button starts a request task,
 * which can replace this adapter's guild info with the server's answer.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.GuildUnitData;
import com.branelia.kingdoms.uc.model.GuildUnitItem;
import com.branelia.kingdoms.uc.model.Report;
import com.branelia.kingdoms.uc.protocol.GuildContribution;
import com.branelia.kingdoms.uc.protocol.GuildAidInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.Iterator;

public final class GuildUnitAdapter extends BaseItemAdapter {
    /**
     * This is the report the rows belong to. The request listener and task read its id and its
     * attacker or defender side when aid is asked for.
     */
    Report guild;
    /**
     * This is the aid info that getContribution reads. JoinRequestTask replaces it when the server
     * returns contributions.
     */
    GuildAidInfo guildInfo;

    /**
     * The report may be null, and then guild and guildInfo stay null. Without cached guild info
     * the report is asked to fetch it, and the adapter takes what it fetched.
     */
    public GuildUnitAdapter(Report report) {
        this.guild = report;
        if (this.guild != null) {
            this.guildInfo = this.guild.getGuildInfo();
            if (this.guildInfo == null) {
                this.guild.requestGuildInfo();
                this.guildInfo = this.guild.getGuildInfo(); // the report's, as the request fetched it
            }
        }
    }

    // Contribution already spent on the given unit, 0 when none is recorded.
    private int getContribution(int unitId) {
        int contribution = 0;
        if (this.guildInfo != null
                && this.guildInfo.hasContributions()) {
            // Scans in list order and stops at the first record whose unit id matches, so with
            // duplicate records the earliest one wins.
            Iterator iterator = this.guildInfo.getContributions().iterator();
            while (iterator.hasNext()) {
                GuildContribution c = (GuildContribution) iterator.next();
                if (c.getUnitId().intValue() == unitId) {
                    contribution = c
                            .getContribution();
                    break;
                }
            }
        }
        return contribution;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.guild_unit_item;
    }

    @Override
    public final void bindView(View v, Object item, int index) {
    }

    @Override
    public final View getView(int position, View v, ViewGroup vg) {
        GuildUnitHolder vh;
        // The layout is inflated and the nine views looked up only for a fresh row; recycled rows
        // bring their holder in the tag.
        if (v == null) {
            v = AppContext.getInstance().inflate(R.layout.guild_unit_item);

            vh = new GuildUnitHolder();
            vh.icon = (ImageView) v.findViewById(R.id.icon);
            vh.stateIcon = (ImageView) v.findViewById(R.id.stateIcon);
            vh.state = (TextView) v.findViewById(R.id.state);
            vh.name = (TextView) v.findViewById(R.id.name);
            vh.desc = (TextView) v.findViewById(R.id.desc);
            vh.price = (Button) v.findViewById(R.id.price);
            vh.costCredit = (TextView) v
                    .findViewById(R.id.cost_credit);
            vh.credit = (TextView) v.findViewById(R.id.credit);
            vh.levelNotice = (TextView) v.findViewById(R.id.levelNotice);

            v.setTag(vh);
        } else {
            vh = (GuildUnitHolder) v.getTag();

        }
        GuildUnitItem u = (GuildUnitItem) getItem(position);

        try {
            // Name, description and icon come from the cached table keyed by the item's prop id. A
            // lookup failure is printed, and the row still gets its credit texts and button state
            // below.
            BuildingInfo ui = (BuildingInfo) CacheManager.dungeonTable
                    .getEntry(Integer.valueOf(u.getPropId()));

            if (ui != null) {
                ViewUtil.setText(vh.name, ui.getName());
                ViewUtil.setText(vh.desc, ui.getDesc());

                // Both size arguments are AppContext.scale times 80, for example 160 at a scale of
                // 2.
                new ImageLoader(ui.getIcon(), vh.icon,
                        AppContext.scale * 80f,
                        AppContext.scale * 80f);
                vh.icon.setOnClickListener(new UnitDetailClickListener(this,
                        ui));
            }
        } catch (GameException e) {
            e.printStackTrace();
        }

        int credit11 = u.getConsumedCredit();
        int credit1 = u.getRequiredCredit();
        // Shows consumed credit against required credit, with the required figure coloured red;
        // for example, 30 consumed of 50 reads as 30/50.
        ViewUtil.setRichText(vh.costCredit, "请求所需贡献值:(" + credit11 + "/"
                + TextUtil2.color(credit1 + "", R.color.red) + ")");

        int credit2 = getContribution(u.getUnitId());

        ViewUtil.setRichText(vh.credit, "已消耗贡献值:(" + credit2 + ")");

        // This is the unit's current level in the player's guild state, and every check below
        // compares against it.
        int l = GameState.guildState.getGuildInfo().getGuildData().getUnitLevel(u.getUnitId());

        try {
            GuildUnitData od = (GuildUnitData) CacheManager.guildUnitConfig.getEntry(l);
            // Example: with level 3, required level 3, threshold 100 and progress 120, the button
            // is hidden and the method returns early, skipping the listener below. With progress
            // 80 the code falls through and the button is shown.
            if (u.getRequiredLevel() == l && od.getThreshold() <= u.getProgress()) {
                ViewUtil.hide(vh.price);
                ViewUtil.show(vh.levelNotice);
                return v;
            }
        } catch (GameException e) {
            e.printStackTrace();
        }

        // Below the required level only the notice shows. At or above it, the button shows its
        // cost and gets a fresh listener, so a recycled row never keeps the previous unit's
        // request.
        if (l < u.getRequiredLevel()) {
            ViewUtil.hide(vh.price);
            ViewUtil.show(vh.levelNotice);
        } else {
            ViewUtil.show(vh.price);
            ViewUtil.hide(vh.levelNotice);

            ViewUtil.setButtonText(vh.price,
                    "请求援助" + u.getCreditCost() + "#credit#", 20, 20);

            // The button stays visible but is disabled when the player cannot pay, for example 40
            // credit against a cost of 50.
            if (GameState.playerData.getCredit() < u.getCreditCost()) {
                ViewUtil.disable(vh.price);
            } else {
                ViewUtil.enable(vh.price);
            }

            vh.price.setOnClickListener(new JoinRequestClickListener(this, u));
        }

        return v;
    }
}
