/*
 * Decodes an item query reply. parseResponse replaces the starting empty list with the list taken
 * from the decoded body, and getItems returns whichever is current.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ItemQueryResp;

import java.util.ArrayList;
import java.util.List;

public final class ItemQueryResponse extends BaseResponse {
    private List items = new ArrayList();

    public final List getItems() {
        return this.items;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ItemQueryResp body = new ItemQueryResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.items = body.getItems();
    }
}
