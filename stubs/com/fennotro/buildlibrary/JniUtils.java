// Stand-in for the in-house native library, whose .so is absent: it decodes nothing. A named raw
// resource comes back as its bytes as they are, and downloaded bytes come back unchanged.
package com.fennotro.buildlibrary;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JniUtils {

    private static boolean isSelectingFile;

    public static byte[] decryptResourceJNI(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] encodeBytesArrayJNI(byte[] bytes) {
        return bytes;
    }

    public static void setIsSelectingFile(boolean selectingFile) {
        isSelectingFile = selectingFile;
    }
}
