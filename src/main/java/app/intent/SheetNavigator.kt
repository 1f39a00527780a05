/*
 * shareText hands over finished text; building that text is the caller's job.
 */
package app.intent

/**
 * Navigator of the home networks screen: closing the screen and handing a text to the system's
 * share sheet.
 */
interface SheetNavigator : NavigationHandler {
    fun closeSheet()

    fun shareText(text: String)
}
