/*
 * Turns guild voice on or off. The open flag is stored in a GuildVoiceReq at construction, and
 * writeBody sends it unchanged under the guild-voice message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildVoiceReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildVoiceRequest extends BaseRequest {
    private GuildVoiceReq body;

    public GuildVoiceRequest(boolean open) {
        this.body = new GuildVoiceReq().setOpen(open);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_VOICE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
