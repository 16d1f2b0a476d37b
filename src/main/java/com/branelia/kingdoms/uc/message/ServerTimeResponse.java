/*
 * Decodes the server-time reply into an int that getServerTime returns.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ServerTimeResp;

public final class ServerTimeResponse extends BaseResponse {
    /**
     * Zero until a reply has been parsed.
     */
    private int serverTime;

    public final int getServerTime() {
        return this.serverTime;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ServerTimeResp body = new ServerTimeResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The body holds a boxed value, which intValue turns into the primitive field.
        this.serverTime = body.getServerTime().intValue();
    }
}
