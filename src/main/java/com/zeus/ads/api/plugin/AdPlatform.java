/*
 * Ad platforms a plugin can name as the source of an ad; only CSJ is defined.
 */
package com.zeus.ads.api.plugin;

public enum AdPlatform {
    CSJ
}
