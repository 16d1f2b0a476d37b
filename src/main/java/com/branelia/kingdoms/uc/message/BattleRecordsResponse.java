/*
 * Parses the battle-records reply into BattleRecord objects, one for each BattleRecordData in the
 * body and in the same order, using BattleRecord.fromProto.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleRecord;
import com.branelia.kingdoms.uc.protocol.BattleRecordData;
import com.branelia.kingdoms.uc.protocol.BattleRecordsResp;

import java.util.ArrayList;
import java.util.List;

public final class BattleRecordsResponse extends BaseResponse {
    private List records = new ArrayList();

    public final List getRecords() {
        return this.records;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        BattleRecordsResp body = new BattleRecordsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // A new list replaces the initial empty one. So a list taken from getRecords before
        // parsing stays empty, and getRecords never returns null.
        this.records = new ArrayList();
        for (BattleRecordData p : body.getRecords()) {
            this.records.add(BattleRecord.fromProto(p));
        }
    }
}
