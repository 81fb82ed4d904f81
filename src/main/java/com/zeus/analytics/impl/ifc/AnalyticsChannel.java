/*
 * Identifies which analytics backend an AnalyticsServiceAdapter serves; only CSJACTION is defined.
 */
package com.zeus.analytics.impl.ifc;

public enum AnalyticsChannel {
    CSJACTION
}
