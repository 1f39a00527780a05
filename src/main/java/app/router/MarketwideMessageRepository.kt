/*
 * Emits the most relevant open marketwide message, or null after logging a warning on failure. It
 * records in account settings whether a message was found.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.MarketwideMessage
import app.cloudapi.CloudApi
import app.flow.doOnError
import app.flow.fromSupplier
import app.flow.onErrorEmitItem
import app.logging.GlobalLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.device3.AccountSettings

class MarketwideMessageRepository(private val cloudApiWebService: CloudApi, private val accountSettings: AccountSettings) {

    fun observeLatestMessage(): Flow<MarketwideMessage?> {
        // Messages are sorted newest startTime first, and maxByOrNull keeps the first top
        // severity. Equal severities at times 9 and 5 yield the one at 9, and an empty list yields
        // null.
        return fromSupplier { cloudApiWebService.getOpenMarketwideMessages().sortedWith { o1, o2 -> compareValues(o2.startTime, o1.startTime) }.maxByOrNull { it.severity } }
            .doOnError { GlobalLogger.warn("Failed to retrieve marketwide messages") }
            .onErrorEmitItem { null }
            .onEach { accountSettings.setHasLatestMessage(it != null) }
    }
}
