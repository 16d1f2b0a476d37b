/*
 * Decodes a fief troops reply and keeps the protocol FiefTroops as it is.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefTroops;
import com.branelia.kingdoms.uc.protocol.FiefTroopsResp;

public final class FiefTroopsResponse extends BaseResponse {
    /**
     * Null until parseResponse has run.
     */
    private FiefTroops troops;

    public final FiefTroops getTroops() {
        return this.troops;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        FiefTroopsResp body = new FiefTroopsResp();
        // The decoded message is its own protostuff schema.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.troops = body.getTroops();
    }
}
