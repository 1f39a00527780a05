package com.norrovex.quasar.exception

import kotlin.reflect.KClass

/**
 * [source] needed the account's usersite id but had none, or an unusable one ([usersiteId]);
 * [message] says what it was trying to do.
 */
class InvalidUsersiteIdException(source: KClass<*>, usersiteId: String?, message: String? = null) :
    IllegalStateException("${source.simpleName}: invalid usersite id $usersiteId" + (message?.let { ". $it" } ?: ""))
