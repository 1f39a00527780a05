package app.intent2;

public interface ComposeScreen {
    /**
     * Implementors return the session they hold for the screen.
     */
    SessionHolder getSession();
}
