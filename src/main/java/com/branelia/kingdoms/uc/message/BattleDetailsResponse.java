/*
 * Parses the battle-details reply into BattleDetail objects, one for each BattleDetailData in the
 * body and in the same order, using BattleDetail.fromProto.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.protocol.BattleDetailData;
import com.branelia.kingdoms.uc.protocol.BattleDetailsResp;

import java.util.ArrayList;
import java.util.List;

public final class BattleDetailsResponse extends BaseResponse {
    private List details = new ArrayList();

    public final List getDetails() {
        return this.details;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        BattleDetailsResp body = new BattleDetailsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // A new list replaces the initial empty one. So a list taken from getDetails before
        // parsing stays empty, and getDetails never returns null.
        this.details = new ArrayList();
        for (BattleDetailData p : body.getDetails()) {
            this.details.add(BattleDetail.fromProto(p));
        }
    }
}
