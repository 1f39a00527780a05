/*
 * Exposes the currently selected items as an untyped Set.
 */
package app.ui.di;

import java.util.Set;

public interface SelectionHolder {
    Set getSelectedItems();
}
