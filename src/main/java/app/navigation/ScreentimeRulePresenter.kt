/*
 * Navigation for the screentime rules list. Creating or editing a rule starts the same rule
 * activity through launchActivity, and the two differ only in the boolean passed to its intent
 * factory. The rule type picker opens as a dialog on the fragment's child manager. The empty state
 * replaces the list through the parent listener with a fade-and-scale transition.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.dialog.RuleTypeDialog
import navigation.ParentListener as ParentsListener
import app.intent.ScreentimeRuleNavigator
import app.model3.RestrictionModel
import app.screens.ScreentimeNoRulesFragment
import app.screens.ScreentimeRulesListFragment
import transition.FadeScaleInTransition
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity

class ScreentimeRulePresenter(
    fragment: ScreentimeRulesListFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), ScreentimeRuleNavigator {

    /**
     * The rule activity opens for a new rule (isNew = true).
     */
    override fun onCreateRule(restrictionModel: RestrictionModel) {
        launchActivity { context ->
            createRuleIntent(
                restrictionModel,
                context
            )
        }
    }

    private fun createRuleIntent(
        restrictionModel: RestrictionModel,
        context: Context
    ): Intent {
        return ScreentimeRuleActivity.createIntent(
            context,
            restrictionModel,
            true
        )
    }

    /**
     * The same activity opens to edit an existing rule (isNew = false).
     */
    override fun onEditRule(restrictionModel: RestrictionModel) {
        launchActivity { context ->
            createRuleEditIntent(
                restrictionModel,
                context
            )
        }
    }

    private fun createRuleEditIntent(
        restrictionModel: RestrictionModel,
        context: Context
    ): Intent {
        return ScreentimeRuleActivity.createIntent(
            context,
            restrictionModel,
            false
        )
    }

    override fun showRuleTypeDialog() {
        val dialog = RuleTypeDialog.newInstance()
        // The child fragment manager ties the dialog to this fragment's lifecycle. The null tag
        // means the dialog cannot be found by tag.
        dialog.show(fragment.childFragmentManager, null)
    }

    override fun openNoRules() {
        // This local name shadows the base fragment property inside the method.
        val fragment = ScreentimeNoRulesFragment.create()
        parentListener.navigate(
            fragment,
            transition = FadeScaleInTransition
        )
    }
}
