/*
 * Navigation contract adding an action that opens a restriction model.
 */
package app.intent;

import app.model3.RestrictionModel;

public interface Navigator39 extends NavigationHandler {
    void openRestriction(RestrictionModel model);
}
