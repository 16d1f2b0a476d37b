/*
 * Decodes the rank reply and replaces the list field with the body's ranks, unconverted. Until
 * parsing runs, getRanks returns the initial empty list.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.RankResp;

import java.util.ArrayList;
import java.util.List;

public final class RankResponse extends BaseResponse {
    private List ranks = new ArrayList();

    public final List getRanks() {
        return this.ranks;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RankResp body = new RankResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.ranks = body.getRanks();
    }
}
