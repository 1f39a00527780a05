/*
 * Declares search result, hint, error and enabled-state methods.
 */
package app.view;

public interface SearchView {
  public void showSearchResult(String query, String result);
  public void showSearchHint(String hint);
  public void showSearchError(String error);
  public void setSearchEnabled(boolean enabled);



}
