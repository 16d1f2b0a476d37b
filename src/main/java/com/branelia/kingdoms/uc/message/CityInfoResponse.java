/*
 * Decodes a CityInfoResp and converts its city into a CityInfo through CityInfo.fromProto, which
 * getCityInfo returns.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityInfo;
import com.branelia.kingdoms.uc.protocol.CityInfoResp;

public final class CityInfoResponse extends BaseResponse {
    /**
     * Stays null until parseResponse has run.
     */
    private CityInfo cityInfo;

    public final CityInfo getCityInfo() {
        return this.cityInfo;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        CityInfoResp body = new CityInfoResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.cityInfo = CityInfo.fromProto(body.getCity());
    }
}
