/*
 * Turns one HomeInfoWrapper into the single HomeState card the home screen shows. buildCard checks
 * the cases in a fixed order: a marketwide message first, then missing unit health, then internet
 * down, then the top-ranked issue, and finally a plain alert card. The private build methods
 * assemble the IssueModel and HomeState for each issue case. Every card gets the same
 * connection-status list from cardMapper and the same optional user referral model, and labels
 * come from string resources looked up through the delegated ItemFinder.
 */
package app.ui.mapper

import app.appointmentstate.HomeState
import app.model3.IssueModel
import app.model3.UserReferralModel
import app.network.model.HomeInfoWrapper
import app.res.CardConstants
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.cloud.Issue
import com.norrovex.quasar.api.model.cloud.MarketwideMessage

/**
 * ItemFinder calls are forwarded to resourceProvider, so getItemAt below resolves through it.
 */
class CardFactory(
    private val resourceProvider: ResourceProvider,
    private val cardMapper: ConnectionStatusMapper
) : ItemFinder by resourceProvider {

    /**
     * Each label is a property delegate returned by getItemAt for its StringRes key, so the point
     * at which the text is resolved depends on that delegate.
     */
    private val healthyTitle by getItemAt(StringRes.healthyTitle)
    private val alertTitle by getItemAt(StringRes.alertTitle)
    private val unitStatusText by getItemAt(StringRes.unitStatusText)
    private val internetUnitTitle by getItemAt(StringRes.internetUnitTitle)
    private val unitDescription by getItemAt(StringRes.unitDescription)
    private val unitTitle by getItemAt(StringRes.unitTitle)
    private val unitDescriptionText by getItemAt(StringRes.unitDescriptionText)
    private val internetTitle by getItemAt(StringRes.internetTitle)
    private val internetDescription by getItemAt(StringRes.internetDescription)
    private val siteTitle by getItemAt(StringRes.siteTitle)
    private val siteDescription by getItemAt(StringRes.siteDescription)
    private val siteOutageText by getItemAt(StringRes.siteOutageText)
    private val supportUrl by getItemAt(StringRes.supportUrl)
    private val marketwideTitle by getItemAt(StringRes.marketwideTitle)
    private val marketwideDescription by getItemAt(StringRes.marketwideDescription)
    private val siteUrl by getItemAt(StringRes.siteUrl)
    private val retryText by getItemAt(StringRes.retryText)
    private val linkDownTitle by getItemAt(StringRes.linkDownTitle)
    private val linkDownDescription by getItemAt(StringRes.linkDownDescription)
    private val retryLabel by getItemAt(StringRes.retryLabel)

    /**
     * Colors and icons are read from CardConstants once, when the factory is built.
     */
    private val unitColor = CardConstants.unitColor
    private val unitIcon = CardConstants.unitIcon
    private val internetIcon = CardConstants.internetIcon
    private val warningColor = CardConstants.warningColor
    private val errorColor = CardConstants.errorColor
    private val okColor = CardConstants.okColor
    private val siteIcon = CardConstants.siteIcon

    /**
     * The order of the when branches decides the card. For example, if a marketwide message is
     * present and internetDown is also true, the marketwide card is still returned.
     */
    suspend fun buildCard(wrapper: HomeInfoWrapper): HomeState {
        // Issue with the lowest priority value, if any
        val issue = wrapper.unitStateWrapper.unitHealth?.issues?.asSequence()?.sortedWith(IssueComparator())?.firstOrNull()
        val instrument = cardMapper.toConnectionStatus(wrapper.cardInfoWrapper)
        val user = wrapper.user
        // Without a user the model is null; a missing referral code is replaced through orEmpty.
        val model = user?.let { UserReferralModel(UserMapper.toName(it), it.referralCode.orEmpty()) }
        return when {
            // A marketwide message overrides every other state, including missing unit health.
            wrapper.unitStateWrapper.marketwideMessage != null -> {
                buildMarketwideCard(wrapper.unitStateWrapper.marketwideMessage!!, instrument, model)
            }
            // Because this branch returns early, every later branch runs only when unitHealth is
            // present.
            wrapper.unitStateWrapper.unitHealth == null -> {
                HomeState.Empty(instrument, unitColor, unitStatusText, null, null, model, warningColor, errorColor, okColor)
            }
            // The user's isInternetUser flag picks linkDownTitle over linkDownDescription; a null
            // user counts as false.
            wrapper.pairedState.internetDown -> {
                HomeState.Marketwide(
                    instrument, internetIcon, model, retryText,
                    if (wrapper.user?.isInternetUser == true) linkDownTitle else linkDownDescription, retryLabel
                )
            }
            issue != null -> {
                // Request-error issues reuse the same Empty card as missing health, and any
                // unlisted id gets the same card as UNIT_UNREACHABLE.
                when (issue.issueId) {
                    Issue.IssueId.UNIT_UNREACHABLE -> buildUnitInternetCard(instrument, model, wrapper.isInitialLoad)
                    Issue.IssueId.LINK_STATUS_CABLE_ISSUE -> buildCableCard(instrument, model, wrapper.isInitialLoad)
                    Issue.IssueId.LINK_STATUS_OUTAGE_ISSUE -> buildInternetCard(instrument, model, wrapper.isInitialLoad)
                    Issue.IssueId.CLOUD_PING_REQUEST_ERROR, Issue.IssueId.HEALTH_STAT_REQUEST_ERROR -> {
                        HomeState.Empty(instrument, unitColor, unitStatusText, null, null, model, warningColor, errorColor, okColor)
                    }
                    // The site card takes the outage-update flag instead of isInitialLoad.
                    Issue.IssueId.SITE_OUTAGE_ISSUE -> buildSiteCard(instrument, wrapper.isReceivingOutageUpdates, model)
                    else -> buildUnitInternetCard(instrument, model, wrapper.isInitialLoad)
                }
            }
            else -> {
                // This branch is reached with health present but no issues; alertOn true picks
                // healthyTitle, otherwise alertTitle.
                HomeState.Alert(
                    instrument, unitColor, if (wrapper.unitStateWrapper.alertOn) healthyTitle else alertTitle,
                    null, null, model, warningColor, errorColor, okColor, wrapper.isInitialLoad
                )
            }
        }
    }

    /**
     * When the user already receives outage updates, the detail switches to siteOutageText and
     * siteIcon is set. The negated flag passed is true only while the user is not subscribed.
     */
    private fun buildSiteCard(
        cardInfo: List<ConnectionStatus>,
        isReceivingOutageUpdates: Boolean,
        userWrapper: UserReferralModel?,
    ): HomeState {
        val issueModel = IssueModel(siteTitle, siteDescription, siteUrl, IssueModel.IssueSource.SITE)
        return HomeState.Updates(
            cardInfo, unitIcon, issueModel.title, null, issueModel.buttonText,
            userWrapper, if (isReceivingOutageUpdates) siteOutageText else issueModel.detail,
            if (isReceivingOutageUpdates) siteIcon else null, !isReceivingOutageUpdates, issueModel, isReceivingOutageUpdates
        )
    }

    private fun buildMarketwideCard(
        marketwideMessage: MarketwideMessage,
        cardInfo: List<ConnectionStatus>,
        userWrapper: UserReferralModel?,
    ): HomeState {
        // The title and description are fixed resources, while the message text and link come from
        // the server message.
        return HomeState.MarketwideMessage2(
            cardInfo, unitIcon, marketwideTitle, marketwideMessage.message, marketwideDescription,
            userWrapper, marketwideMessage.link
        )
    }

    /**
     * This differs from buildUnitInternetCard only in its title and description strings; both use
     * the INTERNET source and the Internet card type.
     */
    private fun buildInternetCard(
        cardInfo: List<ConnectionStatus>,
        userWrapper: UserReferralModel?,
        isInitialLoad: Boolean,
    ): HomeState {
        val issueModel = IssueModel(internetTitle, internetDescription, supportUrl, IssueModel.IssueSource.INTERNET)
        return HomeState.UnitCard.Internet(cardInfo, unitIcon, issueModel.title, null, issueModel.buttonText, warningColor, errorColor, okColor, isInitialLoad, issueModel, userWrapper)
    }

    private fun buildUnitInternetCard(
        cardInfo: List<ConnectionStatus>,
        userWrapper: UserReferralModel?,
        isInitialLoad: Boolean,
    ): HomeState {
        val model = IssueModel(internetUnitTitle, unitDescription, supportUrl, IssueModel.IssueSource.INTERNET)
        return HomeState.UnitCard.Internet(cardInfo, unitIcon, model.title, null, model.buttonText, warningColor, errorColor, okColor, isInitialLoad, model, userWrapper)
    }

    private fun buildCableCard(
        cardInfo: List<ConnectionStatus>,
        userWrapper: UserReferralModel?,
        isInitialLoad: Boolean,
    ): HomeState {
        // Cable problems are tagged with the UNIT source but shown as a UnitCard.Cable.
        val issueModel = IssueModel(unitTitle, unitDescriptionText, supportUrl, IssueModel.IssueSource.UNIT)
        return HomeState.UnitCard.Cable(cardInfo, unitIcon, issueModel.title, null, issueModel.buttonText, warningColor, errorColor, okColor, isInitialLoad, issueModel, userWrapper)
    }
}
