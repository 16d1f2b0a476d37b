/*
 * Builds the guild invite request, sending the guild id and a user id in one GuildInviteReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildInviteReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildInviteRequest extends BaseRequest {
    private GuildInviteReq body;

    public GuildInviteRequest(int guildId, int userId) {
        // Both ids are ints and are copied as given.
        this.body = new GuildInviteReq().setGuildId(guildId).setUserId(userId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_INVITE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
