/*
 * One navigation call with no arguments and no result.
 */
package navigation

/**
 * Opens the help center, the articles of the supported units' categories.
 */
interface HelpCenterActions {
    fun openHelpCenter()
}
