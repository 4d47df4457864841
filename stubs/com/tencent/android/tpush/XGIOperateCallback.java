// Stand-in for the push service SDK (not served by any registry): the callback that
// XGPushManager.registerPush answers.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
