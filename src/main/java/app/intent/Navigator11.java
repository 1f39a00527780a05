/*
 * Navigation contract adding actions that open a list or given items.
 */
package app.intent;

import java.util.List;

public interface Navigator11 extends NavigationHandler {
    void openList();
    void openItems(List<?> items);
}
