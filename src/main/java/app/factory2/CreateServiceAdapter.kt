/*
 * Supplies a list row that is an EditText for entering a new service name, used for
 * CreateServiceViewModel items. The adapter inflates the row and passes the listener, dispatchers
 * and scope to each holder. On every bind the holder cancels its earlier listening job and clears
 * the field if the item asks. It then starts a flow that sends the field's text to the listener
 * when the keyboard's Done action fires.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.res.R
import app.common.debounce
import app.common.editorActions
import app.coroutines.Dispatchers
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.viewmodel.BaseViewModel
import app.viewmodel.CreateServiceViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreateServiceAdapter(
    private val serviceAddedListener: ServiceAddedListener,
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2
) : ItemDelegate {

    override val viewType = 12

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_create_service, container, false)
        return CreateServiceViewHolder(view, serviceAddedListener, dispatchers, coroutineScope)
    }

    override fun canHandle(item: BaseViewModel) = item is CreateServiceViewModel

    override fun getItemId(item: BaseViewModel) = defaultItemId(item)

    override fun bindViewHolder(holder: ItemViewHolder, item: BaseViewModel) =
        defaultBind(holder, item)

    class CreateServiceViewHolder(
        view: View,
        private val serviceAddedListener: ServiceAddedListener,
        private val dispatchers: Dispatchers,
        private val coroutineScope: AppCoroutineScope2
    ) : ItemViewHolder(view) {
        // Job of the flow started by the latest bind. It is kept so the next bind can stop it,
        // because launchIn on the shared scope keeps collecting after the row is recycled.
        private var editorJob: Job? = null
        override fun bind(item: BaseViewModel) {
            // This cancel runs before the type checks, so binding an item of another type still
            // stops the old listener and leaves none running.
            editorJob?.cancel()
            (item as? CreateServiceViewModel)?.run {
                (itemView as? EditText)?.also { editText ->
                    if (clearEntry) {
                        // The flag is reset before the text is cleared, so the field is emptied
                        // once per request and not again on later rebinds.
                        clearEntry = false
                        editText.setText("")
                    }
                    editorJob = editText
                        .editorActions
                        .filter { event -> event?.actionId == EditorInfo.IME_ACTION_DONE }
                        .debounce()
                        .onEach { serviceAddedListener.onServiceAdded(editText.text.toString()) }
                        .flowOn(dispatchers.mainDispatcher())
                        .catch {
                            // After logging, the collection ends, and later Done presses are not
                            // reported until the row is bound again.
                            GlobalLogger.shared.error(
                                "Error listening to editor action event in CreateServiceAdapter.",
                                it
                            )
                        }
                        .launchIn(coroutineScope)
                }
            }
        }
    }

    interface ServiceAddedListener {
        fun onServiceAdded(input: String)
    }
}
