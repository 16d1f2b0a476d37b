package com.branelia.kingdoms.uc.message;

/**
 * Success of the registration; the reply carries nothing the client reads.
 */
public final class RegisterResponse extends BaseResponse {
    @Override
    protected final void parseResponse(byte[] data) {
    }
}
