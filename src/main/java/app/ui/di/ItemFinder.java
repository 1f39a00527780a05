package app.ui.di;

import kotlin.Lazy;

public interface ItemFinder {
    /**
     * Lookup by position and by id are separate paths.
     */
    Lazy getItemAt(int pos);
    Lazy findItem(int id);
}
