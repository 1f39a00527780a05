package com.norrovex.quasar.api.http

import io.ktor.http.HttpStatusCode

/** Failure carrying the HTTP status. */
class HttpException(
	private val status: HttpStatusCode,
	message: String? = null,
	cause: Throwable? = null
) : RuntimeException(message, cause)
