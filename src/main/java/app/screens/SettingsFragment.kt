/*
 * Shows the router settings list: a RecyclerView with an injected adapter and spacing decoration
 * under a collapsing toolbar titled from string resources. Each resume asks
 * RouterSettingsPresenter to observe settings info, and when content is ready the list jumps to
 * the top with the app bar expanded. Taps are routed by SettingsType either to the presenter or
 * straight to SettingsNavigator. The rule-type dialog's two buttons open detail or advanced
 * settings, and the current SettingsInfoWrapper is held here for the ConfigurableView contract.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.connectivity.ConnectionScope
import app.dialog.RuleTypeDialog
import app.factory2.AdapterListener
import app.factory2.DelegateAdapter as SettingsAdapter
import app.intent.SettingsNavigator
import app.model3.SettingsType
import app.network.model.SettingsInfoWrapper
import app.pairing.UnitState
import app.presenter.RouterSettingsPresenter
import app.res.StringRes
import app.ui.binding.ListWithPanelBinding
import app.ui.decoration.SpacingDecorationType27
import app.view.ConfigurableView
import javax.inject.Inject

class SettingsFragment : BaseFragment2(),
    ConfigurableView,
    AdapterListener.ItemSelectListener,
    RuleTypeDialog.RuleTypeSelectedListener {
    /* View */
    override val screenName: String = "Settings"
    private lateinit var binding: ListWithPanelBinding
    /**
     * Starts with null fields, false, UnitState.None() and ConnectionScope.REMOTE until setConfig
     * replaces it, so getConfig never returns null.
     */
    private var settingsConfig: SettingsInfoWrapper = SettingsInfoWrapper(null, false, null, UnitState.None(), ConnectionScope.REMOTE)
    override fun getConfig(): SettingsInfoWrapper = settingsConfig
    override fun setConfig(config: SettingsInfoWrapper) {
        settingsConfig = config
    }

    /* Dependencies */
    @Inject public override lateinit var presenter: RouterSettingsPresenter
    /**
     * Public overrides of the base class members, so other code can reach them; usable only after
     * injection.
     */
    @Inject public override lateinit var navigator: SettingsNavigator

    @Inject lateinit var adapter: SettingsAdapter
    @Inject lateinit var decorator: SpacingDecorationType27

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListWithPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so observation restarts each time the screen comes back.
        presenter.observeSettingsInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.panel.collapsingToolbar.setTitle(context?.getString(StringRes.settingsTitle))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip full
        // layout passes.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(decorator)
    }

    /**
     * Resets the view for new content: a list scrolled down, for example, returns to position 0
     * with the toolbar expanded.
     */
    override fun onContentReady() {
        binding.recyclerView.scrollToPosition(0)
        binding.panel.appBarLayout.setExpanded(true)
    }

    /**
     * The rule-type dialog's positive button opens detail settings, the negative button advanced
     * settings.
     */
    override fun onPositiveSelected() {
        presenter.openDetailSettings()
    }

    override fun onNegativeSelected() {
        presenter.openAdvancedSettings()
    }

    /**
     * Six types go to the presenter (billing URL, reboot, reset, support URL, logout, third-party
     * settings); the other ten call navigator methods directly.
     */
    override fun onItemSelected(type: SettingsType) {
        when (type) {
            SettingsType.ACCOUNT_PROFILE -> presenter.openBillingUrl()
            SettingsType.WIFI_NETWORK -> navigator.openWifiNetwork()
            SettingsType.UNIT_INFO -> navigator.openUnitInfo()
            SettingsType.UNIT_PIN_CODE -> navigator.openUnitPinCode()
            SettingsType.UNIT_ADVANCED -> navigator.openUnitAdvanced()
            SettingsType.UNIT_SPEEDTEST -> navigator.openSpeedtest()
            SettingsType.UNIT_PERSONALIZE -> navigator.openPersonalize()
            SettingsType.UNIT_DISPLAY_SETTINGS -> navigator.openDisplaySettings()
            SettingsType.UNIT_RESTART -> presenter.rebootUnit()
            SettingsType.UNIT_FACTORY_RESET -> presenter.resetUnit()
            SettingsType.SCREENTIME_RULES -> navigator.openScreentimeRules()
            SettingsType.SCREENTIME_CREATE_RULE -> navigator.openCreateRule()
            SettingsType.OPTIONS_REFERRAL -> presenter.openSupportUrl()
            SettingsType.OPTIONS_APP_INFO -> navigator.openAppInfo()
            SettingsType.OPTIONS_SIGN_OUT -> presenter.logout()
            SettingsType.THIRD_PARTY_ROUTER_ADVANCED -> presenter.openThirdPartySettings()
        }
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
