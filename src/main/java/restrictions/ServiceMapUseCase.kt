package restrictions

import com.norrovex.quasar.api.model.cloud.Service
import app.api.service.ScheduleApi as ServiceRepository

class ServiceMapUseCase(private val serviceRepository: ServiceRepository) {

    /**
     * The map of request fields (see ServiceMapper.buildUpdateParams) is handed to the repository
     * unchanged; the answer is the created service.
     */
    suspend fun updateServices(restrictions: Map<String, Any?>) =
        serviceRepository.createSchedule(restrictions) as Service

}
