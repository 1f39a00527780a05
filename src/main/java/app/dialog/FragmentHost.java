package app.dialog;

import android.content.res.Resources;

import androidx.fragment.app.f0_2;

/**
 * Gives a dialog access to the host's state, fragment manager and resources.
 */
public interface FragmentHost {
    boolean isActive();

    f0_2 getFragmentManager();

    Resources getResources2();
}
