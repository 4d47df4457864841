/*
 * Each Init method reads one JSON array from assets through readSeed and saves one record per
 * element, so calling it twice stores every element twice. The getters return all records of a
 * type through Sugar's listAll. readSeed never throws: a missing asset or invalid JSON is logged
 * and becomes an empty array, and the Init loop then saves nothing.
 */
package com.lantanix.pets.tools;

import android.content.Context;
import android.util.Log;

import com.db.bean.Community;
import com.db.bean.KeepPets;
import com.db.bean.SystemMsg;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Stores the seed data shipped in assets/ (community.json, keeppets.json, systemmsg.json, each an
 * array of objects) through Sugar, and reads the stored records back.
 */
public class SQLiteManager {
    private static final String TAG = "SQLiteManager";

    public static void InitCommunityData(Context context) {
        JSONArray array = readSeed(context, "community.json");
        for (int i = 0; i < array.length(); i++) {
            new Community(array.optJSONObject(i)).save();
        }
    }

    public static void InitKeepPetsData(Context context) {
        JSONArray array = readSeed(context, "keeppets.json");
        for (int i = 0; i < array.length(); i++) {
            new KeepPets(array.optJSONObject(i)).save();
        }
    }

    public static void InitSystemMsgData(Context context) {
        JSONArray array = readSeed(context, "systemmsg.json");
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an element that is not an object. SystemMsg then
            // returns early with its fields unset, and an empty row is still saved.
            new SystemMsg(array.optJSONObject(i)).save();
        }
    }

    public static List<Community> getCommunityList() {
        return Community.listAll(Community.class);
    }

    public static List<KeepPets> getKeepPetsList() {
        return KeepPets.listAll(KeepPets.class);
    }

    public static List<SystemMsg> getSystemMsgList() {
        return SystemMsg.listAll(SystemMsg.class);
    }

    private static JSONArray readSeed(Context context, String name) {
        // try-with-resources closes the asset stream on both the success path and the failure
        // path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied in 4096-byte chunks until read returns -1, so the whole file is
            // collected before parsing. For example, a 10000-byte file is read as 4096, 4096 and
            // 1808 bytes.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after all of them are collected, so a multi-byte
            // character split across two chunks still decodes correctly.
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e(TAG, "seed " + name + " not read", e);
            // An empty array makes the caller's loop run zero times, so app start does not fail.
            return new JSONArray();
        }
    }
}
