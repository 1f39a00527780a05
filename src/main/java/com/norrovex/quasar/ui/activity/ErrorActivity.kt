/*
 * The issue travels in the intent's extras and is read lazily. The navigator shows the first
 * screen on a fresh start, and screens pull the issue through issueProvider when they need it.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.intent.ErrorNavigator
import app.model3.IssueModel
import app.ui.binding.FrameBinding
import app.ui.di.UserProvider
import javax.inject.Inject

/**
 * Shows the details of one issue (a failed device, unit, internet or site status) in a single
 * frame; its screens read the issue through [issueProvider].
 */
class ErrorActivity : BaseActivity() {

    @Inject
    override lateinit var navigator: ErrorNavigator

    override val screenName: String = "Error"

    override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    /** The issue the activity was opened with; intent() always puts it. */
    private val issue: IssueModel by lazy(LazyThreadSafetyMode.NONE) {
        // This runs on first access, not at creation: an intent without the extra throws
        // IllegalStateException with this message when a screen first asks issueProvider for the
        // issue.
        checkNotNull(
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(ISSUE_KEY, IssueModel::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra(ISSUE_KEY)
        ) { "ErrorActivity started without an issue." }
    }

    /**
     * The issue for the activity's screens (Context's own getUser() keeps the activity from being
     * the UserProvider itself).
     */
    val issueProvider: UserProvider = UserProvider { issue }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the shown screen.
        if (savedInstanceState == null) {
            navigator.showError()
        }
    }

    companion object {
        private const val ISSUE_KEY = "issueKey"

        /**
         * putExtra stores the issue as a Parcelable, which the lazy issue reads back under the
         * same key.
         */
        fun intent(context: Context, issue: IssueModel): Intent =
            Intent(context, ErrorActivity::class.java).putExtra(ISSUE_KEY, issue)
    }
}
