package restrictions

import com.norrovex.quasar.api.model.cloud.Service
import app.api.service.ScheduleApi as ServiceRepository

class ServiceMapUseCase(private val serviceRepository: ServiceRepository) {

    /**
     * The map is handed to the repository unchanged; despite its name, the parameter holds
     * services.
     */
    suspend fun updateServices(restrictions: Map<Service, Boolean>) =
        serviceRepository.createSchedule(restrictions)

}
