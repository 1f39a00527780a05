package socket

import app.connectivity.UnsafeSslConfig
import app.connectivity.UrlConfig
import app.extensions.orFalse
import app.logging.GlobalLogger
import app.device3.SecuritySettings
import app.socket.SocketAuthRequest
import app.socket.SocketAuthResponse
import app.socket.SocketHeartbeat
import app.socket.SocketMessage
import app.time.TimeProvider2
import app.time.currentMillis
import com.norrovex.quasar.exception.SocketHeartbeatTimeoutException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A [Thread] that connects to the socket server, authenticates, and then reads messages until it is interrupted or
 * the connection fails. While connecting or authenticating fails, it retries every 5 seconds.
 *
 * @property socketConnectionCallback Told when the socket connects, disconnects, and on each reconnect attempt.
 * @property urlConfig Provides the socket host and port.
 * @property settings Provides the serial and secret used to authenticate the socket.
 * @property json Encodes and decodes the socket's JSON messages.
 * @property unsafeSSLConfig Part of the connection configuration; the socket itself is created from the platform's
 * default TLS socket factory, which validates the server certificate and host name.
 * @property messageConsumer A [MessageConsumer] that processes incoming JSON messages from the socket.
 * @property timeProvider Supplies the current time used for the heartbeat timing.
 */
internal class SocketThread constructor(
    private val socketConnectionCallback: Intent2,
    private val urlConfig: UrlConfig,
    private val settings: SecuritySettings,
    private val json: Json,
    private val unsafeSSLConfig: UnsafeSslConfig,
    private val messageConsumer: MessageConsumer,
    private val timeProvider: TimeProvider2
) : Thread() {
    companion object {
        private val headerBytes: ByteArray = "JSON".toByteArray(Charsets.UTF_8)
    }

    private var socket: Socket? = null
    /**
     * Shared by every readMessage call, so readMessage must not run on two threads at once.
     */
    private val buffer: ByteBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
    /**
     * Payloads are read in chunks of at most this many bytes.
     */
    private val readBuffer = ByteArray(10_000)

    /**
     * Sends an authentication request to the configured [socket] and returns the [verifyAuthResponse]d response.
     * If either of these steps fail, logs an error and returns `false`. Otherwise, if it succeeds, the socket thread
     * is successfully authenticated.
     *
     * @return if the socket was successfully authenticated or not
     */
    private fun authenticate(): Boolean {
        return try {
            val uuid = UUID.randomUUID().toString()

            // send JSON as utf-8 via sized byte array stream
            socket?.outputStream?.run { sendAuthRequest(this, uuid) }

            // read bytes as utf-8 encoded JSON from sized byte array stream
            val responseBytes = socket?.inputStream?.run { readMessage(this) }

            val response = responseBytes?.let { verifyAuthResponse(it, uuid) }

            // A missing socket or malformed frame gives null here, which counts as failed
            // authentication.
            response.orFalse()
        } catch (e: IOException) {
            GlobalLogger.shared.error("Socket error while authenticating", e)
            false
        } catch (se: SerializationException) {
            GlobalLogger.shared.error("Error parsing auth response JSON", se)
            false
        }
    }

    /**
     * Continuously reads messages from the [socket]'s input stream until the thread is interrupted, sending a
     * heartbeat every 5 seconds and passing every message that isn't a heartbeat to [messageConsumer].
     *
     * If no heartbeat has come back within 15 seconds, a message is not valid JSON, or reading the stream fails,
     * [socketConnectionCallback] is told that the socket disconnected.
     */
    private fun readLoop() {
        var lastSentHeartbeat = timeProvider.currentMillis().inWholeMilliseconds
        var lastReceivedHeartbeat = timeProvider.currentMillis().inWholeMilliseconds
        try {
            val inputStream = socket!!.getInputStream()
            socket!!.soTimeout = 5_000
            while (!isInterrupted) {
                val socketMessageBytes = readMessage(inputStream)
                val timeNow = timeProvider.currentMillis().inWholeMilliseconds
                // A read gives up after 5 seconds without data, so the heartbeat is still sent
                // while the server is quiet.
                if (timeNow - lastSentHeartbeat > 5_000L) {
                    sendHeartbeat()
                    lastSentHeartbeat = timeNow
                }

                if (socketMessageBytes != null) {
                    val jsonString = String(socketMessageBytes, Charsets.UTF_8)
                    // A SerializationException here ends the read loop and reports a
                    // disconnect.
                    val socketMessage = json.decodeFromString(SocketMessage.serializer(), jsonString)
                    if (socketMessage.event == "heartbeat") {
                        lastReceivedHeartbeat = timeNow
                    } else {
                        when {
                            // Non-heartbeat messages are checked against the 15 second
                            // timeout; heartbeats just refresh lastReceivedHeartbeat.
                            timeNow - lastReceivedHeartbeat > 15_000L ->
                                throw SocketHeartbeatTimeoutException(15_000L)
                            else -> messageConsumer.onMessage(socketMessage)
                        }
                    }
                } else if (timeNow - lastReceivedHeartbeat > 15_000L) {
                    throw SocketHeartbeatTimeoutException(15_000L)
                }
            }
        } catch (se: SocketHeartbeatTimeoutException) {
            GlobalLogger.shared.error("Heartbeat took too long to come back, assume socket is down", se)
            socketConnectionCallback.sendDisconnect()
        } catch (e: IOException) {
            GlobalLogger.shared.error("Error while reading socket input stream", e)
            socketConnectionCallback.sendDisconnect()
        } catch (se: SerializationException) {
            GlobalLogger.shared.error("Error parsing socket message JSON", se)
            socketConnectionCallback.sendDisconnect()
        }
    }

    /**
     * Reads one framed message: the `JSON` header, the little-endian payload size, then the payload.
     *
     * @return the payload, or `null` if the frame is malformed
     */
    private fun readMessage(stream: InputStream): ByteArray? {
        // Only the wait for a new frame gives up quietly: nothing of the frame has been read yet, so
        // the stream stays in step. A timeout later in the frame ends the loop as an IOException.
        // Optimize for reuse, clear is safe for ByteBuffer.
        val devNull = try {
            stream.read(readBuffer, 0, 4)
        } catch (ste: SocketTimeoutException) {
            return null
        }
        if (devNull < 0) throw IOException("Socket input stream ended")
        (buffer as Buffer).clear()
        buffer.put(readBuffer, 0, 4)

        // Both reads reuse readBuffer, so a short first read still compares stale bytes; the
        // devNull check rejects it. A rejected header does not resync the stream, so the next read
        // starts mid-frame.
        return if (devNull != 4 || !buffer.array().contentEquals(headerBytes)) {
            GlobalLogger.shared.error("Throwing away socket message: Header must read 'JSON'")
            null
        } else {
            val lengthDev = stream.read(readBuffer, 0, 4)
            (buffer as Buffer).clear()
            // getInt(0) reads little-endian, so bytes 10 00 00 00 give 16. A negative length
            // is rejected by the check below.
            var length = buffer.put(readBuffer, 0, 4).getInt(0)

            when {
                lengthDev != 4 || length < 0 || length > 250_000 -> {
                    GlobalLogger.shared.error("Throwing away socket message: Message size isn't an integer or is too large")
                    null
                }
                else -> {
                    val messageBuffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN)

                    // A zero length skips the loop and returns an empty array, which then fails
                    // JSON decoding.
                    while (length > 0) {
                        // read the payload in chunks of at most the read buffer's size
                        val bufferSize =
                            if (length > 10_000) 10_000 else length
                        val availableBytes = stream.read(readBuffer, 0, bufferSize)

                        // A single read may return fewer bytes than asked even on a healthy
                        // stream, so the loop keeps reading until the payload is complete. At end
                        // of stream read returns -1, which drops the frame here.
                        if (availableBytes < 0) {
                            GlobalLogger.shared.error("Throwing away socket message: Message was too short")
                            return null
                        }

                        length -= availableBytes
                        messageBuffer.put(readBuffer, 0, availableBytes)
                    }

                    messageBuffer.array()
                }
            }
        }
    }

    /**
     * Writes a [SocketAuthRequest] after the `JSON` header and its little-endian payload size
     *
     * @param stream The socket's output stream
     * @param uuid The request id which [verifyAuthResponse] expects back
     */
    private fun sendAuthRequest(stream: OutputStream, uuid: String) {
        val request = SocketAuthRequest(
            uuid = uuid,
            event = "authenticate",
            serial = settings.serial,
            secret = settings.secret
        )

        val authReqBytes = json.encodeToString(SocketAuthRequest.serializer(), request).toByteArray(Charsets.UTF_8)
        val authReqBytesSize = authReqBytes.size

        // Frame layout is 4 header bytes, 4 size bytes, then the payload, so a 50 byte body writes
        // 58 bytes.
        stream.write(
            ByteBuffer.allocate(authReqBytesSize + 8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(headerBytes)
                .putInt(authReqBytesSize)
                .put(authReqBytes)
                .array()
        )
    }

    /**
     * Sends a [SocketHeartbeat] with a fresh random UUID to the socket's output stream
     */
    private fun sendHeartbeat() {
        val requestUuid = UUID.randomUUID().toString()
        val heartbeat = SocketHeartbeat(requestUuid, "heartbeat")
        val heartbeatBytes = json.encodeToString(SocketHeartbeat.serializer(), heartbeat).toByteArray(Charsets.UTF_8)
        val heartbeatBytesSize = heartbeatBytes.size
        val heartbeatAsBytes =
            ByteBuffer.allocate(heartbeatBytesSize + 8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(headerBytes)
                .putInt(heartbeatBytesSize)
                .put(heartbeatBytes)
        socket!!.getOutputStream().write(heartbeatAsBytes.array())
    }

    /**
     * Decodes the [response] as a [SocketAuthResponse] and checks that it has:
     * - [SocketAuthResponse.requestUuid] matching [originalRequestUuid]
     * - [SocketAuthResponse.event] equal to `authenticated`
     * - [SocketAuthResponse.success] set
     */
    private fun verifyAuthResponse(response: ByteArray, originalRequestUuid: String) =
        json.decodeFromString(SocketAuthResponse.serializer(), String(response, Charsets.UTF_8)).run {
            // All three checks must hold; a missing success value counts as false.
            originalRequestUuid == requestUuid &&
            "authenticated" == event &&
            success.orFalse()
        }

    override fun run() {
        var needsToReconnect = true
        var reconnectAttempt = 0
        while (!isInterrupted && needsToReconnect) {
            try {
                // Create a new socket, then connect; either step may throw
                socket = (SSLSocketFactory.getDefault().createSocket() as SSLSocket).apply {
                    // Setting the HTTPS endpoint algorithm makes the TLS handshake check the host
                    // name against the server certificate.
                    sslParameters = sslParameters.apply { endpointIdentificationAlgorithm = "HTTPS" }
                }
                // Connect times out after 2,000 ms. A failed connect leaves the previous, closed
                // socket in the field; isConnected stays true after close, so authenticate then
                // runs on it and fails with IOException.
                socket?.connect(InetSocketAddress(urlConfig.host, urlConfig.port), 2_000)
            } catch (iae: IllegalArgumentException) {
                GlobalLogger.shared.error("Invalid socket address: ${urlConfig.host} : ${urlConfig.port}", iae)
            } catch (e: IOException) {
                GlobalLogger.shared.error("Error connecting to the socket", e)
            }
            if (socket?.isConnected == true) {
                GlobalLogger.shared.info("Socket connected")

                if (authenticate()) {
                    GlobalLogger.shared.info("Socket authenticated")
                    socketConnectionCallback.sendConnect()
                    // Cleared before readLoop, so after the read loop ends, through disconnect or
                    // interrupt, the thread closes the socket and exits without reconnecting.
                    needsToReconnect = false
                    readLoop()
                } else GlobalLogger.shared.error("Failed to authenticate socket")
            }

            try {
                socket?.close()
                GlobalLogger.shared.info("Closing the socket")
            } catch (e: IOException) {
                GlobalLogger.shared.error("Error closing the socket", e)
            }

            // Once a socket connection is successfully authenticated and read, the loop ends

            // else, we failed authentication or the connection itself; either way, we wait and try again
            if (needsToReconnect) {
                // The count only grows, so the first failure reports 1, the second 2.
                reconnectAttempt++
                socketConnectionCallback.sendAttempt(reconnectAttempt)
                try {
                    // Interrupting the thread during this wait ends the loop on the next check.
                    sleep(5_000L)
                } catch (ie: InterruptedException) {
                    GlobalLogger.shared.error("Interrupted while waiting for next reconnect attempt", ie)
                    // sleep cleared the interrupt flag; set it again so the loop stops
                    interrupt()
                }
            }
        }
    }
}
