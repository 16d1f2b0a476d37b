/*
 * Binds one row for each guild effect type record. A row shows the guild's unlocked summon level,
 * an icon looked up through the dungeon table, and the record's title and body. When nothing is
 * unlocked, the level is left blank and the level-1 effect is used for the icon. getView reuses
 * row views through a GuildInfoHolder tag. Every row click opens a GuildEffectPage for the record
 * that row currently shows. Unlock levels come from owner.guildData, so the owner's setGuild must
 * have run.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.TextRecord;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class GuildTypeAdapter extends BaseItemAdapter implements
        android.view.View.OnClickListener {

    final GuildReviewPage owner;

    GuildTypeAdapter(GuildReviewPage guildreviewpage) {
        owner = guildreviewpage;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.army_type_item;
    }

    @Override
    public final void bindView(View view, Object item, int i) {
        // The record comes from getItem(i) rather than the item parameter. getView passes the same
        // object, so both agree.
        TextRecord textrecord = (TextRecord) getItem(i);
        GuildInfoHolder guildinfoholder = (GuildInfoHolder) view.getTag();
        // j is the guild's unlock level for this effect code. Any value above zero counts as
        // unlocked; for example, j = 3 shows "3" in k7_color4 and uses the level-3 effect for the
        // icon.
        int j = owner.guildData.getSummonInfo().getUnlockLevel(
                textrecord.getCode());
        if (j > 0) {
            ViewUtil.setText(guildinfoholder.value,
                    (new StringBuilder("可召唤等级："))
                            .append(
                                    TextUtil2
                                            .color(
                                                    (new StringBuilder(
                                                            String
                                                                    .valueOf(j)))
                                                            .append("").toString(),
                                                            owner.context
                                                            .getColor(R.color.k7_color4)))
                            .toString());
            ItemInfo iteminfo = CacheManager.guildEffectCache.findEffect(textrecord.getCode(),
                    j);
            // When no effect exists for this code and level, the icon view is left unchanged.
            if (iteminfo != null) {
                try {
                    BuildingInfo buildinginfo = (BuildingInfo) CacheManager.dungeonTable
                            .getEntry(iteminfo.getExtra());
                    if (buildinginfo != null)
                        new IconBinder(buildinginfo.getIcon(),
                                guildinfoholder.icon);
                } catch (GameException gameexception) {
                    gameexception.printStackTrace();
                }
            }
        } else {
            ViewUtil.setText(guildinfoholder.value,
                    (new StringBuilder("可召唤等级："))
                            .append(
                                    TextUtil2
                                            .color(
                                                    "",
                                                    owner.context
                                                            .getColor(R.color.k7_color4)))
                            .toString());
            ItemInfo iteminfo1 = CacheManager.guildEffectCache.findEffect(textrecord.getCode(),
                    1);
            if (iteminfo1 != null)
                try {
                    BuildingInfo buildinginfo1 = (BuildingInfo) CacheManager.dungeonTable
                            .getEntry(iteminfo1.getExtra());
                    if (buildinginfo1 != null)
                        new IconBinder(buildinginfo1.getIcon(),
                                guildinfoholder.icon);
                } catch (GameException gameexception1) {
                    gameexception1.printStackTrace();
                }
        }
        ViewUtil.setText(guildinfoholder.name, ViewUtil.formatText(textrecord.getTitle()));
        ViewUtil.setText(guildinfoholder.desc, ViewUtil.formatText(
                textrecord.getBody()));
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        GuildInfoHolder guildinfoholder;
        // A new row is inflated, its four views are cached in a holder and the click listener is
        // attached only once. A reused row gets its holder back from the tag.
        if (view == null) {
            view = AppContext.getInstance().inflate(
                    R.layout.army_type_item);
            guildinfoholder = new GuildInfoHolder(this);
            guildinfoholder.icon = (ImageView) view.findViewById(R.id.img);
            guildinfoholder.name = (TextView) view.findViewById(R.id.name);
            guildinfoholder.desc = (TextView) view.findViewById(R.id.desc);
            guildinfoholder.value = (TextView) view.findViewById(R.id.level);
            view.setTag(guildinfoholder);
            view.setOnClickListener(this);
        } else {
            guildinfoholder = (GuildInfoHolder) view.getTag();
        }
        // The holder's record is updated on every bind, so a click on a reused row opens the
        // record it shows now, not the one it was created for.
        guildinfoholder.guild = (TextRecord) getItem(i);
        bindView(view, getItem(i), i);
        return view;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on views that are not ViewGroups are ignored. The holder used here is the tag set
        // in getView.
        if (view instanceof ViewGroup) {
            TextRecord textrecord = ((GuildInfoHolder) view.getTag()).guild;
            (new GuildEffectPage()).setGuild(textrecord);
        }
    }
}
