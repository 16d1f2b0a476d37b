/*
 * Decodes an item list reply, converting its info and appending any listed items to a list created
 * with the object, so getItems never returns null.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.ItemListResp;

import java.util.ArrayList;
import java.util.List;

public final class ItemListResponse extends BaseResponse {
    private AttrFormatter info;
    private List items = new ArrayList();

    public final AttrFormatter getInfo() {
        return this.info;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        ItemListResp body = new ItemListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.info = AttrFormatter.fromProto(body.getInfo());
        if (body.hasItems()) {
            // Items are appended rather than replaced, so two parseResponse calls on one object
            // keep both batches.
            this.items.addAll(body.getItems());
        }
    }

    public final List getItems() {
        return this.items;
    }
}
