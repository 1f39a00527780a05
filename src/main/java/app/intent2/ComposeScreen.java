package app.intent2;

public interface ComposeScreen<I extends Action, S extends Display> {
    /**
     * Implementors return the view model they hold for the screen.
     */
    StateViewModel<I, S> getSession();
}
