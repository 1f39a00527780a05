/*
 * Binds a ValueGraph and a PropertyGetter at construction and resolves that getter through
 * ValueGraph.resolveGetter on each invoke call.
 */
package app.invoke;

import structure.PropertyGetter;
import app.functions.SuspendFunction0;

class ValueInvoker implements SuspendFunction0 {
    private final ValueGraph graph;
    private final PropertyGetter getter;

    public ValueInvoker(ValueGraph graph, PropertyGetter getter) {
        this.graph = graph;
        this.getter = getter;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here, so every invoke resolves the getter again.
        return ValueGraph.resolveGetter(this.graph, this.getter);
    }
}
