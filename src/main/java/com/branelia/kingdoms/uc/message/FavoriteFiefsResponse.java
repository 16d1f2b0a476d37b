/*
 * Decodes a FavoriteFiefsResp and keeps its list of fief ids for getFiefIds.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.FavoriteFiefsResp;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteFiefsResponse extends BaseResponse {
    /**
     * Holds an empty list until parsing, so the getter does not return null beforehand.
     */
    private List fiefIds = new ArrayList();

    public final List getFiefIds() {
        return this.fiefIds;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        FavoriteFiefsResp body = new FavoriteFiefsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Parsing replaces the list with the body's own list instead of appending to it.
        this.fiefIds = body.getFiefIds();
    }
}
