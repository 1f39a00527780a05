package com.norrovex.quasar.exception

import kotlin.reflect.KClass

/**
 * [source] needed the unit's serial but had none, or an unusable one ([serial]); [message] says
 * what it was trying to do.
 */
class InvalidUnitSerialException(source: KClass<*>, serial: String?, message: String? = null) :
    IllegalStateException("${source.simpleName}: invalid unit serial $serial" + (message?.let { ". $it" } ?: ""))
