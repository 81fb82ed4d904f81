/*
 * Immutable analytics login event carrying only an event name string.
 */
package com.zeus.analytics.impl.ifc.entity;

public class LoginEvent {

    private final String event;

    public LoginEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
