/*
 * Function object with a shared INSTANCE. It casts its input to MetadataNode and delegates to
 * Mappers.mapProperty; an input of another type fails with ClassCastException.
 */
package metadata.mapping;

import app.functions.SuspendFunction1;
import nodes.MetadataNode;

class PropertyMapper implements SuspendFunction1 {
    @Override
    public Object invoke(Object node) {
        return Mappers.mapProperty((MetadataNode) node);
    }

    public PropertyMapper() {
    }

    public final static PropertyMapper INSTANCE;

    static {
        PropertyMapper instance2 = new PropertyMapper();
        INSTANCE = instance2;
    }
}
