package com.norrovex.quasar.exception

/**
 * A support ticket could not be created; [message] says why (the support service's reason when it gave one).
 */
class CreateSupportTicketException(message: String?) : Exception(message)
