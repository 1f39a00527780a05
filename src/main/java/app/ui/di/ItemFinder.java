package app.ui.di;

import ii.k_2;

public interface ItemFinder {
    /**
     * Lookup by position and by id are separate paths.
     */
    k_2 getItemAt(int pos);
    k_2 findItem(int id);
}
