package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.PlayerSearchReq;

import java.io.OutputStream;

/**
 * Builds a player search request. Its paging comes from a ListData's start and page size, and a
 * user id and a keyword string are added. A null ListData throws NullPointerException in the
 * constructor.
 */
public final class PlayerSearchRequest extends BaseRequest {
    private PlayerSearchReq body;

    public PlayerSearchRequest(ListData ld, int userId, String keyword) {
        this.body = new PlayerSearchReq().setStart(ld.getStart()).setPageSize(ld.getPageSize()).setUserId(userId).setKeyword(keyword);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_PLAYER_SEARCH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
