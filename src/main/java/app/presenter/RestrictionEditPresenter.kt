package app.presenter

import app.intent.DeleteRestrictionNavigator
import app.intent.RestrictionNavigator
import app.model3.RestrictionModel
import app.res.CardConstants
import app.res.IntRes
import app.res.StringRes
import app.rules.isContentType
import app.time.TimeFormatter
import app.time.minutesPart
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.di.ValueHolder
import app.ui.mapper.RestrictionViewModelMapper
import app.validation.ModelValidator
import app.view.ContentTargetsView
import app.view.MainView
import app.coroutines.SchedulersComponent
import app.logging.GlobalLogger
import restrictions.RestrictionDeleteUseCase
import restrictions.RestrictionMapUseCase
import restrictions.ServiceListUseCase
import restrictions.UpdateRestriction
import com.norrovex.quasar.api.model.cloud.Service
import java.text.Collator
import java.util.concurrent.ArrayBlockingQueue
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RestrictionEditPresenter(
    dispatchers: SchedulersComponent,
    private val resourceProvider: ResourceProvider,
    private val view: MainView,
    private val navigator: RestrictionNavigator,
    private val deleteRestrictionNavigator: DeleteRestrictionNavigator,
    private val restrictionProvider: ValueHolder<RestrictionModel?>,
    private val modelValidator: ModelValidator,
    private val mapper: RestrictionViewModelMapper,
    private val getAllServicesFromCloudIds: ServiceListUseCase,
    private val deleteRestriction: RestrictionDeleteUseCase,
    private val createRestriction: RestrictionMapUseCase,
    private val updateRestriction: UpdateRestriction,
    private val timeFormatter: TimeFormatter
) : FieldValidationPresenter(
    dispatchers,
    view,
    { navigator.goBack() },
    { navigator.finish() }
),
    ItemFinder by resourceProvider {
    private val servicesCount by getIntLazy(IntRes.serviceIconRadius)
    private val labelText by getItemAt(StringRes.restrictionValidationError)
    // Fixed when the presenter is built: no original model means this screen creates a new
    // restriction.
    private val isNew = restrictionProvider.getOriginal() == null

    private class ServiceIconsLoader {

        /**
         * Logs a failed service lookup against the restriction's cloudId; nothing is shown to the
         * user and no icon slot is filled.
         */
        class Handler(private val model: RestrictionModel) :
            CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                GlobalLogger.shared.error("Failed to get restricted services for restriction with cloud_id = ${model.cloudId}", exception)
            }
        }

        object Interactor {
            suspend operator fun get(
                getAllServicesFromCloudIds: ServiceListUseCase,
                cloudIds: List<String>
            ): List<Service> {
                val services = getAllServicesFromCloudIds.updateServiceList(cloudIds)
                val collator = Collator.getInstance()
                // Two stable sorts: the first orders by name with the locale collator, the second
                // puts services with no parentId first while keeping that name order inside each
                // group.
                return services
                    .sortedWith(Comparator { first, second -> collator.compare(first.name, second.name) })
                    .sortedByDescending { it.parentId == null }
            }
        }
    }

    fun getIntLazy(id: Int): Lazy<Int> = resourceProvider.lazyInt(id)

    fun onDeleteClicked() {
        // Deleting needs a cloudId, so a restriction that was never saved shows no confirmation.
        restrictionProvider.current?.cloudId
            ?.let {
                deleteRestrictionNavigator.showConfirmation {
                    launchDeleteRestriction(it)
                }
            }
    }

    private fun launchDeleteRestriction(cloudId: String) {
        val handler = DeleteRestrictionErrorHandler(cloudId)
        // The progress indicator is hidden on success here and on failure in
        // DeleteRestrictionErrorHandler, so both paths take it down.
        launch(handler) {
            navigator.showProgress()
            withContext(dispatchers.defaultDispatcher) {
                deleteRestriction.deleteRestriction(cloudId)
            }
            navigator.hideProgress()
            navigator.returnToList()
        }
    }

    fun onEditTimeLimit(): Unit? {
        val model = restrictionProvider.current ?: return null
        navigator.showTimeLimitDialog(
            model.endTimeMin.minutes.inWholeHours,
            minutesPart(model.endTimeMin.minutes)
        )
        return Unit
    }

    fun onEditSchedule(): Unit? {
        val model = restrictionProvider.current ?: return null
        navigator.openSchedule(
            model.restrictedServices,
            model.googleSafeSearch,
            model.youtubeRestricted,
            model.explicitContentFilter
        )
        return Unit
    }

    fun showServiceList() {
        val services = restrictionProvider.current?.restrictedMacs
        navigator.showServices(services ?: emptyList())
    }

    fun onEditTimePeriod(): Unit? {
        val model = restrictionProvider.current ?: return null
        navigator.showTimePeriodDialog(
            model.startTimeMin.minutes.inWholeHours,
            minutesPart(model.startTimeMin.minutes)
        )
        return Unit
    }

    fun loadServiceIcons(targets: ContentTargetsView?): Unit? {
        val model = restrictionProvider.current
        // Returns null only when the view or the model is missing; a model that is not a content
        // type still returns Unit with nothing loaded.
        if (targets == null || model == null) return null
        if (model.isContentType()) {
            val handler = ServiceIconsLoader.Handler(model)
            launch(handler) {
                // The queue is filled from the target views, so each poll hands out the next free
                // slot and returns null once all of them are used.
                val icons = ArrayBlockingQueue(targets.targets.size, false, targets.targets)
                val services = withContext(dispatchers.defaultDispatcher) {
                    ServiceIconsLoader.Interactor[
                        getAllServicesFromCloudIds,
                        model.restrictedServices
                    ]
                }
                // Every service counts towards the total, even when no icon slot is left for it.
                var iconsCount = services.size
                // Slots are taken in order, so when there are more services than icon views the
                // loop stops early but iconsCount still holds every service.
                for (service in services) {
                    val icon = icons.poll() ?: break
                    if (service.iconUrl != null) {
                        val iconUrl = service.iconUrl
                        val imageLoader = g5.a_2.a(icon.context)
                        val request = s5.h_2.a_2(icon.context).d(iconUrl).p(icon)
                        request.g(CardConstants.serviceIconDefault)
                        request.f(CardConstants.serviceIconDefault)
                        request.s(v5.a_2(servicesCount))
                        imageLoader.a(request.a())
                    } else {
                        g5.a_2.a(icon.context)
                            .a(s5.h_2.a_2(icon.context).d(CardConstants.serviceIconDefault).p(icon).a())
                    }
                }
                // The content flags use slots left over after the services and count towards the
                // total even when no slot is free, in the order explicit filter, safe search,
                // YouTube.
                if (model.explicitContentFilter) {
                    iconsCount++
                    icons.poll()?.let {
                        g5.a_2.a(it.context)
                            .a(s5.h_2.a_2(it.context).d(CardConstants.explicitContentIcon).p(it).a())
                    }
                }
                if (model.googleSafeSearch) {
                    iconsCount++
                    icons.poll()?.let {
                        g5.a_2.a(it.context)
                            .a(s5.h_2.a_2(it.context).d(CardConstants.safeSearchIcon).p(it).a())
                    }
                }
                if (model.youtubeRestricted) {
                    iconsCount++
                    icons.poll()?.let {
                        g5.a_2.a(it.context)
                            .a(s5.h_2.a_2(it.context).d(CardConstants.youtubeIcon).p(it).a())
                    }
                }
                // The count passed here can be larger than the number of icon views, so the view
                // can show how many were not drawn.
                targets.setTotalContentServicesCount(iconsCount)
            }
        }
        return Unit
    }

    fun refreshView(): Unit? {
        val model = restrictionProvider.current ?: return null
        runAndRefresh { bindRestriction(model) }
        return Unit
    }

    private fun bindRestriction(model: RestrictionModel) {
        view.setLabel(model.name.orEmpty())
        view.setFeatureFlags(
            model.monday,
            model.tuesday,
            model.wednesday,
            model.thursday,
            model.friday,
            model.saturday,
            model.sunday
        )
        view.showSearch(timeFormatter.format(model.startTimeMin.toLong()))
        view.showProfile(timeFormatter.format(model.endTimeMin.toLong()))
        view.setPage(model.restrictedMacs.size)
        // Existing restrictions show both the empty state and onboarding; content-type ones then
        // hide onboarding again, so the order of these calls matters.
        if (!isNew) {
            view.showEmptyState()
            view.showOnboarding()
        }
        if (model.isContentType()) {
            view.hideOnboarding()
            view.setOffline(model.alwaysBlock)
        }
    }

    fun saveRestriction() {
        val restriction = restrictionProvider.current ?: return
        val handler = RestrictionSaveErrorHandler(restriction)
        // The screen is left before the save starts, so a failure is reported through
        // RestrictionSaveErrorHandler rather than on this form.
        navigator.goBack()
        // A model with a cloudId already exists and is updated; one without is created. Both build
        // params from the original and the current model.
        if (restriction.cloudId != null) {
            launch(handler) {
                val params =
                    mapper.buildUpdateParams(restrictionProvider.getOriginal(), restriction)
                withContext(dispatchers.defaultDispatcher) {
                    // cloudId was checked as non-null above; `restriction` is a val, so the smart
                    // cast holds inside the coroutine.
                    updateRestriction.updateRestriction(restriction.cloudId, params)
                }
                navigator.finish()
                navigator.returnToList()
            }
        } else {
            launch(handler) {
                val params =
                    mapper.buildUpdateParams(restrictionProvider.getOriginal(), restriction)
                withContext(dispatchers.defaultDispatcher) {
                    createRestriction.updateRestrictions(params)
                }
                navigator.finish()
                navigator.returnToList()
            }
        }
    }

    fun setTimeLimit(arg1: Long, arg2: Long) = runAndRefresh {
        // Hours and minutes are joined into one duration before storing whole minutes, e.g. 1 h +
        // 30 min gives endTimeMin = 90.
        val duration = arg1.hours + arg2.minutes
        val model = restrictionProvider.current
        restrictionProvider.accept(
            model?.copy(endTimeMin = duration.toInt(DurationUnit.MINUTES))
        )
        view.showProfile(timeFormatter.format(duration.inWholeMinutes))
    }

    fun setTimePeriod(arg1: Long, arg2: Long) = runAndRefresh {
        // Stored as whole minutes since the start, e.g. 8 h + 15 min gives startTimeMin = 495.
        val duration = arg1.hours + arg2.minutes
        val model = restrictionProvider.current
        restrictionProvider.accept(
            model?.copy(startTimeMin = duration.toInt(DurationUnit.MINUTES))
        )
        view.showSearch(timeFormatter.format(duration.inWholeMinutes))
    }

    fun setEnabled(arg: Boolean) = runAndRefresh {
        val model = restrictionProvider.current
        restrictionProvider.accept(
            model?.copy(alwaysBlock = arg)
        )
    }

    override fun onLoadingFinished() {
        // The base class runs first; then progress is hidden and the screen is finished.
        super.onLoadingFinished()
        navigator.hideProgress()
        navigator.finish()
    }

    fun setRestrictionFlags(
        monday: Boolean,
        tuesday: Boolean,
        wednesday: Boolean,
        thursday: Boolean,
        friday: Boolean,
        saturday: Boolean,
        sunday: Boolean
    ) = runAndRefresh {
        val model = restrictionProvider.current
        restrictionProvider.accept(
            model?.copy(
                monday = monday,
                tuesday = tuesday,
                wednesday = wednesday,
                thursday = thursday,
                friday = friday,
                saturday = saturday,
                sunday = sunday
            )
        )
    }

    suspend fun setCloudId(cloudId: String) {
        // Model and view updates run on the main dispatcher, because this suspend function can be
        // called from any context.
        withContext(dispatchers.mainDispatcher) {
            runAndRefresh {
                restrictionProvider.accept(
                    restrictionProvider.current?.copy(cloudId = cloudId)
                )
            }
            view.setEnabled(
                if (modelValidator.isLabelValid(restrictionProvider.current)) {
                    null
                } else {
                    labelText
                }
            )
        }
    }

    override fun isFieldValid(): Boolean {
        // A new restriction can be saved without changes; an existing one needs to differ from the
        // original. Either way the model must pass validation.
        return (isNew or (restrictionProvider.getOriginal() != restrictionProvider.current)) and
            modelValidator.isValid(restrictionProvider.current)
    }

    private inner class RestrictionSaveErrorHandler(private val model: RestrictionModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * The navigator is finished before the snackbar is shown, because goBack already ran when
         * the save started.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error("Failed to create or update Restriction = $model", exception)
            navigator.finish()
            view.showSnackbar()
        }
    }

    private inner class DeleteRestrictionErrorHandler(private val cloudId: String) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error(
                "Error deleting the Restriction with cloudId = $cloudId",
                exception
            )
            navigator.hideProgress()
            view.showSnackbar()
        }
    }
}
