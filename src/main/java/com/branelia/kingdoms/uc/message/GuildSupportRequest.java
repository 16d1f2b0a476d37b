/*
 * Asks for guild support of a given type. The supportType int is stored in a GuildSupportReq built
 * by the constructor, which writeBody writes under the guild-support message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildSupportReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildSupportRequest extends BaseRequest {
    private GuildSupportReq body;

    public GuildSupportRequest(int supportType) {
        this.body = new GuildSupportReq().setSupportType(supportType);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_SUPPORT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
