/*
 * Reads a bundled asset file whole and returns it as UTF-8 text.
 */
package com.ixvera.DandelionUser.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {
    /**
     * The text of an asset file.
     */
    public static String getJson(Context context, String fileName) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            // The bytes are gathered first and decoded only once at the end, so a multi-byte
            // character split across two 4 KB reads still comes out whole.
            for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
        }
        return text.toString("UTF-8");
    }
}
