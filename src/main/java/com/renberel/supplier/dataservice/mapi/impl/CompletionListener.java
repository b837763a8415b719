/*
 * Single-method callback signalling that some work has completed.
 */
package com.renberel.supplier.dataservice.mapi.impl;

public interface CompletionListener {
     void onComplete();
}
