/*
 * Builds a nearby query from a location, paging taken from a ListData, and an npc id. A null
 * offset throws NullPointerException in the constructor because its start and page size are read
 * there.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.Location;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.NearbyReq;

import java.io.OutputStream;

public final class NearbyRequest extends BaseRequest {
    private NearbyReq body;

    public NearbyRequest(Location loc, ListData offset, int npcId) {
        this.body = new NearbyReq().setLoc(loc).setStart(offset.getStart()).setPageSize(offset.getPageSize()).setNpcId(npcId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_NEARBY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
