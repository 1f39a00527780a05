package restrictions

import kotlinx.coroutines.flow.map
import app.api.service.ServiceRepository

class ServiceFlowUseCase(private val serviceRepository: ServiceRepository) {

    /**
     * Emits service ids only. When parentalControlled is false, services carrying a restriction
     * are left out, so an empty list is possible.
     */
    operator fun invoke(parentalControlled: Boolean) =
        serviceRepository.observeSchedules().map { services ->
            if (parentalControlled) {
                services
            } else {
                // keep only services without a restriction
                services.filter { service -> service.restriction == null }
            }
        }.map { services -> services.map { service ->
            service.id
        }}

}
