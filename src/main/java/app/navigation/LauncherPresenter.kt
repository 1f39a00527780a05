/*
 * Routes the launcher activity to either the main screen or sign-in by starting the target
 * activity and then finishing the launcher.
 */
package app.navigation

import app.intent.LauncherNavigator
import com.norrovex.quasar.ui.activity.LauncherActivity
import com.norrovex.quasar.ui.activity.MainActivity
import com.norrovex.quasar.ui.activity.SignInActivity

class LauncherPresenter(
    activity: LauncherActivity
) : BaseActivityPresenter(activity), LauncherNavigator {

    override fun openMain() {
        val intent = MainActivity.create(activity)
        activity.startActivity(intent)
        // Finishing removes the launcher, so pressing back does not return to it.
        activity.finish()
    }

    override fun openSignIn() {
        val intent = SignInActivity.createNewTaskIntent(
            context = activity
        )
        activity.startActivity(intent)
        activity.finish()
    }

}
