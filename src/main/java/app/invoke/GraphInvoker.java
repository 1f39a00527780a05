/*
 * Binds a GraphNode and a GraphSpec at construction and runs GraphSupport.runGraph on them each
 * time invoke is called.
 */
package app.invoke;

import app.functions.SuspendFunction0;
import app.graph.GraphSpec;

class GraphInvoker implements SuspendFunction0 {
    private final GraphNode node;
    private final GraphSpec spec;

    public GraphInvoker(GraphNode node, GraphSpec spec) {
        this.node = node;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here, so every invoke runs the graph again and returns that call's
        // result.
        return GraphSupport.runGraph(this.node, this.spec);
    }
}
