/*
 * Asks for the user's data: a type and a fields value are set on a UserDataReq in the constructor,
 * and writeBody writes that body under the user data message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.UserDataReq;

import java.io.OutputStream;

public final class UserDataRequest extends BaseRequest {
    private UserDataReq body;

    public UserDataRequest(int type, int fields) {
        this.body = new UserDataReq().setType(type).setFields(fields);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_USER_DATA.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
