/*
 * Subclasses supply binding and navigator and may supply a presenter. onCreate wires them in a
 * fixed order: inject, create, set the content, then start loading. onDestroy stops loading before
 * the activity is torn down.
 */
package com.norrovex.quasar.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.intent.NavigationHandler
import app.state.StatefulViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The app's activities: injected before they are created, they show their binding's root, keep
 * their presenter loading while they live and hand back presses to their navigator, which falls
 * back to callSuperBackPressed. Their fragments are injected from the activity's injector, so they
 * share what the activity's graph holds (its navigator).
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher, which the activity's fragments use to inject themselves.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    protected abstract val binding: ViewBinding

    protected abstract val navigator: NavigationHandler

    protected open val presenter: StatefulViewModel? = null

    abstract val screenName: String

    protected open val isRootScreen: Boolean = true

    protected open val shouldAutoLoadScreen: Boolean = false

    open fun getToolbar(): Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because that call restores fragments, which are
        // injected from androidInjector and may read the navigator.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This is the first access of a subclass's lazy binding, so the layout is inflated here.
        setContentView(binding.root)
        presenter?.startLoading()
    }

    override fun onDestroy() {
        presenter?.stopLoading()
        super.onDestroy()
    }

    @Deprecated("Back presses go to the navigator")
    override fun onBackPressed() {
        // Back presses go to navigator.goBack, and callSuperBackPressed is the navigator's way to
        // reach AppCompatActivity's default handling.
        navigator.goBack()
    }

    @Suppress("DEPRECATION")
    fun callSuperBackPressed() {
        super.onBackPressed()
    }
}
