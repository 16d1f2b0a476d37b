/*
 * Decodes a fief overview reply and turns its protocol overview into the FiefOverview model.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.FiefOverview;
import com.branelia.kingdoms.uc.protocol.FiefOverviewResp;

public final class FiefOverviewResponse extends BaseResponse {
    /**
     * Null until parseResponse runs.
     */
    private FiefOverview overview;

    public final FiefOverview getOverview() {
        return this.overview;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        FiefOverviewResp body = new FiefOverviewResp();
        // Merges the bytes into a fresh message, which serves as its own protostuff schema.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.overview = FiefOverview.fromProto(body.getOverview());
    }
}
