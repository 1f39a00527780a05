/*
 * Hosts the scheduling screen for one appointment and hands the real work to the injected
 * navigator. createIntent writes an optional appointment id and a scheduling flag as extras, and
 * the lazy properties read them back under the same keys, so the key strings must stay in step. In
 * onCreate the toolbar's back button calls the navigator's goBack, the title follows the flag, and
 * the navigator's openScheduling receives both values.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.AppBarScreenBinding
import app.intent.RescheduleAppointmentNavigator as RescheduleAppointmentNavigationHandler
import app.res.StringRes
import app.util.fastLazy
import javax.inject.Inject

class RescheduleAppointmentActivity : BaseActivity() {
    companion object {
        fun createIntent(
            context: Context,
            appointmentId: String? = null,
            isScheduling: Boolean = false,
        ): Intent {
            return Intent(context, RescheduleAppointmentActivity::class.java).apply {
                // A null appointmentId is still stored under the key, and getString then returns
                // null, so callers need no separate no-id case.
                putExtra("RescheduleAppointmentActivityKeyAppointmentId", appointmentId)
                putExtra("RescheduleAppointmentActivityKeyIsScheduling", isScheduling)
            }
        }
    }

    @Inject
    override lateinit var navigator: RescheduleAppointmentNavigationHandler

    private val trackedScreenName = "RescheduleAppointment"

    override val isRootScreen: Boolean = false

    private val appointmentId: String? by fastLazy {
        val key = "RescheduleAppointmentActivityKeyAppointmentId"
        intent?.extras?.getString(key)
    }

    private val isScheduling: Boolean by fastLazy {
        val key = "RescheduleAppointmentActivityKeyIsScheduling"
        val default = false
        // getBoolean already returns false when the key is missing, so the elvis default only
        // applies when the intent or its extras are null.
        intent?.extras?.getBoolean(key) ?: default
    }

    override val binding: AppBarScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppBarScreenBinding.inflateDefault(layoutInflater)
    }

    private val navigationHandler get() = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            navigationHandler.goBack()
        }

        // The flag selects the title: true gives the schedule title and false (the default) gives
        // the reschedule title.
        binding.toolbar.setTitle(getString(if (isScheduling) StringRes.titleScheduleAppointment else StringRes.titleRescheduleAppointment))

        // This runs on every onCreate, including recreation, because savedInstanceState is not
        // checked here.
        navigationHandler.openScheduling(this@RescheduleAppointmentActivity.appointmentId, this@RescheduleAppointmentActivity.isScheduling)
    }

    override val screenName: String
        get() = trackedScreenName
}
