/*
 * Starts the Sugar ORM database, publishes the application through a static field, registers for
 * push messages, seeds the database once and sets up analytics. It also offers activities two
 * shared stores. One holds string settings in the private SharedPreferences file named
 * PetsApplication. The other is an in-memory map that lasts only as long as the process.
 */
package com.lantanix.pets;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.orm.SugarContext;
import com.lantanix.pets.activity.GuestLoginActivity;
import com.lantanix.pets.tools.SQLiteManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import netfilm.com.addownload.sq.DataManager;

public class PetsApplication extends Application {

    /**
     * Set in onCreate, and activities reach the shared stores through it; it is null until the
     * application has started.
     */
    public static PetsApplication mPetsApplication;
    private HashMap<String, Object> mGloabData = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initSqlite, which saves Sugar records.
        SugarContext.init(this);
        mPetsApplication = this;


        initXinGe();




        // The sqlite flag is written only after seeding finishes, so seeding runs on the first
        // launch and again on any launch where it did not complete.
        if (TextUtils.isEmpty(getSharePreference("sqlite"))) {
            initSqlite();
        }

        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this,"YOUR_UMENG_APPKEY",getChannel(),UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setProcessEvent(true);

        DataManager.setJumpActivity(GuestLoginActivity.class);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        SugarContext.terminate();
    }

    /**
     * Reads the MTA_CHANNEL meta-data entry from the manifest and returns an empty string when the
     * entry is absent or the package lookup fails.
     */
    public String getChannel() {
        String channel = "";
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.getString("MTA_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }


    void initXinGe() {
        /***** start of 信鸽 *****/

        final String TAG = "PetsApplication";
        // enable logcat output
        XGPushConfig.enableDebug(this, true);
        Log.w(TAG, "initXinGe");

        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {

            @Override
            public void onSuccess(Object data, int flag) {
                Log.w(TAG, "+++ register push sucess. token:" + data + "   flag  "+ flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w(TAG, "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
            }
        });

        // 获取token
        XGPushConfig.getToken(this);
        /***** end of 信鸽 *****/

    }



    private void initSqlite() {
        SQLiteManager.InitCommunityData(getApplicationContext());
        SQLiteManager.InitKeepPetsData(getApplicationContext());
        SQLiteManager.InitSystemMsgData(getApplicationContext());
        // Written last, so if any Init call throws, the flag stays unset.
        saveToSharePreference("sqlite", "save");
    }



    public void saveToSharePreference(String key, String value) {
        // Empty keys and null values are ignored, and commit writes synchronously before
        // returning.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences mShare = getSharedPreferences("PetsApplication", MODE_PRIVATE);
        SharedPreferences.Editor editor = mShare.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getSharePreference(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        SharedPreferences mShare = getSharedPreferences("PetsApplication", MODE_PRIVATE);
        // Returns null when the key was never saved.
        return mShare.getString(key, null);
    }

    public void saveGloabData(String key, Object object) {
        // Null values are dropped, so removeGloabData is the only way to clear a key.
        if (TextUtils.isEmpty(key) || object == null) {
            return;
        }
        this.mGloabData.put(key, object);
    }

    public void removeGloabData(String key) {
        this.mGloabData.remove(key);
    }

    /**
     * Returns 0 for an empty key, a missing key or a value that is not an Integer, so a stored 0
     * cannot be told apart from an absent one.
     */
    public int getGloabIntData(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        Object object = mGloabData.get(key);
        if (object instanceof Integer) {
            return (int) object;
        }
        return 0;
    }

    public String getGloabStrngData(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        Object object = mGloabData.get(key);
        // Returns an empty string unless the stored value is a String.
        if (object instanceof String) {
            return (String) object;
        }
        return "";
    }

    /**
     * An empty key yields an empty string, while a missing key yields null.
     */
    public Object getGloabData(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return mGloabData.get(key);
    }
}
