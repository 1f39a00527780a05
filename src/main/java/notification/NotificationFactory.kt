package notification

/**
 * Creates a notification without an action from the given notification descriptors.
 *
 * @param length The length of time to show the notification
 * @param type The type of the notification
 * @param message The message to display
 * @return A new notification object with the given properties
 * @see [Notification2.Severity] for the available types of notifications
 * @see [Notification2.Length] for the available lengths of time to show the notification
 */
fun <ActionType> createNotification(
    length: Notification2.Length = Notification2.Length.SHORT,
    type: Notification2.Severity = Notification2.Severity.UNDEFINED,
    message: String
): Notification2<ActionType> = Notification2(length, type, message, action = null)
