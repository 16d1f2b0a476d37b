/*
 * Builds the registration request from five values and sends them under MSG_REQ_REGISTER.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.RegisterReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Registers a new user; the server refuses it unless the terms are accepted.
 */
public final class RegisterRequest extends BaseRequest {
    private RegisterReq body;

    public RegisterRequest(int frNo, String userName, int gender, String recomInfo, boolean isYesTerms) {
        // Each primitive argument is boxed with valueOf before its setter is called, so all five
        // fields are set on one new RegisterReq built at construction.
        this.body = new RegisterReq().setFrNo(Integer.valueOf(frNo)).setUserName(userName).setGender(Integer.valueOf(gender)).setRecomInfo(recomInfo).setYesTerms(Boolean.valueOf(isYesTerms));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_REGISTER.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
