/*
 * Holds a config result as a tag plus a flat map of string keys to string values, with plain
 * getters and setters and no validation.
 */
package com.zeus.abtesting.core.entity;

import java.util.Map;

public class ConfigInfo {

    private String tag;
    private Map<String, String> config;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
