/*
 * wrapValue wraps the given object in a new ValueTransform, typed as SuspendingTransform.
 */
package wrapping.suspend;

public abstract class SuspendingWrappers {
    public static final SuspendingTransform wrapValue(Object obj) {
        return new ValueTransform(obj);
    }
}
