/*
 * Action hierarchy with one member, the data-free Idle object.
 */
package app.appointmentstate

import app.intent2.Action

sealed class RouterIdleState : Action {

    object Idle : RouterIdleState()

}
