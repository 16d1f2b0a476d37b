// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import io.protostuff.LinkedBuffer;
import io.protostuff.Message;
import io.protostuff.ProtostuffIOUtil;

/** Answers one request type: the request body in, the response body out (or a ServerError). */
public interface Handler {
    byte[] handle(PlayerState state, byte[] body) throws ServerError;

    /** Reads a request body into message (e.g. decode(body, new BuyItemReq())). */
    static <T extends Message<T>> T decode(byte[] body, T message) {
        ProtostuffIOUtil.mergeFrom(body, message, message.cachedSchema());
        return message;
    }

    /** A response body's bytes. */
    static <T extends Message<T>> byte[] encode(T message) {
        return ProtostuffIOUtil.toByteArray(message, message.cachedSchema(), LinkedBuffer.allocate());
    }
}
