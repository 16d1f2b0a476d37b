/*
 * Decodes a reply that carries a single count and keeps it for getCount.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CountResp;

public final class CountResponse extends BaseResponse {
    private int count;

    public final int getCount() {
        return this.count;
    }

    @Override
    public final void parseResponse(byte[] data) {
        CountResp body = new CountResp();
        // Passing body as its own schema merges the bytes into it; getCount returns 0 until
        // parseResponse has run.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.count = body.getCount();
    }
}
