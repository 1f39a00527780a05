/*
 * Supplies one fixed action text through a static method; a sender and a receiver's intent filter
 * connect only when both use this exact string.
 */
package app.res;

/**
 * Actions of the broadcasts the app sends to itself.
 */
public final class IntentActions {

    private IntentActions() {
    }

    /**
     * Sent when the cloud answers 401; the logout receiver then signs the user out.
     */
    public static String unauthorizedAction() {
        return "com.norrovex.quasar.action.UNAUTHORIZED";
    }
}
