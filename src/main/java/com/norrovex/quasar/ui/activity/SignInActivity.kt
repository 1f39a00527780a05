/*
 * Starts the sign-in flow by passing an optional redirect URI from the launching intent to the
 * injected navigator in onCreate. There are two intent factories. One is a plain launch. The other
 * adds NEW_TASK and CLEAR_TASK, so sign-in replaces the whole existing task. isActive reports the
 * autoRedirect flag, which starts as false.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.di.Activatable
import app.ui.binding.FrameBinding
import javax.inject.Inject
import navigation.SignInNavigationHandler

class SignInActivity : BaseActivity(), Activatable {
    companion object {
        fun createIntent(
            context: Context,
            redirectUri: String? = null,
        ): Intent = Intent(context, SignInActivity::class.java).apply {
            putExtra("redirectUri", redirectUri)
        }

        fun createNewTaskIntent(
            context: Context,
            redirectUri: String? = null,
        ): Intent = Intent(context, SignInActivity::class.java).apply {
            // Together these flags clear any existing task before the activity starts, so Back
            // cannot return to earlier screens. NEW_TASK also allows a launch from a non-activity
            // context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("redirectUri", redirectUri)
        }
    }

    @Inject
    protected override lateinit var navigator: SignInNavigationHandler

    private val trackedScreenName = "SignIn"

    override val isRootScreen: Boolean = false

    /**
     * This is null when the extra is absent or was written as null, and that null is passed
     * straight to startSignIn.
     */
    private val redirectUri: String? by lazy {
        val key = "redirectUri"
        intent?.extras?.getString(key)
    }

    override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    private var autoRedirect = false

    override fun isActive(): Boolean = autoRedirect

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // startSignIn is called on every creation, including after a configuration change.
        navigator.startSignIn(this@SignInActivity.redirectUri)
    }

    override val screenName: String
        get() = trackedScreenName
}
