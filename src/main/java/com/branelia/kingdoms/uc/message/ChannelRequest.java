/*
 * Puts a channel id in a ChannelReq and writes it under the channel message type. The body is set
 * once in the constructor and handed to writeMessage when writeBody is called.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ChannelReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Selects the channel the player signs in through.
 */
public final class ChannelRequest extends BaseRequest {
    private ChannelReq body;

    public ChannelRequest(int chId) {
        // The id is boxed into an Integer before it is set; no range is checked.
        this.body = new ChannelReq().setChannelId(Integer.valueOf(chId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CHANNEL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
