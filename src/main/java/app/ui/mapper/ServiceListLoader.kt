/*
 * Splits a list of services into user-created entries and plain entries and packs both into one
 * screen model. Custom services are mapped through ServiceMapper and kept in input order. Plain
 * services become view models marked selected when their cloud id is among the current filters,
 * and only that list is sorted by name with a collator. The nested comparator is the function the
 * sort wraps.
 */
package app.ui.mapper

import app.model3.ScreentimeServiceModel
import app.presenter.FunctionComparator
import app.ui.di.FilterState
import app.viewmodel.CustomServiceViewModel
import app.viewmodel.ServiceData
import app.viewmodel.ServiceViewModel
import com.norrovex.quasar.api.model.cloud.Service
import java.text.Collator

internal class ServiceListLoader(
    private val serviceProvider: FilterState,
    private val customServiceMapper: ServiceMapper
) {
    suspend fun loadServices(services: List<Service>): ScreentimeServiceModel {
        val serviceViewModels = ArrayList<ServiceViewModel>()
        val customServiceViewModels = ArrayList<CustomServiceViewModel>()

        for (service in services) {
            // A service counts as custom only when userId (set on services a user created) is
            // non-null and non-empty; null and "" both go down the plain path.
            val isCustomService = service.userId.takeUnless(String?::isNullOrEmpty).isNullOrEmpty().not()
            if (isCustomService) {
                val customServiceViewModel = customServiceMapper.mapService(service)
                customServiceViewModels.add(customServiceViewModel)
            } else {
                val name = service.name
                // Selection reflects the filter set at the time of this call.
                val isSelected = serviceProvider.filters.contains(service.cloudId)
                val imageWrapper = ServiceData.Default(service.cloudId, service.icon)
                val serviceViewModel = ServiceViewModel(imageWrapper, name, isSelected)
                serviceViewModels.add(serviceViewModel)
            }
        }

        // Collator.getInstance() uses the default locale, so the name order can differ between
        // devices set to different languages.
        val collator = Collator.getInstance()
        val comparator = CollatorComparator(collator)
        val sortedServiceViewModels = serviceViewModels.sortedWith(FunctionComparator(comparator))

        return ScreentimeServiceModel(sortedServiceViewModels, customServiceViewModels)
    }

    // Orders service view models by name using locale-aware collation
    internal class CollatorComparator(private val collator: Collator) : (Any?, Any?) -> Int {
        override fun invoke(p1: Any?, p2: Any?): Int {
            // Both arguments must be ServiceViewModel; anything else throws ClassCastException.
            return collator.compare((p1 as ServiceViewModel).name, (p2 as ServiceViewModel).name)
        }
    }
}
