/*
 * Wraps a meta-data Bundle and returns any stored value as a string.
 */
package com.zeus.analytics.impl.ifc.entity;

import android.os.Bundle;

public class AnalyticsParams {

    private final Bundle params;

    public AnalyticsParams(Bundle params) {
        this.params = params;
    }

    /**
     * Non-string values are converted, so an Integer 123 comes back as "123"; a missing key gives
     * null.
     */
    public String getString(String key) {
        Object value = params.get(key);
        return value != null ? String.valueOf(value) : null;
    }
}
