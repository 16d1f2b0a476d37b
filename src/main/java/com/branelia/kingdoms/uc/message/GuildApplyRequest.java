/*
 * Builds the request to apply to a guild, sending the guild id and a message text in one
 * GuildApplyReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildApplyReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildApplyRequest extends BaseRequest {
    private GuildApplyReq body;

    public GuildApplyRequest(int guildId, String message) {
        // The message string is copied as given, with no checks here.
        this.body = new GuildApplyReq().setGuildId(guildId).setMessage(message);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_APPLY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
