/*
 * Binds a GraphNode and a HandlerSpec at construction and runs GraphSupport.runHandler on them
 * each time invoke is called.
 */
package app.invoke;

import app.functions.SuspendFunction0;
import app.handler.HandlerSpec;

class HandlerInvoker implements SuspendFunction0 {
    private final GraphNode node;
    private final HandlerSpec spec;

    public HandlerInvoker(GraphNode node, HandlerSpec spec) {
        this.node = node;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here, so every invoke runs the handler again.
        return GraphSupport.runHandler(this.node, this.spec);
    }
}
