/*
 * Callback specialized to tunnel requests and results; AbstractTunnel implements it to receive
 * events from its inner handler.
 */
package com.renberel.supplier.dataservice.mapi;

import com.renberel.supplier.dataservice.Callback;

public interface TunnelListener extends Callback<TunnelRequest, TunnelResult> {
}
