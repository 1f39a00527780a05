package app.account2

import app.api.BaseApi
import app.source.ModelSource
import kotlinx.coroutines.flow.MutableStateFlow

class CacheWriter<T>(
    private val localRepository: BaseApi,
    private val updateRelay: MutableStateFlow<T>,
    private val deleteRelay: MutableStateFlow<T>
) : ModelSource<T> {

    // Stores the model locally, then publishes it on the update relay.
    override suspend fun save(data: T) {
        localRepository.save(data)
        updateRelay.emit(data)
    }

    // Removes the model locally, then publishes it on the delete relay.
    override suspend fun delete(data: T) {
        localRepository.remove(data)
        deleteRelay.emit(data)
    }
}
