/*
 * Asks to leave the guild with the given id. The GuildQuitReq body is built in the constructor,
 * and writeBody writes it unchanged under the guild-quit message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildQuitReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildQuitRequest extends BaseRequest {
    private GuildQuitReq body;

    public GuildQuitRequest(int guildId) {
        this.body = new GuildQuitReq().setGuildId(guildId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_QUIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
