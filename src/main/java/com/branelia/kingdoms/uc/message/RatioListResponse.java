/*
 * Decodes a ratio-list reply into a list that callers read through getRatios.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.RatioListResp;

import java.util.ArrayList;
import java.util.List;

public final class RatioListResponse extends BaseResponse {
    /**
     * This is an empty list until parseResponse replaces it with the list from the decoded body.
     */
    private List ratios = new ArrayList();

    public final List getRatios() {
        return this.ratios;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RatioListResp body = new RatioListResp();
        // The body is passed as both message and schema, so RatioListResp decodes itself from the
        // bytes.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.ratios = body.getRatios();
    }
}
