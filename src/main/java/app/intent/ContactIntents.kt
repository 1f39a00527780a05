/*
 * Builds Android intents for adding a calendar event, composing an email and opening the dialer,
 * and starts them with the given Context through IntentUtils. Only sendEmail reports whether
 * something was launched, falling back to a chooser.
 */
package app.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract

/**
 * Interactions which deal with communicating with the customer
 */
class ContactIntents(private val context: Context) {

    fun addCalendarEvent(
        beginTime: Long,
        endTime: Long,
        title: String,
        description: String?
    ) {
        // With ACTION_INSERT, the event MIME type opens a calendar's new-event screen prefilled;
        // begin and end are epoch milliseconds, as CalendarContract expects.
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            putExtra(CalendarContract.Events.TITLE, title)
            putExtra(CalendarContract.Events.DESCRIPTION, description)
        }

        IntentUtils.startIfResolvable(context, intent)
    }

    fun sendEmail(to: List<String> = emptyList(), subject: String? = null): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare mailto: URI limits matching to email apps, and recipients go in EXTRA_EMAIL
            // instead of the URI.
            data = Uri.parse("mailto:")
        }

        if (to.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
        }

        // A null, empty or whitespace-only subject is left out.
        if (!subject.isNullOrBlank()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        val started = IntentUtils.startIfResolvable(context, intent)
        if (!started) {
            val chooser = Intent.createChooser(intent, "Email customer support")
            return try {
                context.startActivity(chooser)
                true
            } catch (ex: ActivityNotFoundException) {
                // The method returns false only when neither the direct start nor the chooser
                // could be launched.
                false
            }
        }

        return true
    }

    fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.fromParts("tel", phoneNumber, null)
        }

        IntentUtils.startIfResolvable(context, intent)
    }

    fun canDial(): Boolean {
        // The check is made without a tel: URI, so it asks only whether anything handles
        // ACTION_DIAL at all.
        val intent = Intent(Intent.ACTION_DIAL)
        return IntentUtils.canResolveIntent(context, intent)
    }
}
