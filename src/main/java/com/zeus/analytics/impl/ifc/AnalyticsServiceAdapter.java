package com.zeus.analytics.impl.ifc;

import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;

/**
 * 统计插件：由统计核心创建、初始化并转发事件
 */
public abstract class AnalyticsServiceAdapter {

    public abstract AnalyticsChannel getAnalyticsChannel();

    public abstract void init();

    public abstract void loginEvent(LoginEvent loginEvent);

    public abstract void payEvent(PayEvent payEvent);

    public abstract void adEvent(AdEvent adEvent);
}
