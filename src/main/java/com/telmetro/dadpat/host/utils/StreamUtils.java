/*
 * Reads a whole input stream into a String.
 */
package com.telmetro.dadpat.host.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Reads up to 4096 bytes at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closed in finally, so the stream is closed even when reading throws.
            in.close();
        }
        // Decoded only after all bytes are gathered, so a multi-byte character split across two
        // reads is still decoded whole.
        return out.toString("UTF-8");
    }
}
