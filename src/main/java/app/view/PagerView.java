/*
 * Declares pager show and hide, plus title and details display methods.
 */
package app.view;

public interface PagerView extends SnackbarView {
  void showPager();
  void hidePager();

  void showPagerTitle(String title);

  void showPagerDetails(String title, String subtitle);

}
