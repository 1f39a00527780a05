/*
 * Reports whether its implementer is ready.
 */
package app.ui.di;

public interface Readiness {
    boolean isReady();
}
