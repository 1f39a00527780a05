/*
 * Contract for anything that can be dismissed by a single call.
 */
package app.intent;

public interface Dismissable {
    void dismiss();
}
