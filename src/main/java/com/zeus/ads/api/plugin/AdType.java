/*
 * Ad formats used when writing ad debug logs; only BANNER is defined.
 */
package com.zeus.ads.api.plugin;

public enum AdType {
    BANNER
}
