/*
 * Accepts a value and exposes two untyped getters, getValue and getCurrent.
 */
package app.ui.di;

public interface ValueHolder {
    void accept(Object value);
    Object getValue();
    Object getCurrent();
}
