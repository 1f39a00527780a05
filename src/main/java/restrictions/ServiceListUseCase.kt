/*
 * Hands a whole service list to batchSchedule in one call and returns its result.
 */
package restrictions

import com.norrovex.quasar.api.model.cloud.Service
import app.api.service.ScheduleApi as ServiceRepository

class ServiceListUseCase(private val serviceRepository: ServiceRepository) {

    suspend fun updateServiceList(serviceList: List<Service>) =
        serviceRepository.batchSchedule(serviceList)

}
