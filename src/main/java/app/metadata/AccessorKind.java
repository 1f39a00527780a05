/*
 * The four kinds of callable member: function, property, property getter and property setter.
 */
package app.metadata;

public enum AccessorKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
