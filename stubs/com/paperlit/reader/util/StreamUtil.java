/*
 * Stand-in for the reader library's StreamUtil, which is not published: reads a stream to text.
 */
package com.paperlit.reader.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
    public static String readString(InputStream stream, String charset) throws IOException {
        try (InputStream in = stream) {
            return new String(in.readAllBytes(), charset);
        }
    }
}
