/*
 * Drives a screen for editing a unit's LAN IP, subnet mask and DHCP pool range. loadModel streams
 * the stored constraint into the view and sets savedModel and dhcpModel to it. runValidator checks
 * the typed values off the main thread, then on the main dispatcher stores the result, copies
 * valid values into dhcpModel and maps each field's result onto its own view slot. isFieldValid
 * compares the two models, and observeChanges pushes dhcpModel to the unit and moves savedModel up
 * to it on success. loadModel must deliver a model first, since a null dhcpModel makes
 * observeChanges do nothing and leaves runValidator's copy null.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.LanNavigator
import app.logging.GlobalLogger
import app.markers.DhcpPoolError
import app.network.address.IpAddress
import app.network.address.parseIpAddress as parseIp
import app.network.model.DhcpConstraint
import app.network.validation.DhcpServerValidator
import app.network.validation.DhcpServerValidator.SettingKey as KEY
import app.res.StringRes
import app.router.DhcpDetailsFlowProvider
import app.router.LanDhcpUpdater
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.unit.issues.AccountRegionProvider
import app.extensions.orFalse
import app.validation.ValidationResult
import app.validation.isValid
import app.view.ShareDialogView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The loading callbacks given to the base class call the navigator, and ItemFinder is delegated to
 * resourceProvider, so getItemAt below resolves through it.
 */
class LanDhcpPresenter constructor(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val navigator: LanNavigator,
    private val view: ShareDialogView,
    private val validator: DhcpServerValidator,
    private val getDhcpConstraint: DhcpDetailsFlowProvider,
    private val updateLanAndDhcp: LanDhcpUpdater,
    private val getUnitType: AccountRegionProvider,
) : FieldValidationPresenter(
    dispatchers = dispatchers,
    view = view,
    firstAction = { navigator.showLoading() },
    secondAction = { navigator.hideLoading() }
), ItemFinder by resourceProvider {

    private fun lazyString(id: Int) = getItemAt(id)

    // Returns a callable formatter, used as unitTypeText(args) in applyPoolEnd.
    private fun stringFormatter(id: Int) = resourceProvider.formattedString(id)

    // The model known to be on the unit; it is set on load and after a successful update.
    private var savedModel: DhcpConstraint? = null
    // Working copy; it takes edited values only when a validation passes.
    private var dhcpModel: DhcpConstraint? = null
    // Stays null until the first validation, which keeps isFieldValid false.
    private var validationMap: Map<KEY, ValidationResult>? = null

    // A key missing from the map gives null, which falls to each else branch and clears that
    // field's message.
    private fun applyValidationResults(map: Map<KEY, ValidationResult>) {
        applyLanIp(map[KEY.LAN_IP])
        applySubnetMask(map[KEY.SUBNET_MASK])
        applyPoolStart(map[KEY.POOL_START_IP])
        applyPoolEnd(map[KEY.POOL_END_IP])
    }

    private val lanIpHintText by lazyString(StringRes.lanIpHintText)

    private val lanIpText by lazyString(StringRes.lanIpText)

    private val subnetMaskHintText by lazyString(StringRes.subnetMaskHintText)

    private val subnetMaskText by lazyString(StringRes.subnetMaskText)

    private val poolStartHintText by lazyString(StringRes.poolStartHintText)

    private val poolStartText by lazyString(StringRes.poolStartText)

    private val poolEndHintText by lazyString(StringRes.poolEndHintText)

    private val poolEndText by lazyString(StringRes.poolEndText)

    private val gatewayHintText by lazyString(StringRes.gatewayHintText)

    // Formats the message with the conflicting broadcast address.
    private val unitTypeText = stringFormatter(StringRes.overlapsBroadcastIpText)

    // LAN IP results go to showShareText. Nested maps to subnetMaskHintText here and in the other
    // three apply functions.
    private fun applyLanIp(result: ValidationResult?) = when (result) {
        DhcpPoolError.Nested -> view.showShareText(subnetMaskHintText)
        DhcpPoolError.Wrapped -> view.showShareText(lanIpText)
        else -> view.showShareText(null)
    }

    // Subnet mask results go to showShareError.
    private fun applySubnetMask(result: ValidationResult?) = when (result) {
        DhcpPoolError.Nested -> view.showShareError(subnetMaskHintText)
        DhcpPoolError.Starved -> view.showShareError(lanIpHintText)
        DhcpPoolError.Orphaned -> view.showShareError(subnetMaskText)
        else -> view.showShareError(null)
    }

    // Pool end results go to showShareTitle. The broadcast case is matched with is because it
    // carries the broadcastIp that fills the formatted text.
    private fun applyPoolEnd(result: ValidationResult?) = when (result) {
        DhcpPoolError.Nested -> view.showShareTitle(subnetMaskHintText)
        is DhcpPoolError.DhcpPoolOverlapsBroadcastIp -> view.showShareTitle(unitTypeText(result.broadcastIp.asString()))
        DhcpPoolError.Duplicated -> view.showShareTitle(gatewayHintText)
        DhcpPoolError.Unreachable -> view.showShareTitle(poolStartHintText)
        DhcpPoolError.Misaligned -> view.showShareTitle(poolEndText)
        DhcpPoolError.Conflicting -> view.showShareTitle(poolEndHintText)
        else -> view.showShareTitle(null)
    }

    // Pool start results go to showShareImage.
    private fun applyPoolStart(result: ValidationResult?) = when (result) {
        DhcpPoolError.Nested -> view.showShareImage(subnetMaskHintText)
        DhcpPoolError.Duplicated -> view.showShareImage(gatewayHintText)
        DhcpPoolError.Overlapping -> view.showShareImage(poolStartText)
        else -> view.showShareImage(null)
    }

    fun loadModel() {
        // distinctUntilChanged drops repeated equal models, so a repeat does not overwrite edits
        // in dhcpModel. flowOn moves only the upstream work to the default dispatcher, while
        // onEach runs in the presenter's scope.
        getDhcpConstraint.createDhcpDetailsFlow()
            .distinctUntilChanged()
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { model ->
                with(view) {
                    showRebootSnackbar(null, null, null, null, null, null, null)
                    // Both fields get the same instance, so isFieldValid is false until a valid
                    // edit makes a differing copy.
                    savedModel = model
                    dhcpModel = model

                    showShareDetails(
                        model.routerIp?.asString(),
                        model.subnetMask,
                        model.dhcpPoolStart?.asString(),
                        model.dhcpPoolEnd?.asString()
                    )
                }
            }
            .catch { e ->
                GlobalLogger.logError("Error retrieving DhcpModel on Usersite.", e)

                // After catch the flow ends, so a failed load is not retried here.
                view.showSnackbar(null)
            }
            .launchIn(this)
    }

    // Sends the edited model to the unit and marks it as saved once done.
    fun observeChanges() {
        // The snapshot fixes what is sent and what becomes savedModel, even if a validation
        // replaces dhcpModel during the update.
        val model = dhcpModel
        if (model != null) {
            // Failures from the update are routed to UpdateErrorHandler, which logs, hides the
            // loading dialog and shows the snackbars in place of the success path below.
            launch(UpdateErrorHandler(request = CoroutineExceptionHandler, presenter = this)) {
                navigator.showLoading()

                withContext(getDispatchers().defaultDispatcher()) {
                    // Precondition: all four fields must be non-null. Otherwise the !! throws and
                    // the handler path runs instead of the block below.
                    updateLanAndDhcp.updateLanAndDhcp(
                        getUnitType.getAccountRegion(),
                        model.routerIp!!,
                        model.subnetMask!!,
                        model.dhcpPoolStart!!,
                        model.dhcpPoolEnd!!
                    )
                }

                onAction {
                    // If a newer valid edit replaced dhcpModel meanwhile, savedModel still differs
                    // from it, so isFieldValid can stay true.
                    savedModel = model
                    navigator.hideLoading()
                    view.showRebootSnackbar(null, null, null, null, null, null, null)
                }
            }
        }
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        // Hides the navigator's loading dialog as well as whatever the base class does.
        navigator.hideLoading()
    }

    suspend fun runValidator(
        lanIp: String,
        subnetMask: String,
        poolStart: String,
        poolEnd: String,
    ) {
        val map = withContext(getDispatchers().defaultDispatcher()) {
            // Only IpAddress reservations are passed; other entries are dropped, and a null model
            // gives an empty list.
            validator.validate(
                getUnitType.getAccountRegion(),
                lanIp,
                subnetMask,
                poolStart,
                poolEnd,
                dhcpModel?.reservations.orEmpty().filterIsInstance<IpAddress>()
            )
        }

        withContext(getDispatchers().mainDispatcher()) {
            onAction {
                validationMap = map
                // An invalid result leaves dhcpModel at its last valid values, but the stored
                // invalid map still makes isFieldValid false.
                if (map.isValid) {
                    dhcpModel = dhcpModel?.copy(
                        routerIp = lanIp.parseIp(),
                        subnetMask = subnetMask,
                        dhcpPoolStart = poolStart.parseIp(),
                        dhcpPoolEnd = poolEnd.parseIp()
                    )
                }
            }

            // Runs on both outcomes, so fields that now pass have their messages cleared.
            applyValidationResults(map)
        }
    }

    // `and` evaluates both sides and orFalse turns a null map into false. Re-entering the loaded
    // values gives a copy equal to savedModel, so the result is false even when valid.
    override fun isFieldValid(): Boolean = (savedModel != dhcpModel) and validationMap?.isValid.orFalse()

    // Given the CoroutineExceptionHandler key at launch, so the coroutine uses this element as its
    // exception handler.
    private class UpdateErrorHandler(
        request: CoroutineContext.Key<*>,
        private val presenter: LanDhcpPresenter,
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key = request) {

        // Clears the reboot snackbar before showing the error snackbar, mirroring the success
        // path's cleanup.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.logError("Error updating DhcpModel on Usersite.", exception)

            presenter.run {
                navigator.hideLoading()

                with(view) {
                    showRebootSnackbar(null, null, null, null, null, null, null)
                    showSnackbar(null)
                }
            }
        }
    }
}
