/*
 * Sets up member injection for view-based fragments and passes the injected dispatching injector
 * on to their child fragments.
 */
package app.base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base of the view-based screens: injected by dagger.android when attached, before any lifecycle
 * code of a subclass runs, and the injector of its own child fragments.
 */
abstract class ScreenFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection has to come before super.onAttach, so the @Inject fields are already set when
        // the fragment's attach work starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Reading this before onAttach throws, because the lateinit field is set only by the injection
     * in onAttach.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
