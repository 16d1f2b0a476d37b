/*
 * Caches guild_common_config.csv rows as GuildCommonConfig objects keyed by id and exposes single
 * settings through getters. Each getter scans every entry, while getConfig stops at the first
 * non-null entry. With one row in the file, all of them read that same row. With several rows they
 * can read different rows, since the getters keep the last match and getConfig the first. load
 * must run before any of them, because entries is null until then.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildCommonConfig;

import java.util.Iterator;
import java.util.Map;

public final class GuildCommonConfigCache extends CsvCache {

    @Override
    public Object parseRow(String row) {
        return GuildCommonConfig.parse(row);
    }

    @Override
    public Object keyOf(Object entry) {
        return ((GuildCommonConfig) entry).getId();
    }

    @Override
    public String fileName() {
        return "guild_common_config.csv";
    }

    // 以下取值方法返回最后一个非空配置的值
    public int getValueB() {
        // The value starts at 0, so an empty table yields 0.
        int value = 0;
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            // The value is overwritten on every non-null entry, so which row wins depends on
            // HashMap iteration order.
            if (config != null) {
                value = config.getValueB();
            }
        }
        return value;
    }

    /**
     * Same scan as getValueB but reads field C; it gives 0 when no entry exists.
     */
    public int getValueC() {
        int value = 0;
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            if (config != null) {
                value = config.getValueC();
            }
        }
        return value;
    }

    /**
     * Same last-wins scan, reading field D.
     */
    public int getValueD() {
        int value = 0;
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            if (config != null) {
                value = config.getValueD();
            }
        }
        return value;
    }

    /**
     * Same last-wins scan, reading field G.
     */
    public int getValueG() {
        int value = 0;
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            if (config != null) {
                value = config.getValueG();
            }
        }
        return value;
    }

    /**
     * Same last-wins scan, reading field J.
     */
    public int getValueJ() {
        int value = 0;
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            if (config != null) {
                value = config.getValueJ();
            }
        }
        return value;
    }

    /**
     * Same last-wins scan, reading field K.
     */
    public int getValueK() {
        int value = 0;
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            if (config != null) {
                value = config.getValueK();
            }
        }
        return value;
    }

    /**
     * Unlike the getters, this returns at the first non-null entry and gives null for an empty
     * table.
     */
    public GuildCommonConfig getConfig() {
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GuildCommonConfig config = (GuildCommonConfig) entry.getValue();
            if (config != null) {
                return config;
            }
        }
        return null;
    }

}
