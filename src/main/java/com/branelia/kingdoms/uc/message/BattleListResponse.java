/*
 * Parses the battle-list reply into BattleInfo objects, one for each BattleData in the body and in
 * the same order, using BattleInfo.fromProto.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.protocol.BattleData;
import com.branelia.kingdoms.uc.protocol.BattleListResp;

import java.util.ArrayList;
import java.util.List;

public final class BattleListResponse extends BaseResponse {
    private List battles = new ArrayList();

    public final List getBattles() {
        return this.battles;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        BattleListResp body = new BattleListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // A new list replaces the initial empty one. So a list taken from getBattles before
        // parsing stays empty, and getBattles never returns null.
        this.battles = new ArrayList();
        for (BattleData p : body.getBattles()) {
            this.battles.add(BattleInfo.fromProto(p));
        }
    }
}
