/*
 * Shares a referral link from the referral activity through the system share chooser as plain
 * text.
 */
package app.navigation

import android.content.Intent
import app.connectivity.UrlConfig
import app.intent.ReferralShareNavigator
import app.res.StringRes
import app.ui.di.Labeled
import com.norrovex.quasar.ui.activity.ReferralActivity

class ReferralSharePresenter(
    activity: ReferralActivity,
    private val urlConfig: UrlConfig,
    private val referralInfoProvider: Labeled
) : BaseActivityPresenter(activity), ReferralShareNavigator {

    override fun shareReferral() {
        // The title is appended directly to the referral base URL with no separator. For example,
        // a base ending in "/r/" and the title "abc" give a URL ending in "/r/abc".
        val shareUrl: String = urlConfig.getReferralUrl() + referralInfoProvider.getTitle()

        val subtitle: String? = referralInfoProvider.getSubtitle()

        // With a subtitle, the named template is filled with the subtitle and then the URL.
        // Otherwise only the URL fills the plain template.
        val shareMessage = if (subtitle != null) {
            activity.getString(
                StringRes.referral_share_message_with_name,
                subtitle,
                shareUrl
            )
        } else {
            activity.getString(
                StringRes.referral_share_message,
                shareUrl
            )
        }

        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, shareMessage)

        activity.startActivity(Intent.createChooser(shareIntent, null))
    }

    companion object

}
