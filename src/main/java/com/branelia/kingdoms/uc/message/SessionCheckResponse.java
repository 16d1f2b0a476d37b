/*
 * Decodes the session-check reply into a single flag that isValid returns.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.SessionCheckResp;

public final class SessionCheckResponse extends BaseResponse {
    /**
     * False until parseResponse has run.
     */
    private boolean valid;

    public final boolean isValid() {
        return this.valid;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        SessionCheckResp body = new SessionCheckResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Unboxes the body's Boolean into the primitive field.
        this.valid = body.getValid().booleanValue();
    }
}
