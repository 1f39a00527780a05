package app.dialog

import android.os.Bundle
import android.view.View
import dagger.android.support.DaggerAppCompatDialogFragment
import app.presenter.ScopedPresenter

/**
 * Base fragment class for dialogs that use a [ScopedPresenter].
 *
 * Forwards lifecycle events to the presenter during view creation,
 * resume, pause, state saving and view destruction.
 */
abstract class PresenterDialogFragment : DaggerAppCompatDialogFragment() {

    /**
     * The presenter associated with this dialog. Can be null if not set
     * during subclass initialization.
     */
    private var presenter: ScopedPresenter? = null

    /**
     * Returns the presenter associated with this dialog. Subclasses
     * can override this method to provide a specific presenter implementation
     * if needed.
     *
     * @return the [ScopedPresenter] for this dialog, or null if none is set.
     */
    protected open fun getPresenter(): ScopedPresenter? {
        // Nothing in this class assigns the field, so this returns null unless a subclass
        // overrides it; every call below is null-safe for that reason.
        return presenter
    }

    /**
     * Called when the dialog's view is destroyed.
     */
    override fun onDestroyView() {
        // hideIfBusy runs before the super call so the presenter acts while the view still exists.
        getPresenter()?.hideIfBusy()
        super.onDestroyView()
    }

    /**
     * Called when the dialog is paused.
     */
    override fun onPause() {
        // Pause, state saving and view destruction all call hideIfBusy, while resume and view
        // creation call showIfIdle, so these calls come in matching pairs.
        getPresenter()?.hideIfBusy()
        super.onPause()
    }

    /**
     * Called when the dialog is resumed.
     */
    override fun onResume() {
        // showIfIdle follows the super call so the fragment is fully resumed first.
        super.onResume()
        getPresenter()?.showIfIdle()
    }

    /**
     * Called to save the dialog's state for later recreation.
     *
     * @param outState Bundle to store the dialog's state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Called before the state is saved, so whatever hideIfBusy changes happens before the
        // Bundle is written.
        getPresenter()?.hideIfBusy()
        super.onSaveInstanceState(outState)
    }

    /**
     * Called immediately after the view has been created.
     *
     * @param view The root view of the dialog.
     * @param savedInstanceState Bundle containing the fragment's previous state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter()?.showIfIdle()
    }
}
