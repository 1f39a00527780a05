/*
 * Validates PPPoE credential input and shows the outcome on a share-style view. savePppoeSettings
 * first pushes the entered values and enabled state to the view, except for the TOMAHAWK product
 * line. It then runs the validator and stores the per-field result map in validationErrors. The
 * main-dispatcher rendering step and hasValidationErrors both read that map. Error strings are
 * looked up once at construction through the ItemFinder delegation to the resource provider.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.device2.ProductLine
import app.logging.GlobalLogger
import app.markers.PoolDnsError
import app.network.validation.CredentialsValidator
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.unit.issues.AccountRegionProvider
import app.view.ShareView
import kotlinx.coroutines.withContext
import app.validation.ValidationResult
import app.validation.ValidationUtils
import app.device3.UserSettings

class PppoeSettingsPresenter(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: ShareView,

    private val validator: CredentialsValidator,
    private val userSettings: UserSettings,
    private val getUnitType: AccountRegionProvider,
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {

    /**
     * Replaced as a whole on each validation that returns; if validate throws, the previous map is
     * kept.
     */
    private var validationErrors: Map<CredentialsValidator.CredentialsField, ValidationResult?> = emptyMap()

    /**
     * Looked up once when the presenter is built; the text is read through .value each time a
     * message is shown.
     */
    private val usernameMessage = getItemAt(StringRes.wan_pppoe_username_errormessage)
    private val passwordMessage = getItemAt(StringRes.wifi_changepw_length_error)

    private fun passwordMessage() = passwordMessage.value

    private fun usernameMessage() = usernameMessage.value

    /**
     * Only two error subtypes produce a message: Timed on the username and Exceeded on the
     * password. Any other result, including null or a missing key, passes null so the view clears
     * that message.
     */
    private fun applyValidationState() {
        view.showError(
            if (validationErrors[CredentialsValidator.CredentialsField.USERNAME] is PoolDnsError.Timed) {
                usernameMessage()
            } else {
                null
            },
        )
        view.showTitle(
            if (validationErrors[CredentialsValidator.CredentialsField.PASSWORD] is PoolDnsError.Exceeded) {
                passwordMessage()
            } else {
                null
            },
        )
    }

    private fun updateFieldsEnabled(view: ShareView, enabled: Boolean) {
        // The Kotlin `and` operator does not short-circuit, so isReadOnly is called even when
        // enabled is false; sharing is shown only for enabled and not read-only.
        if (enabled and !userSettings.isReadOnly()) {
            view.showShareSheet()
        } else {
            view.hideShare()
        }
    }

    fun hasValidationErrors(): Boolean {
        return ValidationUtils.hasErrors(validationErrors)
    }

    private suspend fun validatePppoeFields(enabled: Boolean, username: String?, password: String?) {
        try {
            // The validator runs on the caller's dispatcher; only the view updates below switch to
            // the main dispatcher.
            validationErrors = validator.validate(enabled, username, password)
            withContext(dispatchers.mainDispatcher) {
                applyValidationState()
                if (getUnitType.getAccountRegion() != ProductLine.TOMAHAWK) {
                    updateFieldsEnabled(view, enabled)
                }
            }
        } catch (throwable: Throwable) {
            // The password itself is never written to the log
            GlobalLogger.error(
                "Error performing Pppoe Settings Validation with fields: " +
                        "enabled = $enabled, username = $username, password = ***",
                throwable,
            )
        }
    }

    suspend fun savePppoeSettings(enabled: Boolean, username: String?, password: String?) {
        // For TOMAHAWK units the view is neither toggled nor filled here, but the validation step
        // still updates the error messages.
        if (getUnitType.getAccountRegion() != ProductLine.TOMAHAWK) {
            updateFieldsEnabled(view, enabled)
            view.showShareContent(username, password)
        }
        // Failures inside validation are logged and swallowed, so this call returns normally even
        // when the validator throws.
        validatePppoeFields(enabled, username, password)
    }
}
