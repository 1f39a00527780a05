/*
 * Turns a HomeInfoWrapper into one HomeState for the home card. The variant is chosen from the
 * unit's health, any marketwide message and the single top-priority issue. Label holders are
 * fetched from the ResourceProvider once, at construction, and private getters read their value
 * each time a card is built. ConnectionStatusMapper supplies the card items that every variant
 * carries, along with the optional referral model. buildHomeCard is the entry point and hands the
 * marketwide case to buildMarketwideCard.
 */
package app.ui.mapper

import app.appointmentstate.HomeState
import app.model3.IssueModel
import app.model3.UserReferralModel
import app.network.model.HomeInfoWrapper
import app.pairing.UnitHealth
import app.res.CardConstants
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.api.model.cloud.MarketwideMessage

/**
 * Implements ItemFinder by forwarding to the same resourceProvider that supplies the labels below.
 */
class HomeCardFactory(
    private val resourceProvider: ResourceProvider,
    private val homeCardMapper: ConnectionStatusMapper,
) : ItemFinder by resourceProvider {

    private val onlineLabel = resourceProvider.getItemAt(StringRes.home_online_title)

    private val offlineLabel = resourceProvider.getItemAt(StringRes.home_offline_title)

    private val titleLabel = resourceProvider.getItemAt(StringRes.home_default_title)

    private val unitLabel = resourceProvider.getItemAt(StringRes.site_outage_detail)

    private val siteOutageLabel = resourceProvider.getItemAt(StringRes.site_outage_title)

    private val footerLabel = resourceProvider.getItemAt(StringRes.marketwide_title)

    private val descriptionLabel = resourceProvider.getItemAt(StringRes.marketwide_description)

    private val siteLabel = resourceProvider.getItemAt(StringRes.site_outage_action)

    private val subtitleLabel = resourceProvider.getItemAt(StringRes.unit_issue_action)

    private val siteSubtitleLabel = resourceProvider.getItemAt(StringRes.outage_updates_tagline)

    private val unreachableSubtitleLabel = resourceProvider.getItemAt(StringRes.unit_unreachable_message)

    private val unreachableLabel = resourceProvider.getItemAt(StringRes.unit_unreachable_title)

    /**
     * Tagline bottom padding that only the site outage card receives, and only while outage
     * updates are being received; otherwise that card gets null.
     */
    private val outageMinutesResId = CardConstants.tagline_padding_bottom

    /**
     * Upper and lower backgrounds used together by the no-status, unreachable and healthy cards;
     * the site outage and marketwide cards are built without background arguments.
     */
    private val warningColorRes = CardConstants.card_upper_background

    private val alertColorRes = CardConstants.card_lower_background_alert

    private val defaultCardType = CardConstants.card_icon_default

    private val marketCardType = CardConstants.card_icon_alert

    /**
     * Each getter reads value on every access instead of caching the text, so every card built
     * uses what the holder returns at that moment.
     */
    private val title get() = titleLabel.value

    private val subTitle get() = subtitleLabel.value

    private val siteLabelText get() = siteLabel.value

    private val description get() = descriptionLabel.value

    private val footer get() = footerLabel.value

    private val siteSubtitle get() = siteSubtitleLabel.value

    private val siteOutage get() = siteOutageLabel.value

    private val unitName get() = unitLabel.value

    private val onlineText get() = onlineLabel.value

    private val offlineText get() = offlineLabel.value

    private val unreachableText get() = unreachableLabel.value

    private val unreachableSubText get() = unreachableSubtitleLabel.value

    suspend fun buildHomeCard(homeInfo: HomeInfoWrapper): HomeState = with(homeInfo.unitStateWrapper) {
        val health: UnitHealth? = unitHealth
        // Picks the issue with the smallest priority value. The sort is stable, so among equal
        // priorities the earliest in the list wins, and empty issues or a null health give null.
        // For example, with priorities 3, 1, 1 the first issue with priority 1 is chosen.
        val issues: Issue? = health?.issues
            ?.asSequence()
            ?.sortedWith { t1, t2 ->
                compareValues(t1.priority, t2.priority)
            }
            ?.firstOrNull()
        val connectionStatus =
            homeCardMapper.toConnectionStatus(homeInfo.cardInfoWrapper)

        // Null when there is no user; a user without a referral code gets an empty string as the
        // code.
        val userReferral = homeInfo.user?.let {
            UserReferralModel(
                name = UserMapper.toName(it),
                code = it.referralCode ?: ""
            )
        }

        when {
            // Branch order sets precedence: a null health gives NoStatus even when a marketwide
            // message exists, and a marketwide message hides any issue. Unqualified names such as
            // unitHealth and marketwideMessage are read through the unitStateWrapper receiver.
            unitHealth == null -> HomeState.NoStatus(
                cardItems = connectionStatus,
                cardIcon = defaultCardType,
                cardTitle = title,
                userReferral = userReferral,
                cardUpperBackground = warningColorRes,
                cardLowerBackground = alertColorRes
            )

            // The property is read again after its null check, and !! asserts that it is still
            // non-null.
            marketwideMessage != null -> buildMarketwideCard(marketwideMessage!!, connectionStatus, userReferral)

            // Only the single top-priority issue is tested, so a site outage ranked behind another
            // issue does not produce this card.
            issues != null && issues.issueId == Issue.IssueId.SITE_OUTAGE_ISSUE -> {
                val outageModel = IssueModel(
                    detail = unitName,
                    title = siteOutage,
                    buttonText = siteLabelText,
                    source = IssueModel.IssueSource.SITE
                )

                // With outage updates on, the tagline is the updates tagline, padding is added and
                // the button is hidden. With them off, the tagline is the outage detail, padding
                // is null and the button shows.
                HomeState.Updates(
                    cardItems = connectionStatus,
                    cardIcon = marketCardType,
                    cardTitle = outageModel.title,
                    footer = outageModel.buttonText,
                    userReferral = userReferral,
                    cardTagline = if (homeInfo.isReceivingOutageUpdates) siteSubtitle else outageModel.detail,
                    taglinePaddingBottom = if (homeInfo.isReceivingOutageUpdates) outageMinutesResId else null,
                    showButton = !homeInfo.isReceivingOutageUpdates,
                    outageModel = outageModel,
                    outageStatus = homeInfo.isReceivingOutageUpdates,
                )
            }

            // A top issue with any other id, or no issue at all, falls through to the Healthy
            // card, whose title follows isOnline.
            issues != null && issues.issueId == Issue.IssueId.UNIT_UNREACHABLE -> {
                // The unreachable model is tagged with the SITE source and uses the unit issue
                // action text as its button text.
                val unreachableModel = IssueModel(
                    detail = unreachableSubText,
                    title = unreachableText,
                    buttonText = subTitle,
                    source = IssueModel.IssueSource.SITE
                )
                HomeState.UnitIssue.Unreachable(
                    cardItems = connectionStatus,
                    cardIcon = marketCardType,
                    cardTitle = unreachableModel.title,
                    cardTagline = null,
                    footer = unreachableModel.buttonText,
                    cardUpperBackground = warningColorRes,
                    cardLowerBackground = alertColorRes,
                    showButton = true,
                    outageModel = unreachableModel,
                    userReferral = userReferral,
                )
            }

            else -> HomeState.Healthy(
                cardItems = connectionStatus,
                cardIcon = defaultCardType,
                cardTitle = if (isOnline) onlineText else offlineText,
                userReferral = userReferral,
                cardUpperBackground = warningColorRes,
                cardLowerBackground = alertColorRes,
                isLoading = homeInfo.isInitialLoad
            )
        }
    }

    /**
     * Titles the card with the marketwide title label and takes the tagline and link from the
     * message itself; no backgrounds are passed.
     */
    private fun buildMarketwideCard(siteMarketwideInformation: MarketwideMessage, connectionStatus: List<ConnectionStatus>, userReferral: UserReferralModel?) =
        HomeState.MarketwideMessage(
            cardItems = connectionStatus,
            cardIcon = marketCardType,
            cardTitle = footer,
            cardTagline = siteMarketwideInformation.message,
            description = description,
            userReferral = userReferral,
            link = siteMarketwideInformation.link
        )
}
