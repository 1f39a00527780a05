package com.norrovex.quasar.exception

/**
 * The station's socket sent no heartbeat within [timeoutMillis].
 */
class SocketHeartbeatTimeoutException(timeoutMillis: Long) :
    Exception("No socket heartbeat within $timeoutMillis ms")
