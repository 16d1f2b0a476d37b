/*
 * parseResponse fills token and key from the decoded HandshakeResp, and both read as zero until it
 * has run. Unlike the other replies here, its parseResponse declares no GameException.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HandshakeResp;

/**
 * The session token and the connection's key the handshake gives out.
 */
public final class HandshakeResponse extends BaseResponse {
    private long token;
    private int key;

    public final long getToken() {
        return this.token;
    }

    public final int getKey() {
        return this.key;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        HandshakeResp body = new HandshakeResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.token = body.getToken();
        this.key = body.getKey();
    }
}
