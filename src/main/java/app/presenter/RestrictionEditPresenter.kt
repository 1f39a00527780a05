package app.presenter

import app.navigation.ChildFragmentListPage as DeleteRestrictionNavigator
import com.norrovex.quasar.navigator.ScreentimeEditRuleNavigator as RestrictionNavigator
import android.widget.ImageView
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
import app.coroutines.Dispatchers
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.flow.first
import app.logging.GlobalLogger
import restrictions.RestrictionDeleteUseCase
import restrictions.RestrictionMapUseCase
import restrictions.ServiceFlowProvider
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

/**
 * Edits one restriction rule. It reads the rule from restrictionProvider, stores each change back
 * as a copy through accept, and shows formatted values in the view. Save and delete run as
 * coroutines started with launch, each with its own exception handler, and the heavy call runs on
 * the default dispatcher. ItemFinder calls are delegated to resourceProvider, which is how
 * getItemAt resolves labelText.
 */
class RestrictionEditPresenter(
    private val dispatchers: Dispatchers,
    private val resourceProvider: ResourceProvider,
    private val view: MainView,
    private val navigator: RestrictionNavigator,
    private val deleteRestrictionNavigator: DeleteRestrictionNavigator,
    private val restrictionProvider: ValueHolder,
    private val modelValidator: ModelValidator,
    private val mapper: RestrictionViewModelMapper,
    private val getAllServicesFromCloudIds: ServiceFlowProvider,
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
    // Lazily resolved to the dimension pixel size of IntRes.serviceIconRadius on first use. Only
    // loadServiceIcons reads it, as the corner radius of RoundedCornersTransformation.
    private val servicesCount by getIntLazy(IntRes.serviceIconRadius)
    // Error text passed to view.showHome by validateName when the label fails validation; null is
    // passed instead when it passes.
    private val labelText by getItemAt(StringRes.restrictionValidationError)
    // Evaluated once, when the presenter is constructed: true when the holder has no original
    // rule. A later change to the holder's original does not update it, and both bindRestriction
    // and isFieldValid rely on this value.
    private val isNew = restrictionProvider.getOriginal() == null

    // Groups the exception handler and the lookup used by loadServiceIcons.
    private class ServiceIconsLoader {

        class Handler(private val model: RestrictionModel) :
            CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            /**
             * Only logs the failure. The icon slots keep whatever they showed, and
             * setTotalContentServicesCount is not called for that run.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                GlobalLogger.shared.error("Failed to get restricted services for restriction with cloud_id = ${model.cloudId}", exception)
            }
        }

        object Interactor {
            /**
             * Declared as operator get so it can be called with brackets, as Interactor[provider,
             * ids]. It takes only the first emission of the services flow and keeps the services
             * whose cloudId is in the list.
             */
            suspend operator fun get(
                getAllServicesFromCloudIds: ServiceFlowProvider,
                cloudIds: List<String>
            ): List<Service> {
                val services = getAllServicesFromCloudIds.observeServices().first().filter { it.cloudId in cloudIds }
                val collator = Collator.getInstance()
                // Services are sorted by name with the collator, then stably by userId == null
                // descending, so services with no userId come first and each group stays in name
                // order. Example: B(userId 1), A(null), C(null) becomes A, B, C by name, then A,
                // C, B.
                return services
                    .sortedWith(Comparator { first, second -> collator.compare(first.name, second.name) })
                    .sortedByDescending { it.userId == null }
            }
        }
    }

    // Returns a Lazy so it can back a delegated property such as servicesCount.
    fun getIntLazy(id: Int): Lazy<Int> = resourceProvider.dimensionPixelSize(id)

    // Acts only for a rule that has a cloudId; for an unsaved rule nothing happens. Only the
    // dialog's positive button starts the delete, and dismiss and cancel do nothing.
    fun onDeleteClicked() {
        restrictionProvider.currentModel?.cloudId
            ?.let {
                deleteRestrictionNavigator.showDialog(
                    onPositive = { launchDeleteRestriction(it) }, onDismiss = {}, onCancel = {}
                )
            }
    }

    // Progress starts, the delete runs off the main thread, then progress stops and the editor
    // finishes. If the delete throws, DeleteRestrictionErrorHandler stops progress instead and the
    // editor stays open.
    private fun launchDeleteRestriction(cloudId: String) {
        val handler = DeleteRestrictionErrorHandler(cloudId)
        launch(handler) {
            navigator.startMonitor()
            withContext(dispatchers.defaultDispatcher) {
                deleteRestriction.deleteRestriction(cloudId)
            }
            navigator.stopMonitor()
            // Finishing the editor returns to the rules list.
            navigator.finish()
        }
    }

    // Returns null when there is no current model, so the caller can tell nothing was shown. The
    // end time in minutes is split into whole hours and minutesPart; for example, 570 minutes
    // gives 9 whole hours.
    fun onEditTimeLimit(): Unit? {
        val model = restrictionProvider.currentModel ?: return null
        navigator.showEndPicker(
            model.endTimeMin.minutes.inWholeHours,
            minutesPart(model.endTimeMin.minutes)
        )
        return Unit
    }

    // Passes the restricted service ids and the three content flags to the detail screen.
    fun onEditSchedule(): Unit? {
        val model = restrictionProvider.currentModel ?: return null
        navigator.showServiceDetail(
            model.restrictedServices,
            model.googleSafeSearch,
            model.youtubeRestricted,
            model.explicitContentFilter
        )
        return Unit
    }

    // Unlike the other editors, this still navigates without a model and passes an empty list.
    fun showServiceList() {
        val services = restrictionProvider.currentModel?.restrictedMacs
        navigator.showDeviceDetail(services ?: emptyList())
    }

    // Works like onEditTimeLimit, but for startTimeMin and the start picker.
    fun onEditTimePeriod(): Unit? {
        val model = restrictionProvider.currentModel ?: return null
        navigator.showStartPicker(
            model.startTimeMin.minutes.inWholeHours,
            minutesPart(model.startTimeMin.minutes)
        )
        return Unit
    }

    // Returns null only when targets or the model is missing. For a rule that is not a content
    // type it returns Unit and loads nothing.
    fun loadServiceIcons(targets: ContentTargetsView?): Unit? {
        val model = restrictionProvider.currentModel
        if (targets == null || model == null) return null
        if (model.isContentType()) {
            val handler = ServiceIconsLoader.Handler(model)
            launch(handler) {
                val iconViews = targets.targets.filterIsInstance<ImageView>()
                // The queue hands out the ImageView slots in layout order. poll returns null
                // without blocking once every slot is used.
                val icons = ArrayBlockingQueue(iconViews.size, false, iconViews)
                // Only the lookup runs on the default dispatcher; the Coil requests below are
                // built back in the context that launch uses.
                val services = withContext(dispatchers.defaultDispatcher) {
                    ServiceIconsLoader.Interactor[
                        getAllServicesFromCloudIds,
                        model.restrictedServices
                    ]
                }
                // Every service counts towards the total, even when no icon slot is left for it.
                var iconsCount = services.size
                // The loop stops at the first service with no free slot. The remaining services
                // are still counted in iconsCount.
                for (service in services) {
                    val icon = icons.poll() ?: break
                    // A service with an icon URL gets the default icon as placeholder and error
                    // image, plus rounded corners. A service without one gets the default icon
                    // directly, with no rounding.
                    if (service.icon != null) {
                        val iconUrl = service.icon
                        val imageLoader = Coil.imageLoader(icon.context)
                        val request = ImageRequest.Builder(icon.context).data(iconUrl).target(icon)
                        request.placeholder(CardConstants.serviceIconDefault)
                        request.error(CardConstants.serviceIconDefault)
                        request.transformations(RoundedCornersTransformation(servicesCount.toFloat()))
                        imageLoader.enqueue(request.build())
                    } else {
                        Coil.imageLoader(icon.context)
                            .enqueue(ImageRequest.Builder(icon.context).data(CardConstants.serviceIconDefault).target(icon).build())
                    }
                }
                // Each enabled flag adds one to the total and takes the next free slot, if any, in
                // this order: explicit filter, safe search, YouTube. Example: 3 slots, 4 services
                // and only the explicit filter on gives 3 service icons, no filter icon, and a
                // total of 5.
                if (model.explicitContentFilter) {
                    iconsCount++
                    icons.poll()?.let {
                        Coil.imageLoader(it.context)
                            .enqueue(ImageRequest.Builder(it.context).data(CardConstants.explicitContentIcon).target(it).build())
                    }
                }
                if (model.googleSafeSearch) {
                    iconsCount++
                    icons.poll()?.let {
                        Coil.imageLoader(it.context)
                            .enqueue(ImageRequest.Builder(it.context).data(CardConstants.safeSearchIcon).target(it).build())
                    }
                }
                if (model.youtubeRestricted) {
                    iconsCount++
                    icons.poll()?.let {
                        Coil.imageLoader(it.context)
                            .enqueue(ImageRequest.Builder(it.context).data(CardConstants.youtubeIcon).target(it).build())
                    }
                }
                // The view receives the full total, including items that got no slot.
                targets.setTotalContentServicesCount(iconsCount)
            }
        }
        return Unit
    }

    // Returns null without binding when there is no current model.
    fun refreshView(): Unit? {
        val model = restrictionProvider.currentModel ?: return null
        onAction { bindRestriction(model) }
        return Unit
    }

    // Pushes every field of the model to the view: the name (empty when null), the seven day
    // flags, and the start and end times formatted from minutes. setPage receives the number of
    // restricted MACs.
    private fun bindRestriction(model: RestrictionModel) {
        view.showLibrary(model.name.orEmpty())
        view.setFeatureFlags(
            model.monday,
            model.tuesday,
            model.wednesday,
            model.thursday,
            model.friday,
            model.saturday,
            model.sunday
        )
        view.showSearch(timeFormatter.formatMinutesAsTime(model.startTimeMin.toLong()))
        view.showProfile(timeFormatter.formatMinutesAsTime(model.endTimeMin.toLong()))
        view.setPage(model.restrictedMacs.size)
        // Existing rules show these parts. For a content-type rule, hideOnboarding below runs
        // after showOnboarding, so the onboarding part ends up hidden.
        if (!isNew) {
            view.showEmptyState()
            view.showOnboarding()
        }
        if (model.isContentType()) {
            view.hideOnboarding()
            view.setOffline(model.alwaysBlock)
        }
    }

    // With no current model it returns before progress is shown. Both branches build params from
    // the original (null for a new rule) and the current model, and they finish the editor on
    // success.
    fun saveRestriction() {
        val restriction = restrictionProvider.currentModel ?: return
        val handler = RestrictionSaveErrorHandler(restriction)
        // The progress dialog shows while the save runs; a failure is reported through
        // RestrictionSaveErrorHandler.
        navigator.startMonitor()
        // A rule with a cloudId already exists and is updated under that id; a rule without one is
        // created.
        if (restriction.cloudId != null) {
            launch(handler) {
                val params =
                    mapper.buildUpdateParams(restrictionProvider.getOriginal(), restriction)
                withContext(dispatchers.defaultDispatcher) {
                    updateRestriction.updateRestriction(restriction.cloudId, params)
                }
                // Finishing the editor returns to the rules list.
                navigator.finish()
            }
        } else {
            launch(handler) {
                val params =
                    mapper.buildUpdateParams(restrictionProvider.getOriginal(), restriction)
                withContext(dispatchers.defaultDispatcher) {
                    createRestriction.updateRestrictions(params)
                }
                // Finishing the editor returns to the rules list.
                navigator.finish()
            }
        }
    }

    // Converts the picked hours and minutes to total minutes for endTimeMin; for example, 2 and 15
    // give 135. With no current model, null is passed to accept, but the view still shows the
    // picked time.
    fun setTimeLimit(arg1: Long, arg2: Long) = onAction {
        val duration = arg1.hours + arg2.minutes
        val model = restrictionProvider.currentModel
        restrictionProvider.accept(
            model?.copy(endTimeMin = duration.toInt(DurationUnit.MINUTES))
        )
        view.showProfile(timeFormatter.formatMinutesAsTime(duration.inWholeMinutes))
    }

    // Same conversion as setTimeLimit, stored in startTimeMin and shown with showSearch.
    fun setTimePeriod(arg1: Long, arg2: Long) = onAction {
        val duration = arg1.hours + arg2.minutes
        val model = restrictionProvider.currentModel
        restrictionProvider.accept(
            model?.copy(startTimeMin = duration.toInt(DurationUnit.MINUTES))
        )
        view.showSearch(timeFormatter.formatMinutesAsTime(duration.inWholeMinutes))
    }

    // Stores only alwaysBlock. The view is not updated here; bindRestriction shows the value
    // through setOffline.
    fun setEnabled(arg: Boolean) = onAction {
        val model = restrictionProvider.currentModel
        restrictionProvider.accept(
            model?.copy(alwaysBlock = arg)
        )
    }

    // Adds stopping the progress shown by save and delete to the base class's handling.
    override fun onLoadingFinished() {
        // The base class runs first; then progress is hidden.
        super.onLoadingFinished()
        navigator.stopMonitor()
    }

    // Replaces all seven day flags in one copy, so one accept call carries the whole week.
    fun setRestrictionFlags(
        monday: Boolean,
        tuesday: Boolean,
        wednesday: Boolean,
        thursday: Boolean,
        friday: Boolean,
        saturday: Boolean,
        sunday: Boolean
    ) = onAction {
        val model = restrictionProvider.currentModel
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

    // Runs on the main dispatcher. The name is stored first, and the label check then reads the
    // model back from the holder.
    suspend fun validateName(name: String?) {
        withContext(dispatchers.mainDispatcher) {
            onAction {
                restrictionProvider.accept(
                    restrictionProvider.currentModel?.copy(name = name)
                )
            }
            view.showHome(
                if (modelValidator.isLabelValid(restrictionProvider.currentModel)) {
                    null
                } else {
                    labelText
                }
            )
        }
    }

    // A new rule only has to pass validation. An existing rule must also differ from its original,
    // so an unchanged rule gives false even when it is valid. The non-short-circuit or and and
    // mean isValid is called every time.
    override fun isFieldValid(): Boolean {
        return (isNew or (restrictionProvider.getOriginal() != restrictionProvider.currentModel)) and
            modelValidator.isValid(restrictionProvider.currentModel)
    }

    // Holds the rule that failed to save so it can be logged with the error.
    private inner class RestrictionSaveErrorHandler(private val model: RestrictionModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * The navigator is finished before the snackbar is shown.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error("Failed to create or update Restriction = $model", exception)
            navigator.finish()
            view.showSnackbar(null)
        }
    }

    // Unlike the save handler, this one does not finish the editor, so the user stays on the rule
    // after a failed delete.
    private inner class DeleteRestrictionErrorHandler(private val cloudId: String) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalLogger.shared.error(
                "Error deleting the Restriction with cloudId = $cloudId",
                exception
            )
            navigator.stopMonitor()
            view.showSnackbar(null)
        }
    }
}

/** The rule being edited; the holder is the rule editor activity. */
private val ValueHolder.currentModel: RestrictionModel?
    get() = getCurrent() as RestrictionModel?

/** The rule as it was before editing, or null for a new rule. */
private fun ValueHolder.getOriginal(): RestrictionModel? = getValue() as RestrictionModel?
