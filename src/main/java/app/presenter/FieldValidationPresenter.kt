/*
 * Validates a string field off the main thread and mirrors the field's validity in an optional
 * progress view. Subclasses supply isFieldValid. notifyView runs after each action and each field
 * update, hiding progress when the field is valid and showing it otherwise.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.logging.GlobalLogger
import app.validation.ValidationResult
import app.view.ProgressView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FieldValidationPresenter(
    dispatchers: Dispatchers,
    private val view: ProgressView? = null,
    private val firstAction: (() -> Unit)? = null,
    private val secondAction: (() -> Unit)? = null
) : ScopedPresenter(dispatchers) {
    protected fun onAction(f: () -> Unit) {
        f()
        notifyView()
    }

    protected abstract fun isFieldValid(): Boolean

    protected fun notifyView() {
        if (isFieldValid()) view?.hideProgress() else view?.showProgress()
    }

    protected fun <T : String> T.validateField(
        onValidate: suspend (T) -> ValidationResult,
        onUpdate: suspend (T) -> Unit,
        onResult: suspend (ValidationResult) -> Unit
    ) {
        // Errors from any step are logged with the field value and the concrete subclass name.
        launch(CoroutineExceptionHandler { _, throwable ->
            GlobalLogger.error(
                "Error validating field = $this for ${this@FieldValidationPresenter::class.simpleName} class.",
                throwable
            )
        }) {
            // The update and notifyView run on main before validation, so progress reflects the
            // field before this result; onValidate then runs on the default dispatcher and
            // onResult back on main.
            withContext(getDispatchers().mainDispatcher()) { onUpdate(this@validateField); notifyView() }
            val result = withContext(getDispatchers().defaultDispatcher()) { onValidate(this@validateField) }
            withContext(getDispatchers().mainDispatcher()) { onResult(result) }
        }
    }
}
