/*
 * No-argument function that holds one Map and returns MessageConsumer.wrapMap(map) on every
 * invoke.
 */
package proxy;

import java.util.Map;

import app.functions.SuspendFunction0;

class MapSupplier implements SuspendFunction0 {
    private final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public Object invoke() {
        return MessageConsumer.wrapMap(map);
    }
}
