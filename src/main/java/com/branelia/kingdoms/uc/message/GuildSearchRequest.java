/*
 * Searches guilds one page at a time. Start and page size are read from the ListData when the
 * request is built, and the search conditions are passed through as given.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.GuildSearchReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class GuildSearchRequest extends BaseRequest {
    private GuildSearchReq body;

    public GuildSearchRequest(ListData ld, List conditions) {
        // ld is read only here and not kept, so changing it afterwards does not change this
        // request.
        this.body = new GuildSearchReq().setStart(ld.getStart()).setPageSize(ld.getPageSize()).setConditions(conditions);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_SEARCH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
