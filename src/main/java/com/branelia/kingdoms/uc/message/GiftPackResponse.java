/*
 * Decodes the gift pack reply and keeps the pack list from its body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GiftPackResp;

import java.util.ArrayList;
import java.util.List;

public final class GiftPackResponse extends BaseResponse {
    /**
     * Empty before parsing, then replaced by the body's list.
     */
    private List packs = new ArrayList();

    public final List getPacks() {
        return this.packs;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GiftPackResp body = new GiftPackResp();
        // The message serves as its own protostuff schema.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.packs = body.getPacks();
    }
}
