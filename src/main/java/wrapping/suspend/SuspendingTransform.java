package wrapping.suspend;

import kotlin.coroutines.Continuation;

public interface SuspendingTransform extends ValueProvider {
    /**
     * Takes a continuation, so implementations may suspend before returning a value.
     */
    Object transform(Object obj, Continuation continuation);
}
