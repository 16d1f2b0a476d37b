/*
 * Asks for the server time for a city and a type, sent under MSG_REQ_SERVER_TIME.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ServerTimeReq;

import java.io.OutputStream;

public final class ServerTimeRequest extends BaseRequest {
    private ServerTimeReq body;

    public ServerTimeRequest(int cityId, int type) {
        // Both ints are set on the body when the request is built.
        this.body = new ServerTimeReq().setCityId(cityId).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SERVER_TIME.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
