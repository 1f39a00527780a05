/*
 * Turns intents from the view into content for the view. Each intent goes to one of two handlers,
 * chosen by its type. Each load state a handler emits is merged by the reducer with the view's
 * current content, and a result equal to the one before it is dropped. Handling, reducing and that
 * check run on the default dispatcher, and setContent runs on the main dispatcher. The whole
 * pipeline runs in the presenter's own scope.
 */
package app.presenter

import app.appointments.AppointmentsIntentHandler
import app.appointments.GetAppointmentsIntentHandler
import app.appointmentstate.AppointmentLoadState
import app.appointmentstate.AppointmentListState as AppointmentsIntent
import app.coroutines.Dispatchers
import app.handlers.ActionToResultMapper
import app.logging.GlobalLogger
import app.view.ContentView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class AppointmentsPresenter(
    dispatchers: Dispatchers,
    private val view: ContentView,
    private val load: AppointmentsIntentHandler,
    private val displayAppointments: GetAppointmentsIntentHandler,
    private val reducer: ActionToResultMapper,
) : ScopedPresenter(dispatchers) {

    /**
     * Each call launches a new collection of view.source in this scope, so a second call without
     * cancelling the first gives two collectors updating the view.
     */
    override fun onLoadingStarted() {
        super.onLoadingStarted()

        // transformLatest cancels the handler of a previous intent when a new one arrives, so late
        // results from an old intent never reach the view.
        // The view hands out an untyped flow; its items are the list's intents.
        @Suppress("UNCHECKED_CAST")
        (view.source as Flow<AppointmentsIntent>)
            .transformLatest { state ->
                emitAll(
                    when (state) {
                        is AppointmentsIntent.Hidden -> load.process(state, view.content)
                        is AppointmentsIntent.Display -> displayAppointments.process(state, view.content)
                    }
                )
            }
            .map { loadState ->
                reducer.consume(view.content, loadState)
            }
            .distinctUntilChanged()
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach { newContent ->
                view.setContent(newContent as AppointmentLoadState?)
            }
            .flowOn(getDispatchers().mainDispatcher())
            .catch {
                // The catch sits below both flowOn calls, so it sees failures from any stage,
                // setContent included. After logging, the flow completes and the view gets no more
                // updates until loading starts again.
                GlobalLogger.shared.error("Error retrieving appointments in ${AppointmentsPresenter::class.simpleName}.", it)
            }
            .launchIn(scope = this)
    }
}
