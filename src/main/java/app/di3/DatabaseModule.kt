/*
 * Companion factory returns a fresh ContactIntents built from the supplied Context on every call.
 */
package app.di3

import android.content.Context
import app.intent.ContactIntents

abstract class DatabaseModule {
    companion object {
        fun create(context: Context): ContactIntents = ContactIntents(context)
    }
}
