/*
 * Opens the Zendesk help center limited to the category ids supplied by the supported units
 * provider, with categories collapsed and the contact-us and conversations entry points hidden.
 */
package app.navigation

import android.content.Context
import navigation.HelpCenterActions
import app.unit.issues.SupportedUnitsProvider
import zendesk.configurations.Configuration
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class HelpCenterNavigator(
    private val context: Context,
    private val getSupportedUnitStateSupportCategoryIds: SupportedUnitsProvider
) : HelpCenterActions {

    override fun openHelpCenter() {
        val categories = getSupportedUnitStateSupportCategoryIds.supportedUnits()
        // This configuration is passed to show so that articles opened from the help center also
        // hide the contact-us button.
        val config: Configuration = ViewArticleActivity.builder()
            .withContactUsButtonVisible(false)
            .config()
        HelpCenterActivity.builder()
            .withCategoriesCollapsed(true)
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(false)
            .withArticlesForCategoryIds(categories)
            .show(context, config)
    }

}
