/*
 * Asks the server about a guild by city id and a fields value. The constructor builds the
 * GuildQueryReq body once, and writeBody passes that same body to the inherited writeMessage each
 * time it writes.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildQueryReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildQueryRequest extends BaseRequest {
    private GuildQueryReq body;

    public GuildQueryRequest(int cityId, long fields) {
        this.body = new GuildQueryReq().setCityId(cityId).setFields(fields);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_QUERY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
