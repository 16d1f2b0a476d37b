package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * The player's own guild: its id (0 for none), its data as last loaded, its members page, honour
 * and the player's settings in it. Joins: the first commit also reached it as GameState.guild,
 * myGuild, guildData, guildInfo and session (and user for the guild members); setDirty and
 * setLoaded are setNeedRefresh, getGuildData and getGuild are getGuildInfo.
 */
public final class GuildState {
    private int guildId;
    private CityData guild;
    private ListData members = new ListData();
    private long honor;
    private boolean needRefresh;
    private int state;
    private boolean joined;
    private boolean questChecked;
    private int voiceFlag;

    public int getGuildId() {
        return guildId;
    }

    public void setGuildId(int guildId) {
        this.guildId = guildId;
    }

    public boolean hasGuild() {
        return guildId > 0;
    }

    /** The guild as last loaded, or null. */
    public CityData getGuildInfo() {
        return guild;
    }

    /** Loads the guild from the server when none is held or a refresh was asked for. */
    public CityData loadGuildInfo() throws GameException {
        if (guild == null || needRefresh) {
            guild = ServerFacade.getInstance().fetchCity(guildId);
            needRefresh = false;
        }
        return guild;
    }

    public void clearGuildInfo() {
        guild = null;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public int getGuildLevel() {
        return guild == null ? 0 : guild.getInfo().getLevel();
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
