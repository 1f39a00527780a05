/*
 * Dismissable screen contract: open links, show messages or an issue, and switch between loading,
 * empty or content states.
 */
package app.intent;

import app.model3.IssueModel;

public interface Navigator12 extends NavigationHandler, Dismissable {
    void openFirst();
    void openLink(String url);
    void showMessage(String primary, String secondary);
    void showIssue(IssueModel model);
    void showLoading();
    void showEmpty();
    void showContent();
    void refresh();
}
