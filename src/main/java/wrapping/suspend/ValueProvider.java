package wrapping.suspend;

import androidx.compose.runtime.State;

/**
 * Provides a single value of type State.
 */
public interface ValueProvider {
    State provideValue();
}
