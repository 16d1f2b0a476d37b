/*
 * Builds the request that cancels a guild invite, sending the guild id and a user id in a
 * GuildInviteCancelReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildInviteCancelReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildInviteCancelRequest extends BaseRequest {
    private GuildInviteCancelReq body;

    public GuildInviteCancelRequest(int guildId, int userId) {
        // Takes the same two ids as GuildInviteRequest; only the body class and the type code
        // differ.
        this.body = new GuildInviteCancelReq().setGuildId(guildId).setUserId(userId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_INVITE_CANCEL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
