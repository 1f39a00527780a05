/*
 * Contract that reports whether the host is active and exposes its FragmentManager and its
 * Resources through getResources2.
 */
package app.dialog;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

public interface FragmentHost {
    boolean isActive();

    FragmentManager getFragmentManager();

    Resources getResources2();
}
