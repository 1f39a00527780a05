/*
 * Shared FieldFilter that accepts every value, null included, through a single private instance.
 */
package schema;

public final class AcceptAllFilter implements FieldFilter {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    public boolean accepts(Object value) {
        return true;
    }

    private AcceptAllFilter() {
    }
}
