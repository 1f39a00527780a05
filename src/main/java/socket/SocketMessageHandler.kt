/*
 * Routes decoded socket messages to the model repositories and stats stores. onMessage reads the
 * message's event string as an action and launches a coroutine on the service scope for each
 * recognized action. That coroutine switches to the default dispatcher and carries an error
 * handler matching the action kind. Create and update go to insertModel, destroy goes to
 * deleteModel, and stat goes to handleStat. Each of those three first validates the payload and
 * throws IllegalArgumentException on bad input. Valid payloads are decoded into the class chosen
 * by the model or stat type and then written to the matching repository or source. onMessage
 * returns right after launching, so a failure reaches the attached handler rather than the caller.
 */
package socket

import app.coroutines.Dispatchers
import app.logging.GlobalLogger
import app.network.LocalIsOnline
import app.source.ModelSource as EventRepository
import app.repository.StatEventRepository
import app.repository.StatsSource
import app.socket.SocketMessage
import app.util.BandFilter
import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.cloud.Restriction
import com.norrovex.quasar.api.model.cloud.User
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import com.norrovex.quasar.api.model.stats.ClientSocketStat
import com.norrovex.quasar.api.model.stats.DeviceStat
import com.norrovex.quasar.api.model.stats.HealthStat
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import com.norrovex.quasar.api.model.stats.ThroughputStat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

class SocketMessageHandler (
        private val json: Json,
        private val deviceEventRepository: EventRepository<Device>,
        private val restrictionEventRepository: EventRepository<Restriction>,
        private val userEventRepository: EventRepository<User>,
        private val usersiteEventRepository: EventRepository<StarryUsersite>,
        private val throughputEventRepository: StatsSource<ThroughputStat>,
        private val speedtestEventRepository: StatsSource<SpeedtestStat>,
        private val healthScoreStatEventRepository: StatsSource<List<HealthStat>>,
        private val deviceStatEventRepository: StatEventRepository,
        private val localIsOnline: LocalIsOnline,
        private val serviceCoroutineScope: CoroutineScope,
        private val dispatchers: Dispatchers
) : MessageConsumer {

    /**
     * Parses the message's event string. Matching is exact and case-sensitive, so "Create" or a
     * null event yields null, which onMessage logs as invalid.
     */
    enum class SocketAction(val wireName: String) {
        CREATE("create"),
        UPDATE("update"),
        DESTROY("destroy"),
        STAT("stat");

        companion object SocketActionLookup {
            /**
             * Scans the constants in declaration order, so if two wire names were ever equal, the
             * first declared one would win.
             */
            fun fromWireName(name: String?): SocketAction? {
                return values().firstOrNull { it.wireName == name }
            }
        }
    }

    /**
     * Chooses the model class and repository for create, update and destroy messages. A null
     * lookup result makes insertModel and deleteModel throw.
     */
    enum class ModelType(val wireName: String) {
        DEVICES("devices"),
        RESTRICTIONS("restrictions"),
        USERS("users"),
        USERSITES("usersites");

        companion object ModelTypeLookup {
            fun fromWireName(name: String?): ModelType? {
                return values().firstOrNull { it.wireName == name }
            }
        }
    }

    /**
     * Wire names differ from the constant names. For example, "client-throughput" maps to
     * WIRELESS_CLIENTS and "speedtest-heavy" maps to SPEED_TEST. An unknown name gives null, which
     * handleStat accepts and ignores.
     */
    enum class StatType(val wireName: String) {
        HEALTH_SCORE("score"),
        WIRELESS_CLIENTS("client-throughput"),
        WIRED_CLIENTS("wired-clients"),
        SPEED_TEST("speedtest-heavy"),
        THROUGHPUT("throughput"),
        WAN_STATUS("ifstatus");

        companion object StatTypeLookup {
            fun fromWireName(name: String?): StatType? {
                return values().firstOrNull { it.wireName == name }
            }
        }
    }

    /**
     * Rejects a missing payload or one whose text the filter does not accept.
     */
    private fun isValidPayload(jsonElement: JsonElement?): Boolean {
        // The null check runs first, so toString is never called on null. The filter sees the
        // element's serialized JSON text, not a field value.
        return jsonElement != null && BandFilter.isValid(jsonElement.toString())
    }

    override fun onMessage(socketMessage: SocketMessage) {
        // Only the event field picks the branch. The model field is read later for model actions,
        // and the type field is read for stats.
        when (SocketAction.fromWireName(socketMessage.event)) {
            // Create and update are handled identically, both ending in the repository's save.
            SocketAction.CREATE, SocketAction.UPDATE -> {
                serviceCoroutineScope.launch(InsertErrorHandler()) {
                    // Decoding and repository calls run on the default dispatcher, whatever
                    // dispatcher the service scope uses.
                    withContext(dispatchers.defaultDispatcher) {
                        // The model lookup may be null here. It is passed on as is, and
                        // insertModel rejects it by throwing, which InsertErrorHandler then logs.
                        insertModel(ModelType.fromWireName(socketMessage.model), socketMessage.payload)
                    }
                }
            }
            SocketAction.DESTROY -> {
                serviceCoroutineScope.launch(DeleteErrorHandler()) {
                    withContext(dispatchers.defaultDispatcher) {
                        deleteModel(ModelType.fromWireName(socketMessage.model), socketMessage.payload)
                    }
                }
            }
            SocketAction.STAT -> {
                serviceCoroutineScope.launch(StatErrorHandler()) {
                    withContext(dispatchers.defaultDispatcher) {
                        handleStat(StatType.fromWireName(socketMessage.type), socketMessage.payload)
                    }
                }
            }
            else -> {
                // Covers unknown and null events alike. No coroutine is launched and the payload
                // is dropped.
                GlobalLogger.error("Received an invalid socket event")
            }
        }
    }

    /**
     * The payload is checked before the model type, so a message with both faults is reported as
     * an invalid payload. Exceptions thrown here reach DeleteErrorHandler when called from
     * onMessage, but a direct caller receives them.
     */
    suspend fun deleteModel(model: ModelType?, jsonElement: JsonElement?) {
        if (!isValidPayload(jsonElement)) {
            throw IllegalArgumentException("Invalid payload for delete; payload = $jsonElement")
        }
        if (model == null) {
            throw IllegalArgumentException("Model cannot be null for delete")
        }
        when (model) {
            ModelType.DEVICES -> {
                // A payload that does not fit the Device shape makes decoding throw, which ends
                // this call with that exception.
                val device = jsonElement?.let { json.decodeFromJsonElement<Device>(it) }
                if (device != null) {
                    deviceEventRepository.delete(device)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a delete in SocketMessageHandler with payload = $jsonElement")
                }
            }
            ModelType.RESTRICTIONS -> {
                val restriction = jsonElement?.let { json.decodeFromJsonElement<Restriction>(it) }
                if (restriction != null) {
                    restrictionEventRepository.delete(restriction)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a delete in SocketMessageHandler with payload = $jsonElement")
                }
            }
            ModelType.USERS -> {
                val user = jsonElement?.let { json.decodeFromJsonElement<User>(it) }
                if (user != null) {
                    userEventRepository.delete(user)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a delete in SocketMessageHandler with payload = $jsonElement")
                }
            }
            ModelType.USERSITES -> {
                val cloudUsersite = jsonElement?.let { json.decodeFromJsonElement<StarryUsersite>(it) }
                if (cloudUsersite != null) {
                    usersiteEventRepository.delete(cloudUsersite)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a delete in SocketMessageHandler with payload = $jsonElement")
                }
            }
        }
    }

    /**
     * Only the payload is validated, not the stat type. An unknown or null type passes the check
     * and then falls through to a no-op.
     */
    suspend fun handleStat(stat: StatType?, jsonElement: JsonElement?) {
        if (!isValidPayload(jsonElement)) {
            throw IllegalArgumentException("Invalid payload for stat")
        }
        when (stat) {
            StatType.HEALTH_SCORE -> {
                // The non-null assertion cannot fail, because isValidPayload returned true only
                // for a non-null element. The same holds for every branch below.
                val healthScoreStat = json.decodeFromJsonElement<HealthStat>(jsonElement!!)
                // The health source stores lists, so one decoded stat is wrapped as a
                // single-element list.
                healthScoreStatEventRepository.write(listOf(healthScoreStat))
            }
            StatType.WIRELESS_CLIENTS -> {
                val clientSocketStat = json.decodeFromJsonElement<ClientSocketStat>(jsonElement!!)
                // Every client in one message gets the same lastTime, threshold and online flag.
                // The flag is computed from the message's shared lastTime, not from any per-client
                // time.
                val deviceStatList = clientSocketStat.clients.map {
                    it.copy(
                            lastTime = clientSocketStat.lastTime,
                            isWireless = true,
                            offlineThresholdMs = localIsOnline.threshold,
                            isOnline = localIsOnline.isOnline(clientSocketStat.lastTime)
                    )
                }
                // Wireless clients are written through insertWireless. The wired branch below
                // differs only in isWireless being false and in calling insertWired.
                deviceStatEventRepository.insertWireless(deviceStatList)
            }
            StatType.WIRED_CLIENTS -> {
                val clientSocketStat = json.decodeFromJsonElement<ClientSocketStat>(jsonElement!!)
                val deviceStatList = clientSocketStat.clients.map {
                    it.copy(
                            lastTime = clientSocketStat.lastTime,
                            isWireless = false,
                            offlineThresholdMs = localIsOnline.threshold,
                            isOnline = localIsOnline.isOnline(clientSocketStat.lastTime)
                    )
                }
                deviceStatEventRepository.insertWired(deviceStatList)
            }
            // The speed test and throughput branches decode a single object and write it without
            // any stamping or wrapping.
            StatType.SPEED_TEST -> {
                val speedtestStat = json.decodeFromJsonElement<SpeedtestStat>(jsonElement!!)
                speedtestEventRepository.write(speedtestStat)
            }
            StatType.THROUGHPUT -> {
                val throughputStat = json.decodeFromJsonElement<ThroughputStat>(jsonElement!!)
                throughputEventRepository.write(throughputStat)
            }
            // Interface status messages are recognized and validated, but their payload is then
            // discarded.
            StatType.WAN_STATUS -> {
            }
            null -> {
                // Unknown stats
            }
        }
    }

    /**
     * Mirrors deleteModel with save in place of delete: the payload is checked first, then the
     * model type, and then the payload is decoded per type.
     */
    suspend fun insertModel(model: ModelType?, jsonElement: JsonElement?) {
        if (!isValidPayload(jsonElement)) {
            throw IllegalArgumentException("Invalid payload for insert; payload = $jsonElement")
        }
        if (model == null) {
            throw IllegalArgumentException("Model cannot be null for insert")
        }
        when (model) {
            ModelType.DEVICES -> {
                val device = jsonElement?.let { json.decodeFromJsonElement<Device>(it) }
                if (device != null) {
                    deviceEventRepository.save(device)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a save in SocketMessageHandler with payload = $jsonElement")
                }
            }
            ModelType.RESTRICTIONS -> {
                val restriction = jsonElement?.let { json.decodeFromJsonElement<Restriction>(it) }
                if (restriction != null) {
                    restrictionEventRepository.save(restriction)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a save in SocketMessageHandler with payload = $jsonElement")
                }
            }
            ModelType.USERS -> {
                val user = jsonElement?.let { json.decodeFromJsonElement<User>(it) }
                if (user != null) {
                    userEventRepository.save(user)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a save in SocketMessageHandler with payload = $jsonElement")
                }
            }
            ModelType.USERSITES -> {
                // Unlike the other three branches, a usersite payload is decoded into the
                // StarryUsersite class.
                val cloudUsersite = jsonElement?.let { json.decodeFromJsonElement<StarryUsersite>(it) }
                if (cloudUsersite != null) {
                    usersiteEventRepository.save(cloudUsersite)
                } else {
                    GlobalLogger.warn("Error parsing model when attempting a save in SocketMessageHandler with payload = $jsonElement")
                }
            }
        }
    }
}
