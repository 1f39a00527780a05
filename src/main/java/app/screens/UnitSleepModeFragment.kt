/*
 * Lets the user set a start time and an end time for sleep mode and save them, passing every
 * action to a presenter. Tapping the first or second cell asks the presenter to pick a start or
 * end time. The chosen time comes back through onTimeSelected with its tag, and the presenter
 * writes times back through showPlaylist and showPlaylistError. Save stays hidden from view
 * creation until the presenter calls hideProgress.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.dialog.TimePickerFragment
import app.intent.SleepModeNavigator
import app.presenter.SleepModeSettingsPresenter
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.CellPairToolbarBinding
import app.view.PlaylistView

class UnitSleepModeFragment : BaseFragment2(),
    PlaylistView,
    TimePickerFragment.TimePickerListener {

    public override lateinit var presenter: SleepModeSettingsPresenter
    public override lateinit var navigator: SleepModeNavigator

    protected override val screenName = "UnitSleepModeSettings"
    private lateinit var binding: CellPairToolbarBinding

    private fun onBackClicked(itemView: View) {
        navigator.goBack()
    }

    private fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            ViewIds.actionSave -> {
                presenter.saveSettings()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onEndTimeClicked(itemView: View) {
        presenter.pickEndTime()
    }

    private fun onStartTimeClicked(itemView: View) {
        presenter.pickStartTime()
    }

    /**
     * hour, minute and tag are passed on unchanged. The tag is the only value here that can tell
     * the start-time pick from the end-time pick.
     */
    override fun onTimeSelected(hour: Long, minute: Long, tag: String) {
        presenter.setSleepTime(hour, minute, tag)
    }

    /**
     * Writes into firstCell, the cell whose click asks for the start time.
     */
    override fun showPlaylist(time: String) {
        binding.firstCell?.endText = time
    }

    /**
     * Writes into secondCell, the cell whose click asks for the end time.
     */
    override fun showPlaylistError(time: String) {
        binding.secondCell?.endText = time
    }

    /**
     * onViewCreated calls this right after inflating the menu, so save starts hidden. Before the
     * menu exists, findItem returns null and the call does nothing.
     */
    override fun showProgress() {
        binding.toolbar?.menu?.findItem(ViewIds.actionSave)?.isVisible = false
    }

    override fun hideProgress() {
        binding.toolbar?.menu?.findItem(ViewIds.actionSave)?.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CellPairToolbarBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            // The menu must be inflated before showProgress, or findItem finds nothing and save
            // stays visible until the presenter calls hideProgress.
            inflateMenu(StyleIds.saveMenu)
            showProgress()
            setNavigationOnClickListener { onBackClicked(it) }
            setOnMenuItemClickListener { onMenuItemClicked(it) }
        }
        binding.secondCell.setOnClickListener { onEndTimeClicked(it) }
        binding.firstCell.setOnClickListener { onStartTimeClicked(it) }
        // Called last, after the menu and listeners are set, so anything the presenter delivers
        // finds the views ready.
        presenter.observeSettings()
    }

    companion object {
        fun create(): UnitSleepModeFragment = UnitSleepModeFragment()
    }
}
