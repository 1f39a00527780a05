/*
 * Sealed base type for appointment states such as AvailableTimes.
 */
package app.pairing

sealed class AppointmentState
