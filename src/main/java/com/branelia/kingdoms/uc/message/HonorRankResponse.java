/*
 * Keeps the decoded HonorRankResp itself as the result instead of converting it into a model, so
 * getRank exposes the protocol object.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.HonorRankResp;

public final class HonorRankResponse extends BaseResponse {
    private HonorRankResp rank;

    public final HonorRankResp getRank() {
        return this.rank;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        HonorRankResp body = new HonorRankResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.rank = body;
    }
}
