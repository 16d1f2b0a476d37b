/*
 * Inflates a zlib-wrapped deflate buffer fully into memory, turning format errors and an early end
 * of input into IOException.
 */
package com.branelia.kingdoms.uc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Second stage of a data segment after decryption: the CSV text is deflate-compressed.
 */
public final class Decoder {
    private Decoder() {
    }

    public static byte[] decode(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // No output while more input or a dictionary is wanted means the stream ended
                // early; without this check the loop would spin forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    throw new IOException("truncated data");
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            // Frees the Inflater's native memory on every path.
            inflater.end();
        }
        return out.toByteArray();
    }
}
