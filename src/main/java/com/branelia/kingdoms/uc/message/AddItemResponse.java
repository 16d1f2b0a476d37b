package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AddItemResp;

import java.util.List;

/**
 * The ids (Integer) the server could not add; an empty list when all were added.
 */
public final class AddItemResponse extends BaseResponse {
    private List failedIds;

    public final List getFailedIds() {
        return this.failedIds;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        AddItemResp body = new AddItemResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.failedIds = body.getFailedIds();
    }
}
