/*
 * Accepts a reply with no body; parseResponse ignores the bytes it is given.
 */
package com.branelia.kingdoms.uc.message;

public final class EmptyResponse extends BaseResponse {
    @Override
    protected final void parseResponse(byte[] data) {
    }
}
