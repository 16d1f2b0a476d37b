/*
 * Builds the request for a guild's details, sending only the guild id in a GuildDetailReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildDetailReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildDetailRequest extends BaseRequest {
    private GuildDetailReq body;

    public GuildDetailRequest(int guildId) {
        // The guild id is an int and is copied as given.
        this.body = new GuildDetailReq().setGuildId(guildId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_DETAIL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
