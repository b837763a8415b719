/*
 * Cache policies a TunnelRequest reports through getCacheType.
 */
package com.renberel.supplier.dataservice.mapi;

public enum CacheType {
    DISABLED,
    NORMAL,
    PERSISTENT,
    HOURLY,
    DAILY,
    CRITICAL
}
