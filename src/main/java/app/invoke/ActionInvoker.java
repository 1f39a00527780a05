/*
 * Wraps a captured ActionNode as a one-argument suspend function that runs that node against the
 * declaration passed in.
 */
package app.invoke;

import app.descriptor.DeclarationNode;
import app.functions.SuspendFunction1;

class ActionInvoker implements SuspendFunction1 {
    private final ActionNode node;

    public ActionInvoker(ActionNode node) {
        this.node = node;
    }

    @Override
    public Object invoke(Object declaration) {
        // The argument must be a DeclarationNode, or the cast throws ClassCastException.
        return ActionNode.run(this.node, (DeclarationNode) declaration);
    }
}
