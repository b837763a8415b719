package com.renberel.supplier.dataservice.mapi.impl;

/**
 * State of the direct (untunnelled) mapi channel: whether it may send requests, the session the
 * server gave it and whether its connection has to be opened afresh. BevaApplication resets it
 * each time the application comes back to the foreground; ServiceManager.stopAll deactivates it.
 */
public class MapiOriginalService {

    private boolean active;
    private String session;
    /**
     * Set by reconnect: the current connection is dropped and the next request opens a new one.
     */
    private boolean reconnectPending;

    public synchronized void clearSession() {
        session = null;
    }

    public synchronized void reconnect() {
        reconnectPending = true;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }
}
