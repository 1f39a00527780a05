/*
 * The activity has no layout of its own and hands control to the presenter: BaseActivity.onCreate
 * starts its loading, then loadLoggedInUser asks for the stored user.
 */
package com.norrovex.quasar.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.navigation.LauncherPresenter
import app.presenter.UserAccountPresenter
import javax.inject.Inject

/**
 * The app's entry: routes to sign-in or home by the stored session, then finishes.
 */
class LauncherActivity : BaseActivity() {

    @Inject
    override lateinit var navigator: LauncherPresenter

    @Inject
    override lateinit var presenter: UserAccountPresenter

    override val screenName: String = "Launcher"

    override val binding: ViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        // A bare FrameLayout is wrapped as a ViewBinding because BaseActivity needs a root to set
        // as content.
        val root = FrameLayout(this)
        ViewBinding { root }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadLoggedInUser()
    }
}
