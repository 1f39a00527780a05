/*
 * Builds a list for a toggleable view from a stream of devices. On each emission it records
 * whether the devices hold 32 or more forwarding items in total and sorts the devices by a
 * collator key. It then flattens each device into a header row followed by its items sorted by
 * port, and diffs the result into the adapter. After each diff the toggle is enabled only when the
 * new list is non-empty. The recorded flag later decides which rules screen onContinue opens, and
 * onLoadingFinished cancels the subscription.
 */
package app.presenter

import app.common.processDiffs
import app.coroutines.Dispatchers
import bg.model
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.flow.onErrorAction
import app.flow.sortedByCollator
import app.intent.Navigator4
import app.logging.GlobalLogger
import app.router.DeviceListProvider
import app.ui.mapper.OrbMapper
import app.ui.mapper.PortForwardingRuleMapper
import app.unit.issues.AccountRegionProvider
import app.view.ToggleableView
import app.viewmodel.BaseViewModel
import app.device2.ProductLine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PortForwardingPresenter(
	dispatchers: Dispatchers,
	private val view: ToggleableView,
	private val navigator: Navigator4,
	private val getUnitType: AccountRegionProvider,
	private val getPortForwardingRulesUseCase: DeviceListProvider,
	private val mapper: PortForwardingRuleMapper,
	private val headerMapper: OrbMapper,
	private val diffUtilProcessor: SortedListDiffCallback,
	private val updateAdapterCallback: AdapterCallback
) : ScopedPresenter(dispatchers) {

	private var updateJob: Job? = null

	private var hasManyRules: Boolean = false

	fun observeRules() {
		// Cancelling first keeps repeated calls from leaving two collectors updating the same
		// adapter.
		updateJob?.cancel()

		updateJob = getPortForwardingRulesUseCase.observeDevices()
			.onEach { rules ->
				hasManyRules = rules.sumOf { it.portForwardingItems.size } >= 32
			}
			.sortedByCollator {
				// The sort key falls back from model to MAC address to IP address whenever an
				// earlier value is null.
				it.deviceWrapper?.device?.model ?: it.macAddress ?: it.ipAddress
			}
			.map { rules ->
				// Each device is followed by its own rules, sorted by port
				val items = mutableListOf<BaseViewModel>()
				for (device in rules) {
					val wrappedRule = headerMapper.mapOrb(device)
					items.add(wrappedRule)
					val routerPortForwardingRules =
						device.portForwardingItems.sortedBy { it.port }
							.map { mapper.toPortForwardingRule(it) }
					items.addAll(routerPortForwardingRules)
				}
				items.toList()
			}
			.flowOn(getDispatchers().defaultDispatcher())
			.processDiffs(diffUtilProcessor, updateAdapterCallback, getDispatchers())
			.onEach {
				view.setToggleEnabled(diffUtilProcessor.newItems.isNotEmpty())
				view.showToggle()
			}
			.onErrorAction { view.showSnackbar(null) }
			.catch { GlobalLogger.shared.error("Error retrieving port forwarding rules.", it) }
			.launchIn(this)
	}

	fun onContinue() {
		when {
			// Until the first emission arrives, hasManyRules stays false, so the plain rules
			// screen opens.
			getUnitType.getAccountRegion() == ProductLine.TOMAHAWK && hasManyRules -> {
				navigator.navigateToTomahawkRules()
			}
			else -> {
				navigator.navigateToRules()
			}
		}
	}

	override fun onLoadingFinished() {
		super.onLoadingFinished()
		updateJob?.cancel()
	}

	companion object
}
