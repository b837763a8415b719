package com.renberel.supplier.dataservice.cache;

/**
 * Cache service handed out by ServiceManager under "mapi_cache". Nothing in the app asks it for
 * anything yet, so it declares no members.
 */
public class MapiCacheService {
}
