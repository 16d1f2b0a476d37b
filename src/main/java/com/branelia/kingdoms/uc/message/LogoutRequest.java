package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

/**
 * Ends the session; it has no body and is posted without waiting for a reply.
 */
public final class LogoutRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_LOGOUT.getNumber();
    }
}
