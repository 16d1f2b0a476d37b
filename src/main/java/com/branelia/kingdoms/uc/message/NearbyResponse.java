/*
 * Decodes a nearby reply with Protostuff, using the message as its own schema. It keeps the
 * protocol NearbyList exactly as decoded, without converting it to a model, and getNearbyList
 * returns it.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.NearbyList;
import com.branelia.kingdoms.uc.protocol.NearbyResp;

public final class NearbyResponse extends BaseResponse {
    private NearbyList nearbyList;

    public final NearbyList getNearbyList() {
        return this.nearbyList;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        NearbyResp body = new NearbyResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.nearbyList = body.getNearbyList();
    }
}
