/*
 * Singleton Capability marker with a private constructor; its only behaviour is a fixed toString
 * name.
 */
package net.velteren;

import app.lifecycle.Capability;

public final class WebSocketCapability implements Capability {
    public static final WebSocketCapability INSTANCE;
    public String toString() {
        return "WebSocketCapability";
    }

    private WebSocketCapability() {
    }
    static {
        INSTANCE = new WebSocketCapability();
    }
}
