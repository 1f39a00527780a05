/*
 * Validates two DNS server entries and shows the outcome in a search view. validate first shows
 * the entered servers and sets search availability, then validateSuspend gets per-slot results
 * from the validator and stores them. On the main dispatcher, slot one then drives the hint and
 * slot two the error text, and isValid reads the last stored results.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.logging.GlobalLogger
import app.network.validation.DnsServersValidator
import app.network.validation.DnsServersValidator.DnsServerSlot.SERVER_ONE
import app.network.validation.DnsServersValidator.DnsServerSlot.SERVER_TWO
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.validation.ValidationResult
import app.validation.ValidationUtils
import app.markers.PoolSubnetError.Bound
import app.markers.PoolSubnetError.Unbound
import app.view.SearchView
import kotlinx.coroutines.withContext

class DnsSettingsPresenter(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: SearchView,
    private val validator: DnsServersValidator
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {

    private val failureText: String by getItemAt(StringRes.validationFailed)
    private val successText: String by getItemAt(StringRes.validationSucceeded)
    /**
     * Stays empty until a validation succeeds and is left unchanged when the validator throws, so
     * isValid reports on the last good run.
     */
    private var validationResults: Map<DnsServersValidator.DnsServerSlot, ValidationResult> = emptyMap()

    suspend fun validateSuspend(enabled: Boolean, serverOne: String, serverTwo: String) {
        try {
            // The validator runs on the caller's context; only the view updates below are switched
            // to the main dispatcher.
            validationResults = validator.validateDnsServers(enabled, serverOne, serverTwo)
            withContext(dispatchers.mainDispatcher) {
                updateViews()
                view.setSearchEnabled(!enabled)
            }
        } catch (e: Throwable) {
            // Any failure from the validator or the view updates is logged with all three inputs
            // and not rethrown, so the view keeps its earlier state.
            GlobalLogger.error(
                "Error performing DNS Settings Validation with fields: static = $enabled, serverOne = $serverOne, serverTwo = $serverTwo",
                e
            )
        }
    }

    suspend fun validate(enabled: Boolean, serverOne: String, serverTwo: String) {
        view.showSearchResult(serverOne, serverTwo)
        // Search is disabled while the flag is on, e.g. enabled = true gives
        // setSearchEnabled(false); the same value is set again after validation.
        view.setSearchEnabled(!enabled)
        validateSuspend(enabled, serverOne, serverTwo)
    }

    fun isValid(): Boolean =
        ValidationUtils.allValid(validationResults)

    private fun updateViews() {
        // A Bound result shows the success text and Unbound the failure text, while any other or
        // missing result passes null.
        view.showSearchHint(
            when (validationResults[SERVER_ONE]) {
                is Bound -> successText
                is Unbound -> failureText
                else -> null
            }
        )
        view.showSearchError(
            when (validationResults[SERVER_TWO]) {
                is Bound -> successText
                is Unbound -> failureText
                else -> null
            }
        )
    }
}
