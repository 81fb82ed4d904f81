/*
 * Base for one analytics backend: it names its channel, initializes itself, and receives login,
 * pay and ad events as typed objects to pass on to that backend.
 */
package com.zeus.analytics.impl.ifc;

import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;

public abstract class AnalyticsServiceAdapter {

    public abstract AnalyticsChannel getAnalyticsChannel();

    public abstract void init();

    public abstract void loginEvent(LoginEvent loginEvent);

    public abstract void payEvent(PayEvent payEvent);

    public abstract void adEvent(AdEvent adEvent);
}
