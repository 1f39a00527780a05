/*
 * Gives access to a name resolver, a type table and a field descriptor.
 */
package schema;

import names.NameResolver;
import types.TypeTable;

public interface MetadataContainer {
    NameResolver getNameResolver();

    TypeTable getTypeTable();

    FieldDescriptor getFieldDescriptor();
}
