/*
 * Builds a dungeon reset request from an index, an offset, an act id and a free-completion value,
 * all set in the constructor, then handed to writeMessage in writeBody under the dungeon reset
 * number.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.DungeonResetReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class DungeonResetRequest extends BaseRequest {
    private DungeonResetReq body;

    public DungeonResetRequest(int index, int offset, int actId, int completeFree) {
        // Every field is always set, including zero values, because nothing is checked here.
        this.body = new DungeonResetReq().setIndex(Integer.valueOf(index)).setOffset(Integer.valueOf(offset)).setActId(Integer.valueOf(actId)).setCompleteFree(completeFree);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DUNGEON_RESET.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
