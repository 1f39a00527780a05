/*
 * Opens a plain frame screen whose navigator starts pairing a station. Pairing is started only on
 * first creation; when the activity is recreated from saved state, it is not started again.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.FrameBinding2
import host.ConditionalActivity
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import navigation.TotemStatusUseCase

class PairStationActivity : BaseActivity(), ConditionalActivity {
    /**
     * Always true for this activity.
     */
    override val isActive2: Boolean = true

    @Inject
    protected override lateinit var navigator: TotemStatusUseCase

    private var isRestoring = false

    override val shouldAutoLoadScreen: Boolean
        get() = isRestoring

    override val screenName: String = "PairStation"
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding2.inflateDefault(
            layoutInflater,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.startPairing()
        }
    }

    companion object {
        /**
         * Builds an intent with no extras; pairing needs no input from the caller.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PairStationActivity::class.java)
        }
    }
}
