/*
 * The two transports a TunnelRequest can report through getProtocol.
 */
package com.renberel.supplier.dataservice.mapi;

public enum Protocol {
    HTTP, CUSTOMIZE;
}
