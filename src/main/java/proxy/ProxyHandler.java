/*
 * Invocation handler for java.lang.reflect.Proxy. It holds a target Class, a Map, two Lazy
 * converters and a list of handlers. Every call on the proxy forwards all of these, plus the
 * proxy, Method and arguments, to MessageConsumer.dispatch.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import lazy.Lazy;

class ProxyHandler implements InvocationHandler {
    private final Class type;
    private final Map map;
    private final Lazy keyConverter;
    private final Lazy valueConverter;
    private final List handlers;

    public ProxyHandler(Class type, Map map, Lazy keyConverter, Lazy valueConverter, List handlers) {
        this.type = type;
        this.map = map;
        this.keyConverter = keyConverter;
        this.valueConverter = valueConverter;
        this.handlers = handlers;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // args is null when the invoked method takes no arguments.
        return MessageConsumer.dispatch(type, map, keyConverter, valueConverter, handlers, proxy, method, args);
    }
}
