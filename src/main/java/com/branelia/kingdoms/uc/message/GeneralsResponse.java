/*
 * Decodes the generals reply and keeps the list taken from its body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GeneralsResp;

import java.util.ArrayList;
import java.util.List;

public final class GeneralsResponse extends BaseResponse {
    /**
     * Empty until parseResponse swaps in the body's list.
     */
    private List generals = new ArrayList();

    public final List getGenerals() {
        return this.generals;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GeneralsResp body = new GeneralsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The initial list is replaced, not appended to.
        this.generals = body.getGenerals();
    }
}
