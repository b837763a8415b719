/*
 * Fixes RequestHandler's type parameters to tunnel requests and tunnel results.
 */
package com.renberel.supplier.dataservice.mapi;

import com.renberel.supplier.dataservice.RequestHandler;

public interface TunnelHandler extends RequestHandler<TunnelRequest, TunnelResult> {
}
