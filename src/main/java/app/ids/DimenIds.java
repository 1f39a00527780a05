/*
 * Holds one public static int id that is not final, so any caller can reassign it.
 */
package app.ids;

public abstract class DimenIds {
    public static int dimenId = 2131230922;
}
