/*
 * Shows a referral message built from the referral code and offers a share button that hands off
 * to the navigator. The referral code and the referrer's name come from intent extras, read
 * lazily, and are exposed together through labels for the share.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.fastLazy
import app.ui.binding.ToolbarPanelBinding
import app.ui.di.Labeled
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.intent.ReferralShareNavigator as ReferralNavigator
import res.R
import app.common.getTintedDrawable
import app.common.notNullStringExtra as lazyNotNullStringExtra
import app.common.stringExtra as lazyStringExtra

class ReferralActivity : BaseActivity() {
    /**
     * Null when the intent carries no referrer name, and shown as the subtitle in that case.
     */
    private val referrerName: String? by lazyStringExtra(REFERRER_NAME)
    /**
     * The code is read from the extra stored under REFERRAL_LINK.
     */
    val referralCode: String by lazyNotNullStringExtra(REFERRAL_LINK)

    /**
     * The referral code as title and the referrer's name as subtitle, for the share message
     * (Activity's own getTitle() keeps the activity from being the Labeled itself).
     */
    val labels: Labeled = object : Labeled {
        override fun getTitle(): String = referralCode
        override fun getSubtitle(): String? = referrerName
    }

    @Inject
    protected override lateinit var navigator: ReferralNavigator

    override val screenName: String = "Referral"

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarPanelBinding.inflate(
            layoutInflater,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar becomes the action bar with its title hidden and a tinted back arrow as the
        // up indicator.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(getTintedDrawable(R.drawable.ic_arrow_back, R.color.toolbar_icon))
        }
        binding.actionButton.setOnClickListener {
            onShareClick()
        }
        // Filled once on create with the formatted message.
        binding.detailText.text = label
    }

    /**
     * Formats the referral_message resource with the referral code as its argument.
     */
    private val label by fastLazy { resources.getString(R.string.referral_message, referralCode) }

    private fun onShareClick() {
        navigator.shareReferral()
    }

    companion object {
        /**
         * The referrer name may be null; the referral code is required, matching the non-null
         * extra read above.
         */
        fun newIntent(
            context: Context,
            referrerName: String?,
            referralCode: String,
        ): Intent =
            Intent(context, ReferralActivity::class.java).apply {
                putExtra(REFERRER_NAME, referrerName)
                putExtra(REFERRAL_LINK, referralCode)
            }

        internal const val REFERRAL_LINK = "referralUrlKey"
        const val REFERRER_NAME = "referrerNameKey"
    }
}
