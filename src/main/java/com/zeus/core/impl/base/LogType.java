/*
 * Categories that prefix debug log lines, for analytics and ad platform events.
 */
package com.zeus.core.impl.base;

public enum LogType {
    ANALYTICS_PLAT,
    ADS_PLAT
}
