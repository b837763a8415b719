/*
 * Two-value ServiceResult: the first value is reported as the result and the second as the error.
 */
package com.renberel.supplier.dataservice.pair;

import com.renberel.supplier.dataservice.ServiceResult;

public class Pair implements ServiceResult {
    private Object first;
    private Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getError() {
        return second;
    }

    @Override
    public Object getResult() {
        return first;
    }
}
