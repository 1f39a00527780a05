/*
 * Supplies an IssueModel through the getUser method.
 */
package app.ui.di;

import app.model3.IssueModel;

public interface UserProvider {
    IssueModel getUser();
}
