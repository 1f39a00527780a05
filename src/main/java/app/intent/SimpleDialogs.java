/*
 * Contract that shows a dialog with two strings, where DefaultArgs fills in omitted ones.
 */
package app.intent;

public interface SimpleDialogs {
    void showDialog(String primary, String secondary);

    public abstract class DefaultArgs {
        public static void showDialog(app.intent.SimpleDialogs host, String primary, String secondary, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
            }
            // A non-null obj throws above; bit 1 nulls primary and bit 2 nulls secondary, e.g. i =
            // 3 shows both as null.
            host.showDialog((i & 1) != 0 ? null : primary, (i & 2) != 0 ? null : secondary);
        }
    }
}
