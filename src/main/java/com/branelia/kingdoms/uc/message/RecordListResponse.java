/*
 * Decodes the record-list reply and keeps its records for getRecords.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.RecordListResp;

import java.util.ArrayList;
import java.util.List;

public final class RecordListResponse extends BaseResponse {
    private List records = new ArrayList();

    /**
     * Returns the field itself, so callers see the list from the latest parse, or the initial
     * empty list.
     */
    public final List getRecords() {
        return this.records;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RecordListResp body = new RecordListResp();
        // RecordListResp acts as its own protostuff schema for the merge.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.records = body.getRecords();
    }
}
