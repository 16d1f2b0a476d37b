/*
 * Requests a page of heroes, combining the ListData's start and page size with two id lists. The
 * body is built once in the constructor and written by writeBody.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.HeroListReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroListRequest extends BaseRequest {
    private HeroListReq body;

    public HeroListRequest(ListData ld, List puIds, List puHeroIds) {
        // ld is read only here and not kept. Both lists are set as passed, with no check for null
        // or empty.
        this.body = new HeroListReq().setStart(ld.getStart()).setPageSize(ld.getPageSize()).setPuIds(puIds).setPuHeroIds(puHeroIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
