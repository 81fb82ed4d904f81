/*
 * Immutable ad event for analytics adapters, carrying the event name, ad type, the platform that
 * served the ad and its source platform as plain strings fixed in the constructor.
 */
package com.zeus.analytics.impl.ifc.entity;

public class AdEvent {

    private final String adEvent;
    private final String adType;
    private final String adPlat;
    private final String adSourcePlat;

    public AdEvent(String adEvent, String adType, String adPlat, String adSourcePlat) {
        this.adEvent = adEvent;
        this.adType = adType;
        this.adPlat = adPlat;
        this.adSourcePlat = adSourcePlat;
    }

    public String getAdEvent() {
        return adEvent;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdPlat() {
        return adPlat;
    }

    public String getAdSourcePlat() {
        return adSourcePlat;
    }
}
