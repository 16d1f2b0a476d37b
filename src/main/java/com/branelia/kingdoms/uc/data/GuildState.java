package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.ListData;

/**
 * The player's own guild: its id (0 for none) and its data as last loaded, both held by
 * GameState.cityCache (the guild's city: the sync names its id, CityCache loads it), its members
 * page, honour and the player's settings in it. Joins: the first commit also reached it as
 * GameState.guild, myGuild, guildData, guildInfo and session (and user for the guild members);
 * setDirty and setLoaded are setNeedRefresh, getGuildData and getGuild are getGuildInfo.
 */
public final class GuildState {
    private ListData members = new ListData();
    private long honor;
    private boolean needRefresh;
    private int state;
    private boolean joined;
    private boolean questChecked;
    private int voiceFlag;

    public int getGuildId() {
        return GameState.cityCache.getCityId();
    }

    public void setGuildId(int guildId) {
        GameState.cityCache.setCityId(guildId);
    }

    public boolean hasGuild() {
        return getGuildId() > 0;
    }

    /** The guild as last loaded, or null. */
    public CityData getGuildInfo() {
        return GameState.cityCache.getCity();
    }

    /**
     * Loads the guild from the server when none is held or a refresh was asked for; a refresh goes
     * into the guild held (CityCache.refresh), so the pages holding it show it reloaded.
     */
    public CityData loadGuildInfo() throws GameException {
        if (needRefresh)
            GameState.cityCache.refresh(true);
        needRefresh = false;
        return GameState.cityCache.requireCity();
    }

    public void clearGuildInfo() {
        GameState.cityCache.clearCity();
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /** Whether a change asked for the guild to be loaded again (by loadGuildInfo). */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public int getGuildLevel() {
        return getGuildInfo() == null ? 0 : getGuildInfo().getInfo().getLevel();
    }

    public ListData getMembers() {
        return members;
    }

    public void clearMembers() {
        members = new ListData();
    }

    public long getHonor() {
        return honor;
    }

    public void setHonor(long honor) {
        this.honor = honor;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setQuestChecked(boolean questChecked) {
        this.questChecked = questChecked;
    }

    public int getVoiceFlag() {
        return voiceFlag;
    }

    public void setVoiceFlag(int voiceFlag) {
        this.voiceFlag = voiceFlag;
    }
}
