/*
 * Reads a 4-byte big-endian int or copies out a byte range.
 */
package com.branelia.kingdoms.uc.util;

/** Big-endian reads from a byte array. */
public final class ByteUtil {
    private ByteUtil() {
    }

    public static int readInt(byte[] b, int off) {
        // Masking stops sign extension: bytes 00 00 01 FF give 511, not -1.
        return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8
                | (b[off + 3] & 0xff);
    }

    public static byte[] readBytes(byte[] b, int off, int len) {
        byte[] out = new byte[len];
        System.arraycopy(b, off, out, 0, len);
        return out;
    }
}
