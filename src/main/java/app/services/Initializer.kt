/*
 * A one-call setup hook: init takes nothing and returns nothing.
 */
package app.services

/**
 * A part of the app that is set up once when the Application starts.
 */
interface Initializer {
    fun init()
}
