/*
 * Actions for phone login: load by phone number, reset, or update the entered code.
 */
package app.appointmentstate

import app.intent2.Action

sealed class PhoneLoginAction : Action {

    data class Load(val phoneNumber: String) : PhoneLoginAction()

    object Reset : PhoneLoginAction()

    data class UpdateCode(val code: String) : PhoneLoginAction()

}
