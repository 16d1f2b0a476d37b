/*
 * Builds the guild approve request, sending the guild id, a user id and a type in one
 * GuildApproveReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildApproveReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildApproveRequest extends BaseRequest {
    private GuildApproveReq body;

    public GuildApproveRequest(int guildId, int userId, int type) {
        // The type value is copied as given; this code does not limit its range.
        this.body = new GuildApproveReq().setGuildId(guildId).setUserId(userId).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_APPROVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
