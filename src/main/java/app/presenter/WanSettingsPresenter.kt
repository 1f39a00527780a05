/*
 * Validates static-IP WAN input (address, subnet mask and gateway) and maps each field's result to
 * a message on a preference view. saveWanSettings first decides from the read-only flag whether
 * the preference is shown. Unless the product line is TOMAHAWK, it then pushes the values and the
 * enable and visibility state. Finally it calls validateWanFields, which stores the validator's
 * per-field map in validationErrors and renders it on the main dispatcher. hasValidationErrors
 * reads the same stored map, so it reflects the latest validation that completed.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.device2.ProductLine
import app.logging.GlobalLogger
import app.markers.PoolReservationError
import app.network.validation.StaticIpConfigValidator
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.unit.issues.AccountRegionProvider
import app.view.PreferenceView
import kotlinx.coroutines.withContext
import app.validation.ValidationResult
import app.validation.ValidationUtils
import app.device3.UserSettings

class WanSettingsPresenter(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: PreferenceView,

    private val validator: StaticIpConfigValidator,
    private val getUnitType: AccountRegionProvider,
    private val userSettings: UserSettings,
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {

    /**
     * Holds the latest validator output; if validate throws, the previous map stays in place.
     */
    private var validationErrors: Map<StaticIpConfigValidator.StaticIpField, ValidationResult?> = emptyMap()

    /**
     * All five strings are looked up once here; requiredMessage is shared by the IP address and
     * gateway branches.
     */
    private val requiredMessage = getItemAt(StringRes.common_text_field_validation_errors_generic)
    private val invalidSubnetMaskMessage = getItemAt(StringRes.set_wifi_invalid_subnet_mask)
    private val invalidIpAddressMessage = getItemAt(StringRes.set_wifi_invalid_ip_address)
    private val subnetMaskWarningMessage = getItemAt(StringRes.set_wifi_subnet_warning)
    private val gatewayWarningMessage = getItemAt(StringRes.set_wifi_gateway_warning)

    private fun gatewayWarningMessage() = gatewayWarningMessage.value

    private fun requiredMessage() = requiredMessage.value

    private fun invalidIpAddressMessage() = invalidIpAddressMessage.value

    private fun invalidSubnetMaskMessage() = invalidSubnetMaskMessage.value

    private fun subnetMaskWarningMessage() = subnetMaskWarningMessage.value

    private fun applyValidationState() {
        // Each field maps two error subtypes to different messages, and any other value, including
        // null, sends null so the view clears that field. For example, a Hollow result on the IP
        // address shows the invalid-IP text, while a Leaking result shows the generic text.
        val ipAddressError = when (validationErrors[StaticIpConfigValidator.StaticIpField.STATIC_IP_ADDRESS]) {
            is PoolReservationError.Hollow -> invalidIpAddressMessage()
            is PoolReservationError.Leaking -> requiredMessage()
            else -> null
        }
        view.showPreferenceSummary(ipAddressError)

        val gatewayError = when (validationErrors[StaticIpConfigValidator.StaticIpField.GATEWAY]) {
            is PoolReservationError.Clipped -> gatewayWarningMessage()
            is PoolReservationError.Bloated -> requiredMessage()
            else -> null
        }
        view.showPreferenceError(gatewayError)

        val subnetError = when (validationErrors[StaticIpConfigValidator.StaticIpField.SUBNET_MASK]) {
            is PoolReservationError.Misnamed -> subnetMaskWarningMessage()
            is PoolReservationError.Skewed -> invalidSubnetMaskMessage()
            else -> null
        }
        view.showPreference(subnetError)
    }

    private fun updateIpFieldsEnabled(preferenceView: PreferenceView, enabled: Boolean, visible: Boolean) {
        // The Kotlin `or` operator evaluates both sides, so isReadOnly is always called. With
        // visible=true and not read-only, setPreferenceEnabled is used; with visible=false or
        // read-only, setPreferenceChecked is used.
        if ((!visible or userSettings.isReadOnly())) {
            preferenceView.setPreferenceChecked(enabled)
        } else {
            preferenceView.setPreferenceEnabled(enabled)
        }
    }

    fun hasValidationErrors(): Boolean {
        return ValidationUtils.hasErrors(validationErrors)
    }


    private suspend fun validateWanFields(
        isStatic: Boolean,
        staticVisible: Boolean,
        ipAddress: String?,
        subnetMask: String?,
        gateway: String?,
    ) {
        try {
            validationErrors = validator.validate(isStatic, ipAddress, subnetMask, gateway)
            withContext(dispatchers.mainDispatcher) {
                applyValidationState()
                if (getUnitType.getAccountRegion() != ProductLine.TOMAHAWK) {
                    // Receives !isStatic, so the flag passed to the view is true only when static
                    // mode is off.
                    updateIpFieldsEnabled(view, !isStatic, staticVisible)
                    view.setPreferenceVisible(staticVisible)
                }
            }
        } catch (throwable: Throwable) {
            GlobalLogger.error(
                "Error performing WAN Settings Validation with fields: static = $isStatic, " +
                        "ipAddress = $ipAddress, subnetMask = $subnetMask, gateway = $gateway",
                throwable,
            )
        }
    }

    suspend fun saveWanSettings(
        staticVisible: Boolean,
        isStatic: Boolean,
        ipAddress: String?,
        subnetMask: String?,
        gateway: String?,
    ) {
        // Applied for every product line, unlike the block below.
        view.setPreferenceShown(!userSettings.isReadOnly())
        if (getUnitType.getAccountRegion() != ProductLine.TOMAHAWK) {
            view.showPreferenceDetails(ipAddress, subnetMask, gateway)
            // The same enable and visibility steps run again after validation, so the view ends
            // with these flags even if the validator's result changes the error display.
            updateIpFieldsEnabled(view, !isStatic, staticVisible)
            view.setPreferenceVisible(staticVisible)
        }
        // Exceptions from validation are logged with the entered values and not rethrown, so the
        // caller sees no failure.
        validateWanFields(isStatic, staticVisible, ipAddress, subnetMask, gateway)
    }
}
