// Stand-in for AndroidEventBus' ThreadMode (org.simple.eventbus.ThreadMode). Only MAIN is used.
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on the main thread. */
    MAIN
}
