/*
 * Control runs from onCreate to linkPresenter.handleDeepLink and from there to the navigator, and
 * the frame stays empty throughout.
 */
package com.norrovex.quasar.ui.activity

import android.os.Bundle
import app.intent.DeepLinkNavigator
import app.presenter.ExternalLinkPresenter
import app.ui.binding.FrameBinding
import javax.inject.Inject

/**
 * Entry point for app and web links (profile, plan and billing card edits, share and reschedule
 * links). It shows nothing of its own: the presenter parses the link from the intent's data and
 * the navigator opens the matching screen and finishes this activity.
 */
class DeepLinkForwardingActivity : BaseActivity() {

    @Inject
    override lateinit var navigator: DeepLinkNavigator

    /**
     * The property is internal, not private, so the Java injector can assign the field directly.
     */
    @Inject
    internal lateinit var linkPresenter: ExternalLinkPresenter

    override val screenName: String = "DeepLinkForwarding"

    override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link is handled once; after recreation the target was already opened.
        if (savedInstanceState == null) {
            // intent?.data is null when the activity was started without a URI, and the presenter
            // then gets that null.
            linkPresenter.handleDeepLink(intent?.data)
        }
    }
}
