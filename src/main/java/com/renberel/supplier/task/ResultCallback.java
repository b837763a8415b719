/*
 * Callback that receives response data as string key-value pairs.
 */
package com.renberel.supplier.task;

import java.util.Map;

public interface ResultCallback {

    public void deliver(Map<String, String> responseData);

}
