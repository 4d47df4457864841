// Stand-in for the push service SDK (not served by any registry): keeps the debug flag and the
// token that the local registration in XGPushManager made.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static boolean debug;
    static String token;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    /** The token of the last registration, or null before one. */
    public static String getToken(Context context) {
        return token;
    }
}
