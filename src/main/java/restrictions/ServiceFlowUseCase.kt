/*
 * Maps the schedule stream to lists of service cloud ids, optionally dropping services that have a
 * user id.
 */
package restrictions

import com.norrovex.quasar.api.model.cloud.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.service.ScheduleApi as ServiceRepository

class ServiceFlowUseCase(private val serviceRepository: ServiceRepository) {

    operator fun invoke(parentalControlled: Boolean) =
        (serviceRepository.observeSchedules() as Flow<List<Service>>).map { services ->
            if (parentalControlled) {
                // When parental control is on, every service passes through, whether or not it has
                // a user id.
                services
            } else {
                // keep only services without a restriction
                services.filter { service -> service.userId == null }
            }
        }.map { services -> services.map { service ->
            service.cloudId
        }}

}
