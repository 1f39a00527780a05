/*
 * Navigator for the screentime screen shown when there are no rules: it opens the rule activity
 * for a restriction model and shows or dismisses a dialog. The dialog controller is built on first
 * use and reused by both dialog methods.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.screens.ScreentimeNoRulesFragment
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity
import navigation.ParentListener
import navigation.ScreentimeRuleActions
import app.res.StringRes
import app.model3.RestrictionModel
import app.util.fastLazy

class ScreentimeRuleNavigator2(
    fragment: ScreentimeNoRulesFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), ScreentimeRuleActions {

    private val dialogConfig by fastLazy { createDialogConfig(fragment) }

    override fun openScreentimeRules(restrictionModel: RestrictionModel) {
        // Nothing starts when the fragment has no context.
        launchActivity { context ->
            createScreentimeRuleActivity(context, restrictionModel)
        }
    }

    override fun showRulesDialog() {
        dialogConfig.showDialog(null)
    }

    override fun closeDialog() {
        dialogConfig.dismissDialog()
    }

    private fun createScreentimeRuleActivity(
        context: Context,
        restrictionModel: RestrictionModel
    ): Intent =
        ScreentimeRuleActivity.createIntent(
            context,
            restrictionModel,
            true
        )

    /**
     * The title is resolved with fragment.getString when the controller is first built, which
     * throws IllegalStateException if the fragment is not attached at that moment.
     */
    private fun createDialogConfig(fragment: ScreentimeNoRulesFragment): DialogController {
        val fragManager: Lazy<FragmentManager?> = lazy { fragment.childFragmentManager }
        return DialogController(
            dialogHost = fragment,
            lazyFragmentManager = fragManager,
            title = fragment.getString(StringRes.screentimeDialogTitle)
        )
    }

}
