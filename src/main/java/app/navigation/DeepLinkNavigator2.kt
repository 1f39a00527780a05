/*
 * Turns resolved deep links into activity launches from the forwarding activity. Every method
 * starts its target, or shows an error toast, and then finishes the forwarding activity so it does
 * not stay in the back stack. The profile, plan and billing edit pages all open the given URL in
 * the web view activity.
 */
package app.navigation

import android.widget.Toast
import com.norrovex.quasar.ui.activity.DeepLinkForwardingActivity
import com.norrovex.quasar.ui.activity.ReferralActivity
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity
import com.norrovex.quasar.ui.activity.SignInActivity
import com.norrovex.quasar.ui.activity.WebViewActivity

class DeepLinkNavigator2(
    activity: DeepLinkForwardingActivity
) : BaseActivityPresenter(activity), app.intent.DeepLinkNavigator {

    override fun showErrorAndFinish(message: String) {
        // The toast is not tied to the activity's window, so the long message stays visible after
        // finish closes the activity.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        activity.finish()
    }

    override fun openSignIn(redirectUri: String) {
        activity.startActivity(SignInActivity.createIntent(activity, redirectUri))
        activity.finish()
    }

    override fun openEditProfile(editProfileUrl: String, title: String) {
        WebViewActivity.launch(activity, editProfileUrl)
        activity.finish()
    }

    override fun openEditPlan(editPlanUrl: String, title: String) {
        WebViewActivity.launch(activity, editPlanUrl)
        activity.finish()
    }

    override fun openEditBilling(editBillingUrl: String, title: String) {
        WebViewActivity.launch(activity, editBillingUrl)
        activity.finish()
    }

    override fun openReferral(referrer: String?, referralCode: String) {
        activity.startActivity(ReferralActivity.newIntent(activity, referrer, referralCode))
        activity.finish()
    }

    override fun openReschedule(appointmentId: String?) {
        // A null appointment id is passed as is to the reschedule activity's intent factory.
        activity.startActivity(RescheduleAppointmentActivity.createIntent(activity, appointmentId))
        activity.finish()
    }
}
