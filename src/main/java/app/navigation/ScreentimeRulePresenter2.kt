/*
 * Presenter for the screen-time rule activity. It opens the default rule editor and writes service
 * and MAC changes back as edited copies of the activity's current restriction.
 */
package app.navigation

import app.intent.ScreentimeRuleListener
import navigation.ScreentimeRuleNavigationHandler
import app.screens.ScreentimeEditRuleFragment
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity

class ScreentimeRulePresenter2(
    activity: ScreentimeRuleActivity
) : BaseActivityPresenter(activity), ScreentimeRuleListener, ScreentimeRuleNavigationHandler {
    override fun showDefaultRestriction() {
        goToFragment(
            fragment = ScreentimeEditRuleFragment.newInstance()
        )
    }

    /**
     * Copies the current restriction with all four new values. If getCurrent returns null, the
     * safe call yields null and setEditedRestriction receives null.
     */
    override fun updateServices(
        services: List<String>,
        googleSafeSearch: Boolean,
        youtubeRestricted: Boolean,
        explicitContentFilter: Boolean
    ) {
        (activity as ScreentimeRuleActivity).setEditedRestriction(
            (activity as ScreentimeRuleActivity).getCurrent()?.copy(
                googleSafeSearch = googleSafeSearch,
                youtubeRestricted = youtubeRestricted,
                explicitContentFilter = explicitContentFilter,
                restrictedServices = services
            )
        )
    }

    /**
     * Only restrictedMacs changes and other fields keep their current values. A null current
     * restriction is passed on as null.
     */
    override fun updateMacs(macs: List<String>) {
        (activity as ScreentimeRuleActivity).setEditedRestriction(
            (activity as ScreentimeRuleActivity).getCurrent()?.copy(
                restrictedMacs = macs
            )
        )
    }
}
