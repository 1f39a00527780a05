package wrapping.suspend;

import o0.u3_2;

/**
 * Provides a single value of type u3_2.
 */
public interface ValueProvider {
    u3_2 provideValue();
}
