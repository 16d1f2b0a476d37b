/*
 * Decodes the sorted-list reply and keeps its SortedList as the protocol gives it.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.SortedList;
import com.branelia.kingdoms.uc.protocol.SortedListResp;

public final class SortedListResponse extends BaseResponse {
    /**
     * Null until a reply has been parsed.
     */
    private SortedList sortedList;

    public final SortedList getSortedList() {
        return this.sortedList;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        SortedListResp body = new SortedListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // No conversion is done; callers get the protocol object itself.
        this.sortedList = body.getSortedList();
    }
}
