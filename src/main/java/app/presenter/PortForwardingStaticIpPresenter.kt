/*
 * Validates a static IP typed for port forwarding against the router's DHCP settings. loadUserSite
 * collects the settings into userSite, and checkStaticIp does nothing until a first value has
 * arrived. A check runs the validator on the default dispatcher, then on the main dispatcher
 * stores the result and the IP and shows a matching notice. openValidIp and isFieldValid read the
 * state left by the most recent check. openValidIp hands the last accepted IP to the navigator.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.PortForwardingNavigator
import app.logging.GlobalLogger
import app.network.model.StaticIpConstraint
import app.network.validation.DhcpReservationIpValidator
import app.markers.PoolGatewayError
import app.res.StringRes
import app.router.DhcpConfigFlow
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.validation.ValidationResult
import app.view.ScreenWithNotice
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PortForwardingStaticIpPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: ScreenWithNotice,
    private val navigator: PortForwardingNavigator,
    private val getStaticIpConstraintsUseCase: DhcpConfigFlow,
    private val portForwardingStaticIpValidator: DhcpReservationIpValidator,
) : FieldValidationPresenter(
    dispatchers,
    view
), ItemFinder by resourceProvider {
    /**
     * Label sources are looked up once at construction and read through value when a notice is
     * shown.
     */
    private val ipLabelState = getItemAt(StringRes.staticIpBlankError)

    private val gatewayLabelState = getItemAt(StringRes.staticIpUnknownError)

    /**
     * Builds the range message from two arguments, the pool start and the pool end.
     */
    private val formatRangeFunction = resourceProvider.formattedStrings(
        StringRes.staticIpPoolRangeError
    )

    /**
     * Stays null until the settings flow first emits.
     */
    private var userSite: StaticIpConstraint? = null

    /**
     * Holds the IP only when the latest check passed; an invalid result resets it to null.
     */
    private var validIp: String? = null

    private var validationResult: ValidationResult? = null

    fun loadUserSite() {
        getStaticIpConstraintsUseCase.dhcpConfigFlow()
            .distinctUntilChanged()
            .flowOn(getDispatchers().defaultDispatcher)
            .onEach {
                userSite = it
            }
            .catch {
                GlobalLogger.e("Error retrieving Usersite.", it)
                // Errors from the settings flow are logged, then shown to the user with a
                // snackbar.
                view.showSnackbar(null)
            }.launchIn(this)
    }

    /**
     * Returns null and does not navigate when no valid IP is held.
     */
    fun openValidIp() = validIp?.let(navigator::finishWithStaticIp)

    suspend fun checkStaticIp(ip: String) {
        // Without router settings the check returns early, leaving the earlier result and notice
        // in place.
        val site = userSite ?: return
        val result = withContext(getDispatchers().defaultDispatcher) {
            portForwardingStaticIpValidator.validate(
                ip,
                site.routerIpAddress,
                site.subnetMask,
                site.dhcpPoolStart,
                site.dhcpPoolEnd,
            )
        }

        withContext(getDispatchers().mainDispatcher) {
            onAction {
                validationResult = result
                validIp = ip.takeIf { result.isValid }
            }
            view.showNotice(
                when (result) {
                    PoolGatewayError.Blank -> readIpLabel()
                    PoolGatewayError.Unknown -> readGatewayLabel()
                    PoolGatewayError.Invalid ->
                        formatRangeFunction(
                            arrayOf<Any>(
                                site.dhcpPoolStart.asString(),
                                site.dhcpPoolEnd.asString(),
                            )
                        )
                    else -> null
                }
            )
        }
    }

    /**
     * Both the stored IP and the stored result must agree before the field counts as valid.
     */
    override fun isFieldValid(): Boolean = validIp != null && validationResult?.isValid == true

    private fun readIpLabel(): String {
        return ipLabelState.value
    }

    private fun readGatewayLabel(): String {
        return gatewayLabelState.value
    }
}
