/*
 * Decodes a reply that pairs an item with a count, converting info and item through their model
 * classes and keeping the raw count; getItem and getCount expose the values from the last parse.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.ItemData;
import com.branelia.kingdoms.uc.protocol.ItemCountResp;

public final class ItemCountResponse extends BaseResponse {
    private AttrFormatter info;
    private ItemData item;
    private int count;

    public final ItemData getItem() {
        return this.item;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        ItemCountResp body = new ItemCountResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Info is converted first, so if it throws, item and count keep their earlier values.
        this.info = AttrFormatter.fromProto(body.getInfo());
        this.item = ItemData.fromProto(body.getItem());
        this.count = body.getCount();
    }

    public final int getCount() {
        return this.count;
    }
}
