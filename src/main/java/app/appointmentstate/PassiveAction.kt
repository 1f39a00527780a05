/*
 * Action family with one case, a no-op carrying no data.
 */
package app.appointmentstate

import app.intent2.Action

sealed class PassiveAction : Action {
    object NoOpAction : PassiveAction()
}
