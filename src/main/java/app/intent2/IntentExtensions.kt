/*
 * Lets a screen pass an intent to its session's setIntent.
 */
package app.intent2

fun <I : Action> ComposeScreen<I, *>.navigate(to: I) {
    getSession().setIntent(to = to)
}
