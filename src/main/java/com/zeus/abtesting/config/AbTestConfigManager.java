/*
 * Holds the latest remote A/B config, a tag plus a string-to-string map, in a lazily created
 * singleton, and offers typed getters over it. fetchConfig posts a ConfigLoadTask to ZeusSDK. The
 * response callback later replaces configInfo with a whole new object, and the field is volatile
 * so that getters on other threads see it. Each getter reads through getConfigValue. It returns
 * false, 0, an empty array or null when the key is missing, the text is empty or it fails the
 * NumberUtils check, and so until the first successful fetch.
 */
package com.zeus.abtesting.config;

import android.text.TextUtils;

import com.zeus.abtesting.core.entity.ConfigInfo;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.utils.NumberUtils;

public class AbTestConfigManager {

    static final String TAG = AbTestConfigManager.class.getName();
    private static final Object LOCK = new Object();
    private static AbTestConfigManager instance;
    /**
     * Never set to null in this package. It is only replaced by ConfigResponseCallback with a
     * ConfigInfo whose map is already filled.
     */
    volatile ConfigInfo configInfo;

    private AbTestConfigManager() {
    }

    /**
     * @return AbTestConfigManager 实例
     */
    public static AbTestConfigManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AbTestConfigManager();
                }
            }
        }
        return instance;
    }

    private String getConfigValue(String key) {
        String value = null;
        // An empty or null key returns null without touching the map. hasConfig covers a missing
        // configInfo or map.
        if (!TextUtils.isEmpty(key) && hasConfig(key)) {
            value = configInfo.getConfig().get(key);
        }
        return value;
    }

    /**
     * 是否存在远程配置的此key对应的值
     *
     * @param key 远程控制 key
     * @return 是否存在此值
     */
    public boolean hasConfig(String key) {
        // True only for keys present in the last parsed response. Entries with null values or
        // empty keys were dropped during parsing, so they count as absent.
        return configInfo != null && configInfo.getConfig() != null
                && configInfo.getConfig().containsKey(key);
    }

    /**
     * @return 服务器远程配置标识
     */
    public String getTag() {
        return configInfo != null ? configInfo.getTag() : null;
    }

    /**
     * @param key 远程控制key
     * @return boolean 值
     */
    public boolean getBoolean(String key) {
        boolean result = false;
        String value = getConfigValue(key);
        if (!TextUtils.isEmpty(value)) {
            // Text rejected by NumberUtils.isBoolean gives false rather than an exception.
            // Boolean.valueOf then matches "true" ignoring case, and any other accepted text is
            // false.
            if (NumberUtils.isBoolean(value)) {
                result = Boolean.valueOf(value);
            }
        }
        return result;
    }

    /**
     * @param key 远程控制 key
     * @return byte[] 值
     */
    public byte[] getBytes(String key) {
        String value = getConfigValue(key);
        // Converts with the platform default charset. Missing or empty values give a new
        // zero-length array, never null.
        return !TextUtils.isEmpty(value) ? value.getBytes() : new byte[]{};
    }

    /**
     * @param key 远程控制 key
     * @return double 值
     */
    public double getDouble(String key) {
        double result = 0;
        String value = getConfigValue(key);
        if (!TextUtils.isEmpty(value) && NumberUtils.isFloat(value)) {
            // For example "1.5" gives 1.5. There is no catch here, so only text that
            // NumberUtils.isFloat accepts reaches Double.valueOf.
            result = Double.valueOf(value);
        }
        return result;
    }

    /**
     * 拉取远程控制策略
     */
    public void fetchConfig() {
        // Asynchronous: returns at once. Getters keep serving the previous config until the
        // response is parsed and swapped in.
        ZeusSDK.getInstance().post(new ConfigLoadTask(this));
    }

    /**
     * @param key 远程控制 key
     * @return float 值
     */
    public float getFloat(String key) {
        float result = 0;
        String value = getConfigValue(key);
        if (!TextUtils.isEmpty(value) && NumberUtils.isFloat(value)) {
            // The text is parsed straight to float, so "0.1" is held at float precision, unlike
            // getDouble.
            result = Float.valueOf(value);
        }
        return result;
    }

    /**
     * @param key 远程控制 key
     * @return int 值
     */
    public int getInt(String key) {
        int result = 0;
        String value = getConfigValue(key);
        // Digits outside the int range, e.g. "3000000000", give 0.
        if (!TextUtils.isEmpty(value) && NumberUtils.isNumber(value)) {
            try {
                result = Integer.valueOf(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    /**
     * @param key 远程控制 key
     * @return long 值
     */
    public long getLong(String key) {
        long result = 0L;
        String value = getConfigValue(key);
        if (!TextUtils.isEmpty(value) && NumberUtils.isNumber(value)) {
            try {
                // As in getInt, digit strings beyond the long range fall into the catch and give
                // 0.
                result = Long.valueOf(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    /**
     * @param key 远程控制 key
     * @return String 值
     */
    public String getString(String key) {
        // Returns the raw stored text, or null when the key is absent or empty.
        return getConfigValue(key);
    }
}
