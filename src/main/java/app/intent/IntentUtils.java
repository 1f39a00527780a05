/*
 * Checks whether an intent resolves to an activity and starts it only when it does, reporting the
 * outcome as a boolean.
 */
package app.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public abstract class IntentUtils {
  private static final boolean canResolve(Context context, Intent intent) {
    boolean result = false;
    try {
      // Resolvable means the package manager finds an activity; an ActivityNotFoundException
      // counts as unresolvable.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        return true;
      }
    } catch (ActivityNotFoundException ignored) {}

    return result;
  }

  private static final boolean tryStart(Context context, Intent intent) {
    boolean result = false;

    try {
      if (canResolve(context, intent)) {
        // true is set only after startActivity returns; a thrown ActivityNotFoundException leaves
        // false.
        context.startActivity(intent);
        result = true;
      }
    } catch (ActivityNotFoundException ignored) {}

    return result;
  }

  public static final boolean canResolveIntent(Context context, Intent intent) {
    return canResolve(context, intent);
  }

  public static final boolean startIfResolvable(Context context, Intent intent) {
    return tryStart(context, intent);
  }
}
