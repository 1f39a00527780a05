/*
 * The activity adds only a frame and the starting call: on a fresh start the navigator opens the
 * billing summary into the frame.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.intent.BillingNavigator
import app.ui.binding.FrameBinding
import javax.inject.Inject

/**
 * Hosts the billing summary in a single frame layout.
 */
class BillingActivity : BaseActivity() {

    @Inject
    override lateinit var navigator: BillingNavigator

    override val screenName: String = "Billing"

    /**
     * Inflated on first use, during BaseActivity.onCreate's setContentView; NONE skips locking.
     */
    override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the summary.
        if (savedInstanceState == null) {
            navigator.openBilling()
        }
    }

    companion object {
        /**
         * A plain explicit intent with no extras, since billing needs no arguments.
         */
        fun intent(context: Context): Intent = Intent(context, BillingActivity::class.java)
    }
}
