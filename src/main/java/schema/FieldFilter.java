/*
 * Predicate that decides whether a field passes the filter.
 */
package schema;

public interface FieldFilter {
    boolean accepts(Object field);
}
