package com.branelia.kingdoms.uc.message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.protostuff.LinkedBuffer;
import io.protostuff.Message;
import io.protostuff.ProtostuffIOUtil;

/**
 * A request the connection frames and sends: its message type number and its protostuff body.
 */
public abstract class BaseRequest {

    public abstract short getMessageType();

    /** Writes the body; a request without a body writes nothing. */
    protected void writeBody(OutputStream os) {
    }

    protected final void writeMessage(Message body, OutputStream os) {
        try {
            ProtostuffIOUtil.writeTo(os, body, body.cachedSchema(), LinkedBuffer.allocate());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body's bytes, as the connection puts them in a frame. */
    public final byte[] toBytes() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        writeBody(os);
        return os.toByteArray();
    }
}
