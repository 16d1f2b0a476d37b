/*
 * Decodes one reply that carries both a fief's info and its troops, and keeps the protocol objects
 * as they arrive.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefInfo;
import com.branelia.kingdoms.uc.protocol.FiefStateResp;
import com.branelia.kingdoms.uc.protocol.FiefTroops;

/**
 * A fief and its troops; both stay null until parseResponse has run.
 */
public final class FiefStateResponse extends BaseResponse {
    private FiefInfo fief;
    private FiefTroops troops;

    public final FiefInfo getFief() {
        return this.fief;
    }

    public final FiefTroops getTroops() {
        return this.troops;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        FiefStateResp body = new FiefStateResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Both fields are set from the same decoded body in one call, and no model conversion is
        // done.
        this.fief = body.getFief();
        this.troops = body.getTroops();
    }
}
