/*
 * Loads the router settings for the unit info screen and maps each emission to display fields on
 * the default dispatcher. The model, url and notes are then shown as the notice, its title and its
 * body. A failure is logged and reported with a snackbar.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.logging.GlobalLogger
import app.ui.mapper.RouterInfoMapper
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.unit.issues.RouterUnitFlows
import app.view.NoticeView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class UnitInfoViewModel(
    dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: NoticeView,
    private val mapper: RouterInfoMapper,
    private val getUnitInfoUseCase: RouterUnitFlows
) : ScopedPresenter(dispatchers), ItemFinder by resourceProvider {
    fun loadUnitInfo() {
        getUnitInfoUseCase.supportedUnitRouterSettingsFlow
            .map { mapper.toRouterInfo(it) }
            .flowOn(getDispatchers().defaultDispatcher)
            .onEach {
                view.showNotice(it.model)
                view.showNoticeTitle(it.url)
                view.showNoticeBody(it.notes)
            }
            .catch {
                GlobalLogger.error(
                    "Error retrieving Usersite or Unit on Unit Info Screen.",
                    it
                )
                // The flow stops after an error, so later settings are not shown until
                // loadUnitInfo runs again.
                view.showSnackbar(null)
            }
            .launchIn(this)
    }
}
