/*
 * Navigation contract that opens setup or a map, shows settings items, and shows a typed option
 * with click and dismiss callbacks.
 */
package app.intent;

import java.util.List;

import app.functions.SuspendFunction0;

public interface Navigator2 extends NavigationHandler {
    void openSetup();
    void openMap();
    void showSettings(List<?> items, boolean enabled, boolean visible, boolean highlighted);
    void showOption(int type, SuspendFunction0 onClick, SuspendFunction0 onDismiss);
}
