/*
 * Navigator combining back and finish with the AlertView contract.
 */
package app.intent;

import app.signin.AlertView;

public interface Navigator32 extends NavigationHandler, AlertView {}
