/*
 * Builds the market variant of the home card HomeState from a HomeInfoWrapper. A marketwide
 * message wins over everything; after it come missing health, a disconnected pairing, healthy,
 * site outage, and finally a unit outage for anything else. Labels are holders read through
 * getters on each build. createCardModel builds the IssueModel behind both outage cards, and
 * ConnectionStatusMapper supplies the items every variant carries. Lower backgrounds depend on
 * whether unitState is a third-party router.
 */
package app.ui.mapper

import app.appointmentstate.HomeState
import app.model3.IssueModel
import app.model3.UserReferralModel
import app.network.model.HomeInfoWrapper
import app.pairing.UnitHealth
import app.pairing.UnitState
import app.res.CardConstants
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.api.model.cloud.MarketwideMessage

class MarketCardFactory(
    private val resourceProvider: ResourceProvider,
    private val cardMapper: ConnectionStatusMapper,
) : ItemFinder by resourceProvider {

    private val primaryLabel = resourceProvider.getItemAt(StringRes.home_default_title)

    private val onlineLabel = resourceProvider.getItemAt(StringRes.home_online_title)

    private val siteNameLabel = resourceProvider.getItemAt(StringRes.unit_unreachable_message)

    private val unitNameLabel = resourceProvider.getItemAt(StringRes.unit_outage_detail)

    private val unitLabel = resourceProvider.getItemAt(StringRes.unit_outage_title)

    private val siteLabel = resourceProvider.getItemAt(StringRes.unit_issue_action)

    private val siteDescriptionLabel = resourceProvider.getItemAt(StringRes.site_outage_action)

    private val unitDescriptionLabel = resourceProvider.getItemAt(StringRes.site_outage_detail)

    private val siteSubtitleLabel = resourceProvider.getItemAt(StringRes.site_outage_title)

    private val unitSubtitleLabel = resourceProvider.getItemAt(StringRes.outage_updates_tagline)

    private val footerLabel = resourceProvider.getItemAt(StringRes.marketwide_title)

    private val onlineCardLabel = resourceProvider.getItemAt(StringRes.marketwide_description)

    private val outageTextLabel = resourceProvider.getItemAt(StringRes.disconnected_title)

    private val retryLabel = resourceProvider.getItemAt(StringRes.disconnected_retry)

    private val reconnectLabel = resourceProvider.getItemAt(StringRes.disconnected_reconnect)

    private val refreshLabel = resourceProvider.getItemAt(StringRes.disconnected_refresh)

    /**
     * Upper background shared by the no-status, healthy and unit outage cards.
     */
    private val primaryCardType = CardConstants.card_upper_background

    /**
     * Lower background for those same cards, replaced by guestCardType whenever unitState is a
     * ThirdPartyRouter.
     */
    private val unitCardType = CardConstants.card_lower_background

    private val guestCardType = CardConstants.card_lower_background_alert

    private val outageMinutesResId = CardConstants.tagline_padding_bottom

    /**
     * Icon used only by the disconnected card.
     */
    private val marketCardType = CardConstants.card_icon_disconnected

    private val defaultCardType = CardConstants.card_icon_default

    /**
     * Alert icon shared by the marketwide, site outage and unit outage cards.
     */
    private val siteCardType = CardConstants.card_icon_alert

    private val title get() = primaryLabel.value

    private val siteTitle get() = siteLabel.value

    private val siteDescription get() = siteDescriptionLabel.value

    private val onlineCardText get() = onlineCardLabel.value

    private val footer get() = footerLabel.value

    private val subTitle get() = unitSubtitleLabel.value

    private val description get() = unitDescriptionLabel.value

    private val siteSubTitle get() = siteSubtitleLabel.value

    private val onlineText get() = onlineLabel.value

    private val unitTitle get() = siteNameLabel.value

    private val unitName get() = unitLabel.value

    private val unitNameText get() = unitNameLabel.value

    private val refreshText get() = refreshLabel.value

    private val retryText get() = retryLabel.value

    private val reconnectText get() = reconnectLabel.value

    private val outageText get() = outageTextLabel.value

    suspend fun buildMarketCard(homeInfo: HomeInfoWrapper): HomeState = with(homeInfo.unitStateWrapper) {
        val connectionStatus = cardMapper.toConnectionStatus(homeInfo.cardInfoWrapper)
        // Null without a user; a missing referral code becomes an empty string.
        val userReferral = homeInfo.user?.let {
            UserReferralModel(
                name = UserMapper.toName(it),
                code = it.referralCode ?: ""
            )
        }

        when {
            // Checked first, so a marketwide message shows even when health is null or the pairing
            // is disconnected. The property is read from the unitStateWrapper receiver, and !!
            // asserts it again after the check.
            marketwideMessage != null -> buildMarketwideCard(marketwideMessage!!, connectionStatus, userReferral)
            // A null health is tested before the disconnected check, so a disconnected pairing
            // with no health still gives NoStatus.
            unitHealth == null -> HomeState.NoStatus(
                cardTitle = title,
                cardIcon = defaultCardType,
                cardUpperBackground = primaryCardType,
                cardLowerBackground = when (unitState) {
                    is UnitState.ThirdPartyRouter -> guestCardType
                    else -> unitCardType
                },
                cardItems = connectionStatus,
                userReferral = userReferral,
            )

            // The footer is the retry text only when the user is flagged as an internet user; a
            // null user or a false flag gives the reconnect text.
            homeInfo.pairedState.isDisconnected -> HomeState.Marketwide(
                cardItems = connectionStatus,
                cardIcon = marketCardType,
                cardTitle = outageText,
                footer = if (homeInfo.user?.isInternetUser == true) retryText else reconnectText,
                cardTagline = refreshText,
                userReferral = userReferral,
            )

            // Matches only when health equals UnitHealth.Healthy; the lower background follows the
            // same router rule as NoStatus.
            unitHealth == UnitHealth.Healthy -> HomeState.Healthy(
                cardItems = connectionStatus,
                cardIcon = defaultCardType,
                cardTitle = onlineText,
                cardUpperBackground = primaryCardType,
                isLoading = homeInfo.isInitialLoad,
                cardLowerBackground = when (unitState) {
                    is UnitState.ThirdPartyRouter -> guestCardType
                    else -> unitCardType
                },
                userReferral = userReferral,
            )

            // The safe call and == true turn a possibly null result into a plain Boolean for the
            // condition.
            unitHealth is UnitHealth.Unhealthy && unitHealth?.containsIssue(Issue.IssueId.SITE_OUTAGE_ISSUE) == true -> {
                // Passing true selects the SITE model. With updates on, the tagline switches to
                // the updates text, bottom padding is added and the button hides; otherwise the
                // model detail is the tagline, with no padding and a visible button.
                val siteOutageModel = createCardModel(true)
                HomeState.Updates(
                    cardItems = connectionStatus,
                    cardIcon = siteCardType,
                    cardTitle = siteOutageModel.title,
                    cardTagline = if (homeInfo.isReceivingOutageUpdates) subTitle else siteOutageModel.detail,
                    footer = siteOutageModel.buttonText,
                    userReferral = userReferral,
                    outageStatus = homeInfo.isReceivingOutageUpdates,
                    outageModel = siteOutageModel,
                    taglinePaddingBottom = if (homeInfo.isReceivingOutageUpdates) outageMinutesResId else null,
                    showButton = !homeInfo.isReceivingOutageUpdates
                )
            }

            else -> {
                // Catches Unhealthy health without a site outage issue and any other non-null
                // health value. The card title comes from unitTitle rather than the model's title,
                // while the footer is the model's button text.
                val unitOutageModel = createCardModel(false)
                HomeState.UnitIssue.Outage(
                    cardItems = connectionStatus,
                    cardIcon = siteCardType,
                    cardTitle = unitTitle,
                    footer = unitOutageModel.buttonText,
                    cardUpperBackground = primaryCardType,
                    cardLowerBackground = when (unitState) {
                        is UnitState.ThirdPartyRouter -> guestCardType
                        else -> unitCardType
                    },
                    isLoading = homeInfo.isInitialLoad,
                    outageModel = unitOutageModel,
                    userReferral = userReferral,
                )
            }
        }
    }

    /**
     * Uses the alert icon. Title and description come from labels; the tagline and link come from
     * the message.
     */
    private fun buildMarketwideCard(marketwideMessage: MarketwideMessage, connectionStatus: List<ConnectionStatus>, userReferral: UserReferralModel?) =
        HomeState.MarketwideMessage(
            cardIcon = siteCardType,
            cardItems = connectionStatus,
            cardTitle = footer,
            cardTagline = marketwideMessage.message,
            description = onlineCardText,
            userReferral = userReferral,
            link = marketwideMessage.link
        )

    /**
     * true gives a SITE model built from the site outage title, action and detail labels. false
     * gives a UNIT model built from the unit outage title and detail, with the unit issue action
     * as its button text.
     */
    private fun createCardModel(isSiteOutage: Boolean) = if (isSiteOutage) {
        IssueModel(
            title = siteSubTitle,
            buttonText = siteDescription,
            detail = description,
            source = IssueModel.IssueSource.SITE
        )
    } else {
        IssueModel(
            title = unitName,
            buttonText = siteTitle,
            detail = unitNameText,
            source = IssueModel.IssueSource.UNIT
        )
    }
}
