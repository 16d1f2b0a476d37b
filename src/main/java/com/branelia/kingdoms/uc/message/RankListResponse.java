/*
 * Decodes the rank list reply with Protostuff, using the message as its own schema. It keeps the
 * protocol RankList exactly as decoded, without converting it to a model, and getRankList returns
 * it.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.RankList;
import com.branelia.kingdoms.uc.protocol.RankListResp;

public final class RankListResponse extends BaseResponse {
    private RankList rankList;

    public final RankList getRankList() {
        return this.rankList;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RankListResp body = new RankListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.rankList = body.getRankList();
    }
}
