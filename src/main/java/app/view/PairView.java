/*
 * Declares one method taking a pair string and an accompanying text.
 */
package app.view;

public interface PairView {
  void showPair(String pair, String text);
}
