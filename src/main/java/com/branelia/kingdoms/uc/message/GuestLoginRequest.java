package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

/**
 * Plays as a guest, without an account; it has no body.
 */
public final class GuestLoginRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUEST_LOGIN.getNumber();
    }
}
