/*
 * Function object with a shared INSTANCE. It casts its argument to MetadataNode and returns
 * Mappers.mapConstructor of it; any other argument type fails with ClassCastException.
 */
package metadata.mapping;

import app.functions.SuspendFunction1;
import nodes.MetadataNode;

class ConstructorMapper implements SuspendFunction1 {
    public static final ConstructorMapper INSTANCE;

    @Override
    public Object invoke(Object node) {
        return Mappers.mapConstructor((MetadataNode) node);
    }

    public ConstructorMapper() {
    }
    static {
        ConstructorMapper instance = new ConstructorMapper();
        INSTANCE = instance;
    }
}
