package com.branelia.kingdoms.uc.transport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One frame of the client's protocol, the same both ways:
 * int length (of what follows), short type, int status, long token, then the body.
 * A request carries status 0 and the session token (0 before the handshake and on account
 * requests); a reply carries the request's type and its status: 0 and the protostuff body, or an
 * error code and the error text in UTF-8. The body is masked with the session key (0: unmasked).
 */
public final class Frame {
    private static final int HEADER = 2 + 4 + 8;

    public short type;
    public int status;
    public long token;
    public byte[] body;

    public Frame(short type, int status, long token, byte[] body) {
        this.type = type;
        this.status = status;
        this.token = token;
        this.body = body == null ? new byte[0] : body;
    }

    public void write(DataOutputStream out, int key) throws IOException {
        out.writeInt(HEADER + this.body.length);
        out.writeShort(this.type);
        out.writeInt(this.status);
        out.writeLong(this.token);
        out.write(mask(this.body.clone(), key));
        out.flush();
    }

    public static Frame read(DataInputStream in, int key) throws IOException {
        int length = in.readInt();
        if (length < HEADER) {
            throw new IOException("bad frame length " + length);
        }
        short type = in.readShort();
        int status = in.readInt();
        long token = in.readLong();
        byte[] body = new byte[length - HEADER];
        in.readFully(body);
        return new Frame(type, status, token, mask(body, key));
    }

    /** XORs each byte with the key's bytes in turn; applying it twice gives the bytes back. */
    private static byte[] mask(byte[] data, int key) {
        if (key != 0) {
            for (int i = 0; i < data.length; i++) {
                data[i] ^= (byte) (key >>> ((i & 3) * 8));
            }
        }
        return data;
    }
}
