/*
 * Declares reboot prompt and reboot snackbar display, plus fragment assignment. A static helper
 * fills in a defaulted fragment argument.
 */
package app.view;

import androidx.fragment.app.Fragment;

import app.device3.TomahawkLocalSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RebootView extends SnackbarView {
    void showRebootSnackbar(TomahawkLocalSettings.RebootStatus setting, final String text, final Function0<Unit> action, Integer plainTooltip, Integer actionTooltip, Integer longTooltip, Integer restartTooltip);

    public void showRebootPrompt();

    abstract class RebootViewDefaults {
       /**
        * Bit 0 of i set means the fragment argument is ignored and null is passed; for example, i
        * = 1 calls setFragment(null). A non-null obj always throws before anything is forwarded.
        */
       public static void setFragment(RebootView view, Fragment fragment, int i, Object obj) {
          if (obj != null) {
             throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateRebootSnackbar");
          }
          if ((i & 1) != 0) {
             fragment = null;
          }
          view.setFragment(fragment);
       }
    }

    public void setFragment(Fragment fragment);
}
