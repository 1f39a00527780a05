/*
 * Deletes one service by id through the schedule API's deleteSchedule call.
 */
package restrictions

import app.api.service.ScheduleApi as ServiceRepository

class ServiceDeleteUseCase(private val serviceRepository: ServiceRepository) {

    suspend fun deleteService(serviceId: String) {
        serviceRepository.deleteSchedule(serviceId)
    }

}
