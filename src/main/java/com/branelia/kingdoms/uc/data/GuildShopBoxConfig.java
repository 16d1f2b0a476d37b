/*
 * Caches guild_shop_box.csv as GuildShopBoxData keyed by id. It filters the boxes a player may see
 * by comparing each box's two level requirements against the current player and castle levels from
 * GameContext.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildShopBoxData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GuildShopBoxConfig extends CsvCache {
    @Override
    public final Object parseRow(String content) {
        StringBuilder sb = new StringBuilder(content);
        GuildShopBoxData guildShopBoxData = new GuildShopBoxData();
        guildShopBoxData.setId(TextUtil2.readInt(sb));
        guildShopBoxData.setRequiredLevel(TextUtil2.readInt(sb));
        guildShopBoxData.setRequiredCastleLevel(TextUtil2.readInt(sb));
        return guildShopBoxData;
    }

    @Override
    public final Object keyOf(Object item) {
        return ((GuildShopBoxData) item).getId();
    }

    @Override
    public final String fileName() {
        return "guild_shop_box.csv";
    }

    public final int getCount() {
        // Returns 0 before any entries are loaded rather than failing.
        return this.entries != null ? this.entries.size() : 0;
    }

    public final List getAvailableBoxes() {
        List result = new ArrayList();
        // Both levels are read once before the loop, and a box qualifies only when it meets both.
        // A box needing level 10 and castle 5 is kept for player 12 with castle 5, but dropped for
        // castle 4.
        int playerLevel = GameContext.playerProfile.getLevel();
        int castleLevel = GameContext.castle.getLevel();
        for (GuildShopBoxData guildShopBoxData : (Collection<GuildShopBoxData>) this.entries.values()) {
            if (guildShopBoxData.getRequiredLevel() <= playerLevel && guildShopBoxData.getRequiredCastleLevel() <= castleLevel) {
                result.add(guildShopBoxData);
            }
        }
        return result;
    }
}
