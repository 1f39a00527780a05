/*
 * Looks up items lazily, either by position as a String or by id as an Integer.
 */
package app.ui.di;

import kotlin.Lazy;

public interface ItemFinder {
    Lazy<String> getItemAt(int pos);
    Lazy<Integer> findItem(int id);
}
