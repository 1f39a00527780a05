/*
 * Declares header methods: clear, show or update with title, subtitle and icon, show a subheader,
 * and show an empty state.
 */
package app.view;

public interface ListHeaderView {
  public void clearHeader();
  void showEmpty();

  void updateHeader(String title, String subtitle, String icon);

  void showHeader(String title, String subtitle, String icon);

  void showSubheader(String title, String subtitle);
}
