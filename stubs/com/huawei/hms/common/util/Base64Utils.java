// Stand-in for the HMS Base64Utils helper: standard Base64 through android.util.Base64.
package com.huawei.hms.common.util;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    /** Standard Base64 (RFC 4648 alphabet, padded) of the bytes, on one line; null gives null. */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
