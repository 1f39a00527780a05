/*
 * Extends Navigator15 with actions that edit a restriction or cancel.
 */
package app.intent;

import app.model3.RestrictionModel;

public interface Navigator26 extends Navigator15 {
    void openEdit(RestrictionModel model);
    void openCancel();
}
