/*
 * Stateless function that casts its argument to Node and returns SingleDepProductB1.fromNode's
 * result; other argument types throw ClassCastException.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.node.Node;

class SourceTransformer implements SuspendFunction1 {
    public static final SourceTransformer INSTANCE = new SourceTransformer();

    @Override
    public Object invoke(Object node) {
        return SingleDepProductB1.fromNode((Node) node);
    }

    public SourceTransformer() {}
}
