/*
 * Child-fragment host that also shows all items, or multiple items with flags.
 */
package app.intent;

import java.util.List;

public interface Navigator25 extends ChildFragmentHost {
    void showAll(List<?> items);
    void showMultiple(List<?> items, boolean enabled, boolean visible, boolean highlighted);
}
