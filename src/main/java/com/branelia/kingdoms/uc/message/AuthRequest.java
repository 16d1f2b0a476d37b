package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AuthReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Authenticates the user with the sign-in token of its channel and the package info.
 */
public final class AuthRequest extends BaseRequest {
    private AuthReq body;

    public AuthRequest(int userId, String packInfo, String auth) {
        this.body = new AuthReq().setUserId(Integer.valueOf(userId)).setPackInfo(packInfo).setAuth(auth);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_AUTH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
