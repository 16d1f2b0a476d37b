/*
 * Builds the request that adds a fief to favorites; the long fief id is boxed into the body in the
 * constructor, and writeBody hands the body to writeMessage under the favorite-add number.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FavoriteFiefAddReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefAddRequest extends BaseRequest {
    private FavoriteFiefAddReq body;

    public FavoriteFiefAddRequest(long fiefId) {
        this.body = new FavoriteFiefAddReq().setFiefId(Long.valueOf(fiefId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FAVORITE_FIEF_ADD.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
