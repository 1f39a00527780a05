/*
 * No-argument function that captures a Class and a Map; each invoke passes both to
 * MessageConsumer.wrapClassMap and returns the result.
 */
package proxy;

import java.util.Map;

import app.functions.SuspendFunction0;

class ClassMapSupplier implements SuspendFunction0 {
    private final Class type;
    private final Map map;

    public ClassMapSupplier(Class type, Map map) {
        this.type = type;
        this.map = map;
    }

    @Override
    public Object invoke() {
        return MessageConsumer.wrapClassMap(type, map);
    }
}
