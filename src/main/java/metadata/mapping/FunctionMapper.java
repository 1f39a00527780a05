/*
 * Function object with a shared INSTANCE. It casts the argument to MetadataNode and returns
 * Mappers.mapFunction's result; a wrong argument type throws ClassCastException.
 */
package metadata.mapping;

import app.functions.SuspendFunction1;
import nodes.MetadataNode;

class FunctionMapper implements SuspendFunction1 {
    @Override
    public Object invoke(Object node) {
        return Mappers.mapFunction((MetadataNode) node);
    }

    public FunctionMapper() {
    }

    public final static FunctionMapper INSTANCE;

    static {
        FunctionMapper instance2 = new FunctionMapper();
        INSTANCE = instance2;
    }
}
