package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

/**
 * Opens a session on a new connection; it has no body (the reply gives the token and key).
 */
public final class HandshakeRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HANDSHAKE.getNumber();
    }
}
