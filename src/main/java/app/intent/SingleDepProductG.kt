/*
 * ChartData implements this and maps the three options, in order, to the terms, privacy and
 * notices pages.
 */
package app.intent

/**
 * Navigation of the app info screen: back from the toolbar's up arrow and the three option
 * cells below the app's environment.
 */
interface SingleDepProductG : NavigationHandler {
    fun navigateBack()

    fun openFirstOption()

    fun openSecondOption()

    fun openThirdOption()
}
