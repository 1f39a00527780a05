/*
 * Inflates a fixed layout and starts restriction observation through the presenter on every
 * resume. onContentReady hands control to navigator.handleReselect.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.intent.ScreentimeNavigator
import app.presenter.AccountRestrictionsPresenter
import app.res.R

class ScreentimeFragment : BaseFragment2() {

    /**
     * Starts as false, and shouldShowOnStart returns it as is.
     */
    private var active = false

    override lateinit var presenter: AccountRestrictionsPresenter

    override val screenName = "Screentime"
    override fun shouldShowOnStart() = active

    override lateinit var navigator: ScreentimeNavigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_screentime, container, false)

    override fun onResume() {
        super.onResume()
        // Restarted on every resume, so the restrictions shown are refreshed each time the screen
        // returns to the foreground.
        presenter.observeRestrictions()
    }

    override fun onContentReady() {
        navigator.handleReselect()
    }

    companion object {
        fun newInstance() = ScreentimeFragment()
    }
}
