/*
 * Drives a form for editing one screen-time rule. Input from the toolbar, the cells, the day
 * picker, the checkbox and the name field goes to the injected RestrictionEditPresenter, and the
 * presenter writes results back through the MainView methods, which only update views in the
 * binding. The binding is created in onCreateView and every view method reads it, so none of them
 * may run before then. onViewCreated wires all listeners first and only then asks the presenter to
 * refresh the view and load service icons.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.common.collectText
import app.common.setGoneUnless
import app.dialog.TimePickerFragment
import com.norrovex.quasar.navigator.ScreentimeEditRuleNavigator as Navigator
import app.presenter.RestrictionEditPresenter
import app.res.StringRes
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.SettingsFormBinding
import app.view.MainView
import com.norrovex.quasar.ui.widget.DayFrequencyView
import javax.inject.Inject

class ScreentimeEditRuleFragment : BaseFragment2(), MainView,
    TimePickerFragment.TimePickerListener,
    DayFrequencyView.SelectionListener {

    /**
     * Creates the fragment with no arguments bundle, so everything it displays comes from the
     * presenter.
     */
    companion object {
        fun newInstance(): ScreentimeEditRuleFragment {
            return ScreentimeEditRuleFragment()
        }
    }

    @Inject
    override lateinit var navigator: Navigator

    @Inject
    override lateinit var presenter: RestrictionEditPresenter

    override val screenName: String
        get() = trackedScreenName

    private lateinit var binding: SettingsFormBinding
    private val trackedScreenName: String = "ScreentimeEditRule"

    private fun onNavigationClick(view: View) {
        navigator.goBack()
    }

    /**
     * Save and delete clicks are consumed by returning true; any other item returns false and is
     * left unhandled by this listener.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.action_save -> {
                presenter.saveRestriction()
                true
            }

            ViewIds.action_delete -> {
                presenter.onDeleteClicked()
                true
            }

            else -> {
                false
            }
        }
    }

    private fun onStartTimeClick(view: View) {
        presenter.onEditTimePeriod()
    }

    private fun onEndTimeClick(view: View) {
        presenter.onEditTimeLimit()
    }

    private fun onRepeatClick(view: View) {
        presenter.showServiceList()
    }

    private fun onContentClick(view: View) {
        presenter.onEditSchedule()
    }

    /**
     * The dependent cells are shown or hidden first, and then the same boolean is passed unchanged
     * to the presenter's setEnabled.
     */
    private fun onAlwaysBlockedChanged(alwaysBlocked: Boolean) {
        setEditableState(alwaysBlocked)
        presenter.setEnabled(alwaysBlocked)
    }

    // Start time, end time and days are only shown when the rule is not always blocked.
    private fun setEditableState(alwaysBlocked: Boolean) {
        binding.secondCell.setGoneUnless(!alwaysBlocked)
        binding.thirdCell.setGoneUnless(!alwaysBlocked)
        binding.dayFrequencyView.setGoneUnless(!alwaysBlocked)
    }

    /**
     * Runs during setup so delete starts hidden; showOnboarding is the only method here that makes
     * it visible again.
     */
    fun hideDeleteMenuItem() {
        binding.toolbar.menu?.findItem(ViewIds.action_delete)?.apply {
            isVisible = false
        }
    }

    /**
     * The tag decides which value the picked time sets: "startTime" goes to setTimePeriod and
     * "endTime" to setTimeLimit, and any other tag is ignored.
     */
    override fun onTimeSelected(hour: Long, minute: Long, tag: String) {
        when (tag) {
            "startTime" -> {
                presenter.setTimePeriod(hour, minute)
            }

            "endTime" -> {
                presenter.setTimeLimit(hour, minute)
            }
        }
    }

    /**
     * The message is shown as the name field's error, and a null message is forwarded unchanged.
     */
    override fun showHome(message: String?) {
        binding.inputLayout.error = message
    }

    override fun showLibrary(name: String) {
        binding.inputEdit.setText(name)
    }

    /**
     * Forwards the day picker's selection in Monday-to-Sunday order; setFeatureFlags pushes days
     * back to the picker in the same order, so the two must stay aligned.
     */
    override fun onDaysChanged(
        monday: Boolean,
        tuesday: Boolean,
        wednesday: Boolean,
        thursday: Boolean,
        friday: Boolean,
        saturday: Boolean,
        sunday: Boolean
    ) {
        presenter.setRestrictionFlags(
            monday,
            tuesday,
            wednesday,
            thursday,
            friday,
            saturday,
            sunday
        )
    }

    /**
     * Start-time text goes into the second cell, the same cell whose click calls onEditTimePeriod.
     */
    override fun showSearch(startTime: String) {
        binding.secondCell.endText = startTime
    }

    override fun showOnboarding() {
        binding.toolbar.menu?.findItem(ViewIds.action_delete)?.apply {
            isVisible = true
        }
    }

    /**
     * Makes the label and the content cell visible; nothing in this class hides them again.
     */
    override fun hideOnboarding() {
        binding.labelText.setGoneUnless(true)
        binding.contentCell.setGoneUnless(true)
    }

    override fun setFeatureFlags(
        monday: Boolean,
        tuesday: Boolean,
        wednesday: Boolean,
        thursday: Boolean,
        friday: Boolean,
        saturday: Boolean,
        sunday: Boolean
    ) {
        binding.dayFrequencyView.setDaysActivated(
            monday,
            tuesday,
            wednesday,
            thursday,
            friday,
            saturday,
            sunday
        )
    }

    /**
     * Hides the save item, which reappears only through hideProgress.
     */
    override fun showProgress() {
        binding.toolbar.menu?.findItem(ViewIds.action_save)?.apply {
            isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(StyleIds.screentime_rule_menu)
            // These are the fragment's own methods, so save and delete start hidden. They run
            // after inflateMenu because before it findItem finds nothing and the safe calls would
            // silently skip.
            showProgress()
            hideDeleteMenuItem()

            setNavigationOnClickListener(::onNavigationClick)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }
        binding.dayFrequencyView.clickListener = this
        binding.secondCell.setOnClickListener(::onStartTimeClick)
        binding.thirdCell.setOnClickListener(::onEndTimeClick)
        binding.firstCell.setOnClickListener(::onRepeatClick)
        binding.contentCell.setOnClickListener(::onContentClick)
        binding.checkboxCell.setToggleListener(::onAlwaysBlockedChanged)
        // Every change to the name field is passed to presenter.validateName.
        binding.inputEdit.collectText(dispatchers, this, false) {
            presenter.validateName(it)
        }

        // Runs last, once the binding and all listeners are set, so the values the presenter
        // pushes back land on ready views.
        presenter.refreshView()
        presenter.loadServiceIcons(binding.contentCell)
    }

    override fun showProfile(endTime: String) {
        binding.thirdCell.endText = endTime
    }

    override fun showEmptyState() {
        binding.toolbar.setTitle(StringRes.screentime_rule_title)
    }

    /**
     * Shows the number as text in the first cell, so 3 becomes "3".
     */
    override fun setPage(page: Int) {
        binding.firstCell.endText = page.toString()
    }

    override fun hideProgress() {
        binding.toolbar.menu?.findItem(ViewIds.action_save)?.apply {
            isVisible = true
        }
    }

    /**
     * Reveals the checkbox cell and sets it to alwaysBlocked, then applies the same visibility
     * rule as a user toggle, which hides start, end and days when the value is true.
     */
    override fun setOffline(alwaysBlocked: Boolean) {
        binding.checkboxCell.setChecked(alwaysBlocked)
        binding.checkboxCell.setGoneUnless(true)
        setEditableState(alwaysBlocked)
    }
}
