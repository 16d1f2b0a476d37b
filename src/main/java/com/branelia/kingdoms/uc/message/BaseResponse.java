package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;

/**
 * A reply the connection fills: the frame's status is checked by the connection (a nonzero status
 * reaches the caller as GameException), then the body is handed to parseResponse.
 */
public abstract class BaseResponse {

    protected abstract void parseResponse(byte[] data) throws GameException;

    /** Called by the connection with the body of a successful reply. */
    public final void read(byte[] data) throws GameException {
        parseResponse(data);
    }
}
