/*
 * Navigation contract with nothing beyond the back and finish actions.
 */
package app.intent;

public interface Navigator43 extends NavigationHandler {}
