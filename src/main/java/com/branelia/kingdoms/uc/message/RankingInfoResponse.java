/*
 * Decodes the ranking info reply into two primitives, an int rank and a long value.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.RankingInfoResp;

public final class RankingInfoResponse extends BaseResponse {
    private int rank;
    private long value;

    public final int getRank() {
        return this.rank;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RankingInfoResp body = new RankingInfoResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Both getters on the body return wrapper objects, which are unboxed here with intValue
        // and longValue.
        this.rank = body.getRank().intValue();
        this.value = body.getValue().longValue();
    }
}
