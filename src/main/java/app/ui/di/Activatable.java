/*
 * Lets an implementer report whether it is currently active.
 */
package app.ui.di;

public interface Activatable {
    boolean isActive();
}
