package com.zeus.analytics.impl.ifc.entity;

import android.os.Bundle;

/**
 * 统计插件参数（应用 manifest 的 meta-data）
 */
public class AnalyticsParams {

    private final Bundle params;

    public AnalyticsParams(Bundle params) {
        this.params = params;
    }

    /**
     * @return 参数的文本，没有时为 null
     */
    public String getString(String key) {
        Object value = params.get(key);
        return value != null ? String.valueOf(value) : null;
    }
}
