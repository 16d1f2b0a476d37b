/*
 * Sends a guild's new settings: id, name, a count, a visibility flag and a setting value. All of
 * them go on one GuildSettingsReq in the constructor, which writeBody writes.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildSettingsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildSettingsRequest extends BaseRequest {
    private GuildSettingsReq body;

    public GuildSettingsRequest(int guildId, String name, int count, boolean visible, int setting) {
        // Values go in exactly as passed; this class checks none of them, not even a null name.
        this.body = new GuildSettingsReq().setGuildId(guildId).setName(name).setCount(count).setVisible(visible).setSetting(setting);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_SETTINGS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
