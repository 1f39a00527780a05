/*
 * Declares notice, notice title and notice body display over snackbar methods.
 */
package app.view;

public interface NoticeView extends SnackbarView {
  public void showNotice(String title);
  public void showNoticeTitle(String title);
  public void showNoticeBody(String body);



}
