/*
 * A singleton engine capability; its private constructor keeps INSTANCE the only instance, and
 * toString returns a fixed label.
 */
package app.http;

import app.engine.EngineCapability;

public final class HttpTimeoutFeature implements EngineCapability {
    public static final HttpTimeoutFeature INSTANCE = new HttpTimeoutFeature();

    @Override
    public String toString() {
        return "HttpTimeoutCapability";
    }

    private HttpTimeoutFeature() {
    }
}
