package model

/**
 * The security code (PIN) of a usersite as the PIN screen shows it; null when none is set.
 */
data class UsersiteEntity(val code: String?)
