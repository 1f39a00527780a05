/*
 * Dialog contract adding a dialog with three nullable suspend callbacks plus a title and message.
 */
package app.intent;

import androidx.annotation.Nullable;

import app.functions.SuspendFunction0;

public abstract interface Dialogs
  extends app.intent.SimpleDialogs
{
  public abstract void showDialog(@Nullable SuspendFunction0 confirm, @Nullable SuspendFunction0 cancel, @Nullable SuspendFunction0 reset, @Nullable String title, @Nullable String message);
  
  public abstract class DefaultArgs {
    public static void showDialog(Dialogs listener, SuspendFunction0 confirm, SuspendFunction0 cancel, SuspendFunction0 reset, String title, String message, int i, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
      }
      // Each mask bit nulls one argument: 2 cancel, 4 reset, 8 title, 0x10 message, while confirm
      // is always passed; e.g. i = 0x18 keeps both callbacks but drops title and message.
      listener.showDialog(confirm, (i & 2) != 0 ? null : cancel, (i & 4) != 0 ? null : reset, (i & 8) != 0 ? null : title,
          (i & 0x10) != 0 ? null : message);
    }
  }
}
