package com.branelia.kingdoms.uc.message;

/**
 * Success of the channel selection; the reply carries nothing the client reads.
 */
public final class ChannelResponse extends BaseResponse {
    @Override
    protected final void parseResponse(byte[] data) {
    }
}
