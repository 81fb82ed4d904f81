/*
 * Parses the config response and publishes it to the manager through the task's reference. Only a
 * non-empty response whose JSON has a non-empty "name" and a "data" object produces a new
 * ConfigInfo. Any other success response, and every failure, leaves the previous config in place;
 * failures are logged.
 */
package com.zeus.abtesting.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.abtesting.core.entity.ConfigInfo;
import com.zeus.core.impl.base.net.RequestCallback;
import com.zeus.log.api.LogUtils;

import java.util.HashMap;
import java.util.Map;

class ConfigResponseCallback implements RequestCallback {

    final ConfigLoadTask task;

    ConfigResponseCallback(ConfigLoadTask loadTask) {
        this.task = loadTask;
    }

    @Override
    public void onSuccess(String response) {
        //数据解析
        if (!TextUtils.isEmpty(response)) {
            JSONObject object = JSON.parseObject(response);

            String name = object.getString("name");
            JSONObject dataObject = object.getJSONObject("data");

            if (!TextUtils.isEmpty(name) && dataObject != null) {
                ConfigInfo configInfo = new ConfigInfo();
                Map<String, String> tempConfigMap = new HashMap<>();
                // Each value is turned into text with String.valueOf. A JSON number 3 becomes "3"
                // and true becomes "true", which the manager's typed getters parse back. Entries
                // with an empty key or a null value are skipped.
                for (Map.Entry<String, Object> stringObjectEntry : dataObject.entrySet()) {
                    String key = stringObjectEntry.getKey();
                    Object valueObject = stringObjectEntry.getValue();
                    if (!TextUtils.isEmpty(key) && valueObject != null) {
                        tempConfigMap.put(key, String.valueOf(valueObject));
                    }
                }

                configInfo.setTag(name);
                configInfo.setConfig(tempConfigMap);
                // The map is finished before this single write to the volatile field, so readers
                // see either the old config or the complete new one.
                task.manager.configInfo = configInfo;

                LogUtils.d(AbTestConfigManager.TAG, "[parse abtesting config success] " + configInfo);
            }

        }
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtils.e(AbTestConfigManager.TAG, "[load abtesting config failed] code=" + code + ",msg=" + msg);
    }
}
