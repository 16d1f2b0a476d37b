/*
 * Turns the army-list reply into EnemyEntry objects, one for each TroopData in the body, in the
 * order the body lists them. getTroops returns these entries.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ArmyListResp;
import com.branelia.kingdoms.uc.protocol.TroopData;

import java.util.ArrayList;
import java.util.List;

public final class ArmyListResponse extends BaseResponse {
    /**
     * Starts as an empty list, so a reply with no troops, or one not yet parsed, gives an empty
     * list rather than null.
     */
    private List troops = new ArrayList();

    public final List getTroops() {
        return this.troops;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ArmyListResp body = new ArmyListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // the army's troops as the review reads them: troop kind and count
        for (Object o : body.getTroops())
            this.troops.add(new com.branelia.kingdoms.uc.model.EnemyEntry(((TroopData) o).getUnitId(), ((TroopData) o).getCount()));
    }
}
