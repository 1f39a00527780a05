/*
 * Drives a profile edit screen. loadProfile fetches the user on the default dispatcher, maps it to
 * an AccountModel, and stores it twice: once as the saved baseline and once as the working copy.
 * Each field callback validates the typed text, writes the formatted value into the working copy,
 * and shows either no message or a label chosen from the result. saveProfile sends the working
 * copy and makes it the new baseline only on success. isFieldValid compares the two copies, so
 * edits and saves do nothing until loadProfile has completed.
 */
package app.presenter

import app.cloud.GetUserUseCase
import app.cloud.UpdateUserUseCase
import app.connectivity.ConnectionResult
import app.coroutines.Dispatchers
import app.intent.LoadingNavigator
import app.logging.GlobalLogger
import app.markers.PoolServerError
import app.model3.AccountModel
import app.network.validation.AccountFormValidator
import app.normalize.InputFormatter
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.UserMapper
import app.validation.ValidationResult
import app.view.DetailView
import app.view.SnackbarView
import com.norrovex.quasar.api.model.cloud.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gives the base class lambdas that show and hide loading through the navigator, and forwards all
 * ItemFinder calls to resourceProvider.
 */
class EditProfilePresenter(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val navigator: LoadingNavigator,
    private val view: DetailView,
    private val mapper: UserMapper,
    private val formatter: InputFormatter,
    private val validator: AccountFormValidator,
    private val getUser: GetUserUseCase,
    private val updateUser: UpdateUserUseCase
) : FieldValidationPresenter(dispatchers,
    view,
    { navigator.showLoading() },
    { navigator.hideLoading() }),
    ItemFinder by resourceProvider {

    // Each label is delegated to resourceProvider by its StringRes key. saveLabel is the Failure
    // snackbar text, and phoneLabel, errorTitle and errorMessage are the username error messages.
    private val saveLabel: String by resourceProvider.getItemAt(StringRes.SAVE_LABEL)
    private val phoneLabel: String by resourceProvider.getItemAt(StringRes.PHONE_LABEL)
    private val errorTitle: String by resourceProvider.getItemAt(StringRes.ERROR_TITLE)
    private val errorMessage: String by resourceProvider.getItemAt(StringRes.ERROR_MESSAGE)

    private val nameLabel: String by resourceProvider.getItemAt(StringRes.NAME_LABEL)
    private val titleLabel: String by resourceProvider.getItemAt(StringRes.TITLE_LABEL)

    // savedProfile is the baseline from the last load or successful save, and currentProfile holds
    // the edits. Both stay null until loadProfile completes, so earlier edits are dropped by the
    // null-safe copy.
    private var savedProfile: AccountModel? = null
    private var currentProfile: AccountModel? = null

    fun loadProfile() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.shared.error("Error retrieving User.", throwable)
        }
        // A thrown fetch or a failed cast to User ends up in this handler, which only logs. Both
        // profiles and the view stay unchanged.
        launch(exceptionHandler) {
            val user = withContext(getDispatchers().defaultDispatcher()) { getUser.getUser() as User }
            val model = mapper.toUserEntity(user) as AccountModel
            // Both fields hold the same instance, so isFieldValid stays false until an edit
            // produces a differing copy.
            savedProfile = model
            currentProfile = model
            view.apply {
                showDetailError(model.name)
                showDetailFooter(model.username)
                showDetailSubtitle(model.email)
            }
        }
    }

    fun saveProfile() {
        // With no loaded profile, nothing is sent. The profile is captured here, before the update
        // starts.
        currentProfile?.let {
            // Hides loading here too, because a throw inside the update skips the hideLoading that
            // follows it.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                GlobalLogger.shared.error("Error updating User.", throwable)
                navigator.hideLoading()
                view.showSnackbar(null)
            }
            launch(exceptionHandler) {
                navigator.showLoading()
                val result = withContext(getDispatchers().defaultDispatcher()) { updateUser.updateUser(it.name, it.username, it.email) }
                navigator.hideLoading()
                // Only Success moves the baseline. After Failure, Error or any other result, the
                // form still counts as changed.
                when (result) {
                    is ConnectionResult.Success -> {
                        // The captured profile is what was sent, so edits made during the update
                        // stay unsaved.
                        savedProfile = it
                    }

                    is ConnectionResult.Failure -> {
                        view.showSnackbarWithOptions(saveLabel, SnackbarView.SnackbarDuration.LONG, null, null, null, null, null)
                    }

                    is ConnectionResult.Error -> {
                        view.showDetailImage(nameLabel)
                    }

                    else -> {
                        view.showSnackbar(null)
                    }
                }
            }
        }
    }

    fun onEmailChanged(email: String) {
        email.validateField(
            { validator.validateEmail(it) },
            { currentProfile = currentProfile?.copy(email = formatter.format(it)) },
            { view.showDetailImage(if (it == ValidationResult.Valid) null else nameLabel) })
    }

    fun onNameChanged(name: String) {
        // The name and username checks get the saved value as well as the typed one. The email
        // check gets only the typed one.
        name.validateField(
            { validator.validateNameFields(savedProfile?.name, it) },
            { currentProfile = currentProfile?.copy(name = formatter.format(it)) },
            { view.showDetailDescription(if (it == ValidationResult.Valid) null else titleLabel) })
    }

    fun onUsernameChanged(username: String) {
        username.validateField(
            { validator.validateUsernames(savedProfile?.username, it) },
            { currentProfile = currentProfile?.copy(username = formatter.format(it)) },
            {
                // Valid clears the message. PoolServerError.Dropped shows phoneLabel, Lagging
                // shows errorTitle, and any other result shows errorMessage.
                view.showDetailTitle(
                    if (it == ValidationResult.Valid) null else if (it == PoolServerError.Dropped) phoneLabel
                    else if (it == PoolServerError.Lagging) errorTitle else errorMessage
                )
            })
    }

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        navigator.hideLoading()
    }

    // Uses and rather than &&, so hasChanges always runs. For example, right after loading both
    // fields hold one instance, so the result is false whatever validation says.
    override fun isFieldValid(): Boolean = (savedProfile != currentProfile) and hasChanges()

    // True only when validateAccount accepts the saved and current username and name together with
    // the current email.
    private fun hasChanges(): Boolean =
        validator.validateAccount(
            savedProfile?.username,
            currentProfile?.username,
            savedProfile?.name,
            currentProfile?.name,
            currentProfile?.email
        ).isValid
}
