/*
 * Supplies a title and subtitle string pair.
 */
package app.ui.di;

public interface Labeled {
    String getTitle();
    String getSubtitle();
}
