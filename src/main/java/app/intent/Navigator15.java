/*
 * Navigation contract that shows a restriction model or an empty state.
 */
package app.intent;

import app.model3.RestrictionModel;

public interface Navigator15 extends NavigationHandler {
    void showRestriction(RestrictionModel model);
    void showEmpty();
}
