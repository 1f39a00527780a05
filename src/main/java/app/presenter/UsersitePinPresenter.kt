/*
 * Loads the Usersite PIN and lets the user save a new one through a pager view. fetchPin maps each
 * synced Usersite on the default dispatcher. It then opens the prompt when no code is set, or
 * shows the existing code. actionAllowed is set by the prompt and cleared when a code is shown. It
 * gates both isFieldValid and submitPinCode.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.PinCodeNavigator
import app.logging.GlobalLogger
import app.res.R
import app.router.SecurityCodeSender
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.UsersiteMapper
import app.view.PagerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import tomahawk.router.UsersiteSyncController

class UsersitePinPresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val navigator: PinCodeNavigator,
    private val view: PagerView,
    private val mapper: UsersiteMapper,
    private val getUsersite: UsersiteSyncController,
    private val updatePinCode: SecurityCodeSender
) : FieldValidationPresenter(
    dispatchers,
    null,
    firstAction = navigator::goBack,
    secondAction = navigator::finish
), ItemFinder by resourceProvider {

    private val actionTitle by getItemAt(R.string.pin_code_new)
    private val actionHint by getItemAt(R.string.pin_code_hint_27)
    private val buttonText by getItemAt(R.string.title_save)
    /**
     * True only while the PIN prompt is showing; isFieldValid reports it and submitPinCode
     * requires it.
     */
    private var actionAllowed = false

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.onStop()
    }

    override fun isFieldValid() = actionAllowed

    fun showPinPrompt() {
        actionAllowed = true
        view.hidePager()
        view.showPagerTitle(actionTitle)
    }

    private fun submitPin(pin: String, buttonText: String) {
        actionAllowed = false
        view.showPager()
        view.showPagerDetails(buttonText, pin)
    }

    fun fetchPin() {
        getUsersite.observeSync().map {
            mapper.toUsersiteEntity(it)
        }.flowOn(getDispatchers().defaultDispatcher).onEach { value ->
            val pin = value.code
            if (pin.isNullOrBlank()) {
                showPinPrompt()
            } else {
                // An existing code is shown with the hint text, whereas after a successful update
                // the save title is used instead.
                submitPin(pin, actionHint)
            }
        }.catch {
            GlobalLogger.shared.error("Error retrieving Usersite PIN.", it)
            // The failure completes the flow, so no later sync is observed until fetchPin is
            // called again.
            view.showSnackbar(null)
        }.launchIn(this)
    }

    fun submitPinCode(pinCode: String) {
        // Only a complete four-character PIN is submitted, and only while the prompt is active
        if (!actionAllowed || pinCode.length != 4) return

        launch(CoroutineExceptionHandler { _, error ->
            GlobalLogger.shared.error("Error updating Usersite PIN.", error)
            // Here the update failed, so submitPin never ran and actionAllowed stays true, which
            // lets the user retry.
            navigator.onStop()
            view.showSnackbar(null)
        }) {
            // The navigator starts before the update is sent and stops once it ends, either way.
            navigator.onStart()
            // Only the update call moves to the default dispatcher; the navigator and view calls
            // stay in the presenter's own context.
            withContext(getDispatchers().defaultDispatcher) {
                updatePinCode.updateSecurityCode(pinCode)
            }
            navigator.onStop()
            submitPin(pinCode, buttonText)
        }
    }

    companion object
}
