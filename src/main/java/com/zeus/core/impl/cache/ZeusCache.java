/*
 * Key-value store over the "zeus_cache" SharedPreferences file, fetched through ZeusSDK's context
 * on every call, so ZeusSDK.init must run first. Objects are stored as fastjson JSON strings and
 * read back into the given class. Writes use apply, so reads see them at once while the disk write
 * finishes in the background.
 */
package com.zeus.core.impl.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.zeus.core.impl.ZeusSDK;

public class ZeusCache {

    private static final ZeusCache INSTANCE = new ZeusCache();

    public static ZeusCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ZeusSDK.getInstance().getContext().getSharedPreferences("zeus_cache", Context.MODE_PRIVATE);
    }

    public void saveObject(String key, Object object) {
        preferences().edit().putString(key, JSON.toJSONString(object)).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return JSON.parseObject(preferences().getString(key, null), clazz);
    }

    public void delete(String key) {
        preferences().edit().remove(key).apply();
    }

    public void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // Absent keys read as 0.
        return preferences().getInt(key, 0);
    }
}
