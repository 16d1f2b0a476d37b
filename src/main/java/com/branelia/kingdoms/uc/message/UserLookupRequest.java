/*
 * Looks up an account by a type and a user string, sent under the account query message type with
 * a UserLookupReq body built once in the constructor.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.UserLookupReq;

import java.io.OutputStream;

public final class UserLookupRequest extends BaseRequest {
    private UserLookupReq body;

    public UserLookupRequest(int type, String user) {
        this.body = new UserLookupReq().setType(type).setUser(user);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ACCOUNT_QUERY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
