package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.TroopSetupReq;

import java.io.OutputStream;
import java.util.List;

public final class TroopSetupRequest extends BaseRequest {
    private TroopSetupReq body;

    public TroopSetupRequest(List heroes, List counts) {
        this.body = new TroopSetupReq().setHeroes(heroes).setCounts(counts);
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
