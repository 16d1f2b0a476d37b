package com.branelia.kingdoms.uc.message;

/**
 * Success of the authentication; the reply carries nothing the client reads.
 */
public final class AuthResponse extends BaseResponse {
    @Override
    protected final void parseResponse(byte[] data) {
    }
}
