/*
 * Decodes the general places reply into the list its body carries.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GeneralPlacesResp;

import java.util.ArrayList;
import java.util.List;

public final class GeneralPlacesResponse extends BaseResponse {
    /**
     * Starts as an empty list, so getPlaces returns a list even before any parse.
     */
    private List places = new ArrayList();

    public final List getPlaces() {
        return this.places;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GeneralPlacesResp body = new GeneralPlacesResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Replaces the initial list with the body's list rather than adding to it.
        this.places = body.getPlaces();
    }
}
