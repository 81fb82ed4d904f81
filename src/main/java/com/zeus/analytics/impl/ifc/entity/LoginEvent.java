package com.zeus.analytics.impl.ifc.entity;

/**
 * 登录事件
 */
public class LoginEvent {

    private final String event;

    public LoginEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
