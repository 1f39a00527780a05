/*
 * Contract for a host of child fragments: start and stop callbacks, a visibility query, and screen
 * changes that a child requests with a transition.
 */
package app.intent;

import androidx.fragment.app.Fragment;

import transition.BaseTransition;
import transition.SlideEndTransition;

public interface ChildFragmentHost {
    void onChildStart();
    void onChildStop();
    boolean isChildVisible();
    void onChildRequestedScreenChange(Fragment fragment, BaseTransition transition);

    public abstract class DefaultArgs {
        public static void onChildRequestedScreenChange(ChildFragmentHost host, Fragment fragment, BaseTransition transition, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onChildRequestedScreenChange");
            }
            // A non-null obj throws above; bit 2 of i swaps in SlideEndTransition.INSTANCE, e.g. i
            // = 2 ignores the passed transition while i = 0 keeps it.
            host.onChildRequestedScreenChange(fragment, (i & 2) != 0 ? SlideEndTransition.INSTANCE : transition);
        }
    }
}
