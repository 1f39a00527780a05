/*
 * Declares snackbar display and dismissal, and a duration enum that carries integer values. A
 * static helper class replaces arguments flagged in a bitmask with defaults before calling the
 * interface method.
 */
package app.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SnackbarView {
  void showSnackbar(Function0<Unit> action);

  void showSnackbarWithOptions(String message, SnackbarDuration duration, Function0<Unit> action, Integer iconResId, Integer messageResId, Integer actionTextResId, Function0<Unit> dismissAction);

  void dismissSnackbar();

    abstract class SnackbarViewDefaults {
       /**
        * Bit values 2, 4, 8, 16, 32 and 64 of i mark the second through seventh arguments as
        * defaulted; the message is never replaced. Example: i = 2 sets the duration to LONG and
        * passes the rest unchanged, while i = 126 also nulls every remaining argument. A non-null
        * obj throws before anything is forwarded.
        */
       public static void showSnackbarWithOptions(SnackbarView view, String str, SnackbarDuration snackbarDuration, Function0<Unit> dismissAction, Integer icon, Integer title, Integer confirmResId, Function0<Unit> secondaryAction, int i, Object obj) {
          if (obj != null) {
             throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSnackbar");
          }
          if ((i & 2) != 0) {
             snackbarDuration = SnackbarDuration.LONG;
          }
          if ((i & 4) != 0) {
                dismissAction = null;
          }
          if ((i & 8) != 0) {
             icon = null;
          }
          if ((i & 16) != 0) {
             title = null;
          }
          if ((i & 32) != 0) {
             confirmResId = null;
          }
          if ((i & 64) != 0) {
             secondaryAction = null;
          }
          view.showSnackbarWithOptions(str, snackbarDuration, dismissAction, icon, title, confirmResId, secondaryAction);
       }

       /**
        * Bit 0 of i replaces the action with null before showSnackbar is called; a non-null obj
        * throws.
        */
       public static void showSnackbar(SnackbarView view, Function0<Unit> param, int i, Object obj) {
          if (obj != null) {
             throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSnackbarGenericNetworkError");
          }
          if ((i & 1) != 0) {
             param = null;
          }
          view.showSnackbar(param);
       }
    }

    enum SnackbarDuration {
        INDEFINITE(-2),
        LONG(0),
        SHORT(-1);

        /**
         * Entry list built once from values() when the enum is initialized.
         */
        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
        private final int value;

        SnackbarDuration(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
