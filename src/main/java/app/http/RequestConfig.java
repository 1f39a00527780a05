/*
 * Per-request settings holding a set of hooks, a map of attributes and two charset fields.
 */
package app.http;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.charsets.KnownCharsets;

public final class RequestConfig {
    private Charset defaultCharset;
    /**
     * Because this is a LinkedHashSet, hooks iterate in the order they were added, and an equal
     * hook added twice is stored once.
     */
    private final Set hooks = new LinkedHashSet();
    private final Map attributes = new LinkedHashMap();
    private Charset charset = KnownCharsets.primary;

    /**
     * Returns the live map rather than a copy, so changes made through it alter this config.
     */
    public final Map getAttributes() {
        return this.attributes;
    }

    public final Set getHooks() {
        return this.hooks;
    }

    public final Charset getDefaultCharset() {
        return this.charset;
    }

    public final Charset getCharset() {
        return this.defaultCharset;
    }
}
