/*
 * Passes through the result of the status repository's getStatus call.
 */
package app.appointments2

import app.api.service.StatusApi

class AvailableTimesUseCase(
    private val repository: StatusApi
) {

    fun getAvailableTimes() =
        repository.getStatus()
}
