package wrapping.suspend;

import ni.d_2;

public interface SuspendingTransform extends ValueProvider {
    /**
     * Takes a continuation, so implementations may suspend before returning a value.
     */
    Object transform(Object obj, d_2 continuation);
}
