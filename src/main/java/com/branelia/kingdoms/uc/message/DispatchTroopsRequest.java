/*
 * Builds a troop dispatch from seven values (a type, a target, a level, a count, a soldier list,
 * the current fief id and a code) and writes it as a DispatchTroopsReq under the dispatch message
 * type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.DispatchTroopsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Sends soldiers (SoldierCount entries) from a fief to a target fief.
 */
public final class DispatchTroopsRequest extends BaseRequest {
    private DispatchTroopsReq body;

    public DispatchTroopsRequest(int type, long targetId, int levelId, int count, List soldiers, long curBfId, int code) {
        // The arguments map one to one onto the setters, in order. The soldier list is untyped, so
        // its elements must be SoldierCount entries. Nothing is checked.
        this.body = new DispatchTroopsReq().setType(type).setTargetId(targetId).setLevelId(levelId).setCount(count).setSoldiers(soldiers).setCurBfId(curBfId).setCode(code);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DISPATCH_TROOPS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
