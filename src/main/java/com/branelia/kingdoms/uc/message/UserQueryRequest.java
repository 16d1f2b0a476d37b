/*
 * Queries users by a list of ids, which is set on a UserQueryReq as given and written as the body
 * under the user query message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.UserQueryReq;

import java.io.OutputStream;
import java.util.List;

public final class UserQueryRequest extends BaseRequest {
    private UserQueryReq body;

    public UserQueryRequest(List ids) {
        this.body = new UserQueryReq().setIds(ids);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_USER_QUERY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
