package com.renberel.supplier.location;

/**
 * Location service handed out by ServiceManager under "location". Nothing in the app asks it for
 * anything yet, so it declares no members.
 */
public class LocationService {
}
