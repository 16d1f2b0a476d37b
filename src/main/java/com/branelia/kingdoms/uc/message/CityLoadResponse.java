/*
 * Decodes a CityLoadResp and converts its city through CityData.fromProto; getCity returns the
 * result.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.protocol.CityLoadResp;

public final class CityLoadResponse extends BaseResponse {
    /**
     * Null until parseResponse has run.
     */
    private CityData city;

    public final CityData getCity() {
        return this.city;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        CityLoadResp body = new CityLoadResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.city = CityData.fromProto(body.getCity());
    }
}
