// Stand-in for the push service SDK (not served by any registry): there is no push server, so a
// registration is only recorded on this device, with a random token, and answered at once.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        XGPushConfig.token = UUID.randomUUID().toString().replace("-", "");
        if (XGPushConfig.debug) {
            Log.d("XGPushManager", "registered locally, token " + XGPushConfig.token);
        }
        callback.onSuccess(XGPushConfig.token, 0);
    }
}
