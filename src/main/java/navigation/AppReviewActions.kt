/*
 * The user's choice comes back through the two callbacks, not through a return value.
 */
package navigation

/**
 * What the app-review controller asks of the screen: show the rating prompt, open the store
 * listing, close the prompt.
 */
interface AppReviewActions {
    fun showRatingPrompt(positiveAction: () -> Unit, negativeAction: () -> Unit)

    fun openStore()

    fun dismissDialog()
}
