/*
 * Stores a Proxy, returned by getProxy, alongside a retry count starting at 4.
 */
package app.lifecycle;

import java.net.Proxy;

public abstract class ProxyHolder {
    private Proxy proxy;
    private int retryCount = 4;

    public final Proxy getProxy() {
        return proxy;
    }
}
