/*
 * A started, unbound Service that keeps at most one live SocketThread, built from the injected
 * collaborators with a SocketHandler around the ConnectionController. onCreate injects before
 * anything reads the lateinit fields. onStartCommand builds and starts a thread only when none is
 * alive. onDestroy interrupts it and clears the reference, so a later start builds a fresh one.
 */
package com.norrovex.quasar.web.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.connectivity.ConnectionController
import app.connectivity.UnsafeSslConfig
import app.connectivity.UrlConfig
import app.device3.SecuritySettings
import app.time.TimeProvider2
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.serialization.json.Json
import socket.MessageConsumer
import socket.SocketHandler
import socket.SocketThread

/**
 * Keeps the station's local socket open while it runs: a SocketThread connects, authenticates and
 * reads, and reports through a SocketHandler to the ConnectionController on the main thread.
 */
class SocketService : Service() {

    @Inject
    lateinit var connectionController: ConnectionController

    @Inject
    lateinit var urlConfig: UrlConfig

    @Inject
    lateinit var securitySettings: SecuritySettings

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var unsafeSslConfig: UnsafeSslConfig

    @Inject
    lateinit var messageConsumer: MessageConsumer

    @Inject
    lateinit var timeProvider: TimeProvider2

    private var socketThread: SocketThread? = null

    override fun onCreate() {
        // Must come before any read of the lateinit fields; reading one before injection throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start while the thread runs keeps that thread.
        if (socketThread?.isAlive != true) {
            socketThread = SocketThread(
                SocketHandler(connectionController), urlConfig, securitySettings, json,
                unsafeSslConfig, messageConsumer, timeProvider
            ).also { it.start() }
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method ignores.
        return START_STICKY
    }

    override fun onDestroy() {
        socketThread?.interrupt()
        socketThread = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
