package com.norrovex.quasar.api.http

import network.HttpStatus

/** Failure carrying the HTTP status. */
class HttpException(
	private val status: HttpStatus,
	message: String? = null,
	cause: Throwable? = null
) : RuntimeException(message, cause)
