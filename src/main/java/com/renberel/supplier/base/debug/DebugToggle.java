/*
 * Holds a single mutable on/off flag, which DebugWindowManager clears whenever it swaps the debug
 * overlay.
 */
package com.renberel.supplier.base.debug;

public class DebugToggle {

    boolean enabled = false;

    public DebugToggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
