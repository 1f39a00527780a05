/*
 * Exposes the schedule stream, cast to service lists, with no filtering or mapping.
 */
package restrictions

import com.norrovex.quasar.api.model.cloud.Service
import kotlinx.coroutines.flow.Flow
import app.api.service.ScheduleApi as ServiceRepository

class ServiceFlowProvider(private val serviceRepository: ServiceRepository) {

    fun observeServices(): Flow<List<Service>> =
        serviceRepository.observeSchedules() as Flow<List<Service>>

}
