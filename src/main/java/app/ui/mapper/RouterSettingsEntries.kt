/*
 * Turns a SettingsInfoWrapper into the settings screen's SettingsModel. createState reads which
 * kind of unit is paired and derives a set of visibility flags from the unit state, the
 * third-party equipment checks, the account setting that hides third-party Wi-Fi, and whether the
 * connection is local. It then feeds those flags to a SettingsDsl build block. Each add*Section
 * extension opens one titled group with an icon and hands off to a matching build*Group extension
 * that adds the cells. Sections always come in the same order: account, router, unit, third-party,
 * screen time, then options, which is added every time.
 */
package app.ui.mapper

import app.device3.AccountSettings
import app.connectivity.ConnectionScope
import app.device2.isEx3510OrDx4510
import app.device2.isMx5500
import app.device2.ProductLine
import app.model3.SettingsCellViewModel
import app.model3.SettingsModel
import app.model3.SettingsType
import app.network.model.SettingsInfoWrapper
import app.pairing.UnitState
import app.pairing.toUnitType
import app.res.CardConstants
import app.res.Defaults
import app.res.StringRes
import app.settings.dsl.GroupBuilder
import app.settings.dsl.SettingsBuilder
import app.settings.dsl.SettingsDsl
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.cloud.util.billingName
import app.cloud.util.displayName
import app.util.Lazies
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.artificialDualBand
import com.norrovex.quasar.api.model.cloud.usersite.dual24Band
import com.norrovex.quasar.api.model.cloud.usersite.dualBand
import com.norrovex.quasar.api.model.cloud.usersite.primaryNetwork

class RouterSettingsEntries(
    private val resourceProvider: ResourceProvider,
    private val accountSettings: AccountSettings
) : ItemFinder {

    /**
     * Resource handles are fetched once, when the object is constructed; the text is only read
     * later through their value.
     */
    private val accountTitleRes = resourceProvider.getItemAt(StringRes.H1)
    private val routerTitleRes = resourceProvider.getItemAt(StringRes.L4)
    private val unitPinCodeRes = resourceProvider.getItemAt(StringRes.P4)
    private val referralTitleRes = resourceProvider.getItemAt(StringRes.O4)
    private val restartTitleRes = resourceProvider.getItemAt(StringRes.M4)
    private val networkTitleRes = resourceProvider.getItemAt(StringRes.N4)
    private val defaultNameRes = resourceProvider.getItemAt(StringRes.A1)
    private val screenTimeTitleRes = resourceProvider.getItemAt(StringRes.K4)
    private val optionsTitleRes = resourceProvider.getItemAt(StringRes.J4)
    private val thirdPartyTitleRes = resourceProvider.getItemAt(StringRes.A1)
    private val unitSubtitleRes = resourceProvider.getItemAt(StringRes.B4)
    private val networkTitleRes2 = resourceProvider.getItemAt(StringRes.C4)
    private val wifiNetworkTitleRes = resourceProvider.getItemAt(StringRes.K1)
    private val unitInfoTitleRes = resourceProvider.getItemAt(StringRes.d1)
    private val unitPinCodeRes2 = resourceProvider.getItemAt(StringRes.u1)
    private val personalizeTitleRes = resourceProvider.getItemAt(StringRes.R0)
    private val displaySettingsTitleRes = resourceProvider.getItemAt(StringRes.V0)
    private val speedTestTitleRes = resourceProvider.getItemAt(StringRes.I4)
    private val advancedTitleRes = resourceProvider.getItemAt(StringRes.M0)
    private val restartTitleRes2 = resourceProvider.getItemAt(StringRes.x1)
    private val factoryResetTitleRes = resourceProvider.getItemAt(StringRes.Z0)
    private val screenTimeRulesTitleRes2 = resourceProvider.getItemAt(StringRes.H4)
    private val createRuleTitleRes = resourceProvider.getItemAt(StringRes.G4)
    private val appInfoTitleRes = resourceProvider.getItemAt(StringRes.F4)
    private val appInfoTitleRes2 = resourceProvider.getItemAt(StringRes.D4)
    private val signOutTitleRes = resourceProvider.getItemAt(StringRes.E4)

    /**
     * These getters read value on every access, so each createState call uses the text the
     * provider holds at that moment.
     */
    private val unitPinCode get() = unitPinCodeRes2.value
    private val referralTitle get() = appInfoTitleRes.value
    private val restartTitle get() = restartTitleRes2.value
    private val networkTitle get() = networkTitleRes2.value
    private val createRuleTitle get() = createRuleTitleRes.value
    private val screenTimeRulesTitle get() = screenTimeRulesTitleRes2.value
    private val signOutTitle get() = signOutTitleRes.value
    private val speedTestTitle get() = speedTestTitleRes.value
    private val unitInfoTitle get() = unitInfoTitleRes.value
    private val wifiNetworkTitle get() = wifiNetworkTitleRes.value
    private val advancedTitle get() = advancedTitleRes.value
    private val appInfoTitle get() = appInfoTitleRes2.value
    private val personalizeTitle get() = personalizeTitleRes.value
    private val displaySettingsTitle get() = displaySettingsTitleRes.value
    private val factoryResetTitle get() = factoryResetTitleRes.value
    private val accountTitle get() = accountTitleRes.value
    private val optionsTitle get() = optionsTitleRes.value
    private val screenTimeTitle get() = screenTimeTitleRes.value

    private val arrowheadName get() = restartTitleRes.value
    private val gatewayName get() = networkTitleRes.value
    private val defaultName get() = defaultNameRes.value
    private val tomahawkName get() = referralTitleRes.value
    private val totemName get() = unitPinCodeRes.value
    private val thirdPartyTitle get() = thirdPartyTitleRes.value
    private val routerSettingsTitle get() = routerTitleRes.value
    private val unitSubtitle get() = unitSubtitleRes.value

    /**
     * Icon ids passed to the SettingsBuilder groups; defaultIcon serves both the fallback unit
     * icon and the third-party group.
     */
    private val totemIcon = CardConstants.m0
    private val tomahawkIcon = CardConstants.k0
    private val arrowheadIcon = CardConstants.l0
    private val defaultIcon = CardConstants.n0

    /**
     * Computes every flag from the same unit state before building, so the DSL block only branches
     * on booleans. For example, a UnitState.Totem yields the account section (when a user is
     * present), the router section, a unit section with info, personalize-free pin code and
     * restart cells, the screen time section, and options.
     */
    suspend fun createState(model: SettingsInfoWrapper): SettingsModel {
        val unit = model.unitState.toUnitType()
        val thirdParty = model.unitState as? UnitState.ThirdPartyRouter
        val totem = model.unitState is UnitState.Totem
        val arrowhead = model.unitState is UnitState.Arrowhead
        val tomahawk = model.unitState is UnitState.Tomahawk

        // Product line is checked first; only a third-party router whose equipment passes
        // isEx3510OrDx4510 gets gatewayName, and every other case falls back to defaultName.
        val unitName = when {
            unit == ProductLine.TOTEM -> totemName
            unit == ProductLine.TOMAHAWK -> tomahawkName
            unit == ProductLine.ARROWHEAD -> arrowheadName
            thirdParty?.let { it.equipment.isEx3510OrDx4510() } == true -> gatewayName
            else -> defaultName
        }
        // Lazies.isTrue is given a value that is null when there is no user, and in that case
        // networkTitle is chosen.
        val userDescription = if (Lazies.isTrue(model.user?.internetUser)) {
            unitSubtitle
        } else {
            networkTitle
        }

        // Order matters: a Tomahawk depends only on hasLinkedTomahawk. An MX5500 shows only while
        // third-party Wi-Fi is not hidden. Any non-third-party state except UnitState.None shows,
        // so None gives false.
        val showRouterSettings = when {
            tomahawk -> model.hasLinkedTomahawk
            thirdParty?.let { it.equipment.isEx3510OrDx4510() } == true -> true
            thirdParty?.let { it.equipment.isMx5500() } == true &&
                !accountSettings.isThirdPartyWifiHidden() -> true
            thirdParty == null && model.unitState !is UnitState.None -> true
            else -> false
        }

        // Native units always show the section. The false branch also matches when thirdParty is
        // null, because both safe calls yield null. For example, UnitState.None gives unit null,
        // the first check is not true, the second is not true, the MX5500 check is not true, so
        // the result is false.
        val showUnitConfig = when {
            totem || tomahawk || arrowhead -> true
            thirdParty?.unit == null &&
                thirdParty?.let { it.equipment.isEx3510OrDx4510() } != true &&
                (thirdParty?.let { it.equipment.isMx5500() } != true ||
                    accountSettings.isThirdPartyWifiHidden()) -> false
            else -> true
        }

        // Uses exactly the same conditions as showUnitConfig, so whenever the unit section is
        // built its info cell is present.
        val showUnitInfo = when {
            totem || tomahawk || arrowhead -> true
            thirdParty?.unit == null &&
                thirdParty?.let { it.equipment.isEx3510OrDx4510() } != true &&
                (thirdParty?.let { it.equipment.isMx5500() } != true ||
                    accountSettings.isThirdPartyWifiHidden()) -> false
            else -> true
        }

        // Unlike the two flags above, this ignores thirdParty.unit. A Totem or Arrowhead falls
        // into the false branch, because thirdParty is null and both equipment checks come out not
        // true. Only Tomahawk, EX3510/DX4510, or an MX5500 with visible Wi-Fi reach true.
        val showSpeedTest = when {
            tomahawk || unit == ProductLine.TOMAHAWK -> true
            thirdParty?.let { it.equipment.isEx3510OrDx4510() } != true &&
                (thirdParty?.let { it.equipment.isMx5500() } != true ||
                    accountSettings.isThirdPartyWifiHidden()) -> false
            else -> true
        }

        // Totem and Arrowhead always allow restart; Tomahawk only when the connection scope is
        // LOCAL; third-party and other lines never do.
        val showUnitRestart = when {
            unit == ProductLine.TOTEM -> true
            unit == ProductLine.TOMAHAWK -> model.networkSource == ConnectionScope.LOCAL
            unit == ProductLine.ARROWHEAD -> true
            else -> false
        }

        // The third-party advanced entry appears only for a third-party router that is neither of
        // the two recognised equipment models, and only over a LOCAL connection.
        val showThirdPartyEntry = when {
            thirdParty?.let { it.equipment.isEx3510OrDx4510() } == true -> false
            thirdParty?.let { it.equipment.isMx5500() } == true -> false
            model.networkSource != ConnectionScope.LOCAL -> false
            else -> thirdParty != null
        }

        // Chooses the unit group's icon by product line; third-party and any other line get
        // defaultIcon.
        val iconResId = when (unit) {
            ProductLine.TOTEM -> totemIcon
            ProductLine.ARROWHEAD -> tomahawkIcon
            ProductLine.TOMAHAWK -> arrowheadIcon
            else -> defaultIcon
        }

        // Section calls run in this order, which sets their order on screen.
        val items = SettingsDsl.build {
            // A present user whose displayName is null still gets the section, with an empty name.
            if (model.user != null) {
                addAccountSection(model.user?.displayName() ?: "", userDescription)
            }
            if (showRouterSettings) {
                addRouterSection(model.routerSettings)
            }
            if (showUnitConfig) {
                // Arguments are positional against nine booleans: showSerial and showVersion both
                // receive arrowhead, showPinCode receives totem, and showReset needs an Arrowhead
                // on a LOCAL connection.
                addUnitSection(
                    unitName, iconResId,
                    showUnitInfo, arrowhead,
                    arrowhead, totem,
                    showSpeedTest, showUnitRestart,
                    arrowhead && model.networkSource == ConnectionScope.LOCAL
                )
            }
            if (showThirdPartyEntry) {
                addThirdPartySection()
            }
            if (totem) {
                addScreenTimeSection()
            }
            // Options has no condition, so the list is never empty.
            addOptionsSection()
        }
        // Every user-derived field is null when there is no user, and timezone is null when
        // routerSettings is missing.
        return SettingsModel(
            model.routerSettings?.timezone,
            Lazies.isTrue(model.user?.internetUser),
            model.user?.billingName(),
            model.user?.referralCode,
            items
        )
    }

    /**
     * Both ItemFinder lookups pass straight through to the resource provider.
     */
    override fun getItemAt(i: Int) = resourceProvider.getItemAt(i)
    override fun findItem(i: Int) = resourceProvider.findItem(i)

    private fun SettingsBuilder.addAccountSection(name: String, description: String) {
        group(accountTitle, CardConstants.h0) {
            buildAccountGroup(name, description)
        }
    }

    /**
     * Receives routerSettings as nullable; buildWifiGroup still adds its cell when it is null.
     */
    private fun SettingsBuilder.addRouterSection(routerSettings: RouterSettings?) {
        group(routerSettingsTitle, CardConstants.o0) {
            buildWifiGroup(routerSettings)
        }
    }

    private fun SettingsBuilder.addUnitSection(
        name: String, iconResId: Int,
        showName: Boolean, showSerial: Boolean, showVersion: Boolean,
        showPinCode: Boolean, showSpeedTest: Boolean, showRestart: Boolean, showReset: Boolean
    ) {
        // The group title is the unit name chosen in createState, not a fixed label.
        group(name, iconResId) {
            buildUnitGroup(showName, showSerial, showVersion, showPinCode, showSpeedTest, showRestart, showReset)
        }
    }

    private fun SettingsBuilder.addThirdPartySection() {
        group(thirdPartyTitle, defaultIcon) {
            buildThirdPartyGroup()
        }
    }

    private fun SettingsBuilder.addScreenTimeSection() {
        group(screenTimeTitle, CardConstants.j0) {
            buildScreenTimeGroup()
        }
    }

    private fun SettingsBuilder.addOptionsSection() {
        group(optionsTitle, CardConstants.i0) {
            buildOptionsGroup()
        }
    }

    private fun GroupBuilder.buildAccountGroup(name: String, description: String) {
        add(SettingsCellViewModel(name, description, type = SettingsType.ACCOUNT_PROFILE))
    }

    private fun GroupBuilder.buildWifiGroup(routerSettings: RouterSettings?) {
        val primary = routerSettings?.wifi?.primaryNetwork
        // Takes the SSID of the first band that has one
        val ssid = primary?.dualBand?.ssid
            ?: primary?.artificialDualBand?.ssid
            ?: primary?.dual24Band?.ssid
        // Every step is a safe call, so a missing wifi or primary network leaves ssid null and the
        // cell is added with no end text.
        add(SettingsCellViewModel(wifiNetworkTitle, endText = ssid, type = SettingsType.WIFI_NETWORK))
    }

    /**
     * Cells are added in a fixed order, each gated by its flag.
     */
    private fun GroupBuilder.buildUnitGroup(
        showName: Boolean,
        showSerial: Boolean,
        showVersion: Boolean,
        showPinCode: Boolean,
        showSpeedTest: Boolean,
        showRestart: Boolean,
        showReset: Boolean
    ) {
        if (showName) {
            add(SettingsCellViewModel(unitInfoTitle, type = SettingsType.UNIT_INFO))
        }
        if (showSerial) {
            add(SettingsCellViewModel(personalizeTitle, type = SettingsType.UNIT_PERSONALIZE))
        }
        if (showVersion) {
            add(SettingsCellViewModel(displaySettingsTitle, type = SettingsType.UNIT_DISPLAY_SETTINGS))
        }
        if (showPinCode) {
            add(SettingsCellViewModel(unitPinCode, type = SettingsType.UNIT_PIN_CODE))
        }
        if (showSpeedTest) {
            add(SettingsCellViewModel(speedTestTitle, type = SettingsType.UNIT_SPEEDTEST))
        }
        // The advanced cell has no flag and is in every unit section.
        add(SettingsCellViewModel(advancedTitle, type = SettingsType.UNIT_ADVANCED))
        // Restart, factory reset, create rule and sign out share the Defaults.f title appearance;
        // the other cells keep the default.
        if (showRestart) {
            add(SettingsCellViewModel(restartTitle, titleTextAppearanceResId = Defaults.f, type = SettingsType.UNIT_RESTART))
        }
        if (showReset) {
            add(SettingsCellViewModel(factoryResetTitle, titleTextAppearanceResId = Defaults.f, type = SettingsType.UNIT_FACTORY_RESET))
        }
    }

    private fun GroupBuilder.buildThirdPartyGroup() {
        add(SettingsCellViewModel(advancedTitle, type = SettingsType.THIRD_PARTY_ROUTER_ADVANCED))
    }

    /**
     * Built only for a Totem, as gated in createState.
     */
    private fun GroupBuilder.buildScreenTimeGroup() {
        add(SettingsCellViewModel(screenTimeRulesTitle, type = SettingsType.SCREENTIME_RULES))
        add(SettingsCellViewModel(createRuleTitle, titleTextAppearanceResId = Defaults.f, type = SettingsType.SCREENTIME_CREATE_RULE))
    }

    /**
     * The three option cells are added unconditionally in this order.
     */
    private fun GroupBuilder.buildOptionsGroup() {
        add(SettingsCellViewModel(referralTitle, type = SettingsType.OPTIONS_REFERRAL))
        add(SettingsCellViewModel(appInfoTitle, type = SettingsType.OPTIONS_APP_INFO))
        add(
            SettingsCellViewModel(
                signOutTitle,
                titleTextAppearanceResId = Defaults.f,
                type = SettingsType.OPTIONS_SIGN_OUT
            )
        )
    }
}
