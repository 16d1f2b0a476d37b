/*
 * Turns a hero list and a list of troop counts into a TroopSetupReq, sent under the troop setup
 * message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.TroopCount;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.TroopData;
import com.branelia.kingdoms.uc.protocol.TroopSetupReq;

import java.io.OutputStream;
import java.util.List;

/**
 * Saves the troop setup: the heroes in slot order and the count chosen for each troop type.
 */
public final class TroopSetupRequest extends BaseRequest {
    private TroopSetupReq body;

    public TroopSetupRequest(List heroes, List counts) {
        // The heroes list goes into the body as given, in its own order.
        this.body = new TroopSetupReq().setHeroes(heroes);
        for (Object o : counts) {
            // Counts is a raw list: each element must be a TroopCount, or this cast throws
            // ClassCastException. An empty list adds no counts.
            TroopCount c = (TroopCount) o;
            // Each count becomes a TroopData keyed by its troop id.
            this.body.addCounts(new TroopData().setUnitId(c.getTroopId()).setCount(c.getCount()));
        }
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_TROOP_SETUP.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
