/*
 * Root of the field-source tree, supplying a name resolver and a type table.
 */
package schema;

import names.NameResolver;
import types.TypeTable;

public interface TypeSource {
    NameResolver getNameResolver();

    TypeTable getTypeTable();
}
