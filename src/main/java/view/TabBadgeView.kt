/*
 * Badge calls take a Tab; declaration order fixes the ordinals, HOME at 0 through SETTINGS at 3.
 */
package view

/**
 * A view holding the main navbar's tabs, each of which can carry a badge.
 */
interface TabBadgeView {

    /** The main screen's tabs, in the order the navbar shows them. */
    enum class Tab {
        HOME,
        DEVICES,
        SUPPORT,
        SETTINGS,
    }

    fun showBadge(tab: Tab)

    fun hideBadge(tab: Tab)
}
