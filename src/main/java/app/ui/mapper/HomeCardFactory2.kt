/*
 * Picks the single home card state to show from a HomeInfoWrapper. buildHomeCard first works out
 * the connection status, the optional user referral and the top issue, which is the unit health
 * issue with the lowest priority value. It then walks a fixed precedence chain: marketwide
 * message, missing health, disconnected pairing, no issue, request-error issue, and finally a
 * per-issue card. The private builders wrap the issue strings in an IssueModel and copy its title
 * and button text into the state. Every label comes from the ItemFinder delegated to
 * resourceProvider.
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
 * This class is responsible for mapping the [HomeInfoWrapper]
 * into a [HomeState] card for display.
 */
class HomeCardFactory2(
    private val resourceProvider: ResourceProvider,
    private val homeCardMapper: ConnectionStatusMapper,
) : ItemFinder by resourceProvider {

    /** The string [id] names, read when first used. */
    private fun reference(id: Int) = getItemAt(id)

    private val ssoLabel by reference(StringRes.home_online_title)
    private val offlineTitle by reference(StringRes.home_offline_title)
    private val defaultTitle by reference(StringRes.home_default_title)
    private val unitUnreachableTitle by reference(StringRes.unit_unreachable_title)
    private val unitUnreachableDescription by reference(StringRes.unit_unreachable_description)
    private val cableIssueTitle by reference(StringRes.cable_issue_title)
    private val linkOutageDescription by reference(StringRes.cable_issue_description)
    private val linkOutageTitleText by reference(StringRes.internet_outage_title)
    private val linkOutageTitle by reference(StringRes.internet_outage_description)
    private val siteOutageTitle by reference(StringRes.site_outage_title)
    private val siteOutageDescription by reference(StringRes.site_outage_description)
    private val siteOutageAction by reference(StringRes.site_outage_updates_detail)
    private val actionLabel by reference(StringRes.issue_action_label)
    private val marketwideTitle by reference(StringRes.marketwide_title)
    private val marketwideDescription by reference(StringRes.marketwide_description)
    private val siteOutageSubtitle by reference(StringRes.site_outage_button)
    private val warningTitle by reference(StringRes.paired_warning_title)
    private val adminTitle by reference(StringRes.paired_warning_internet_user)
    private val nonAdminTitle by reference(StringRes.paired_warning_other_user)
    private val noUserTitle by reference(StringRes.paired_warning_sub_body)

    /**
     * These resource ids are passed to the states unchanged. defaultIconRes goes on Default and
     * Healthy cards, iconRes on message and issue cards, and unitIconRes only on the
     * disconnected-pairing card.
     */
    private val defaultIconRes = CardConstants.default_card_icon

    private val iconRes: Int = CardConstants.card_icon

    private val unitIconRes: Int = CardConstants.paired_card_icon

    private val statusIconRes = CardConstants.status_icon

    private val statusTextRes = CardConstants.status_text

    private val statusColorRes = CardConstants.status_color

    private val siteCountRes = CardConstants.site_count

    /**
     * Builds and returns a card displaying an active cable issue.
     */
    private fun buildCableCard(
        connectionStatus: List<ConnectionStatus>,
        userReferral: UserReferralModel?,
        isInitialLoad: Boolean,
    ) = IssueModel(
        title = cableIssueTitle,
        detail = linkOutageDescription,
        buttonText = actionLabel,
        IssueModel.IssueSource.UNIT,
    ).let {
        // The IssueModel built above is passed whole and also supplies the card's title and button
        // text. Status icon, text and colour use the shared CardConstants ids, and the same ones
        // are reused by the other outage cards.
        HomeState.Outage.UnitOutage(
            connectionStatus = connectionStatus,
            iconRes = iconRes,
            title = it.title,
            buttonText = it.buttonText,
            statusIconRes = statusIconRes,
            statusTextRes = statusTextRes,
            statusColorRes = statusColorRes,
            isInitialLoad = isInitialLoad,
            issueModel = it,
            userReferral = userReferral,
        )
    }

    /**
     * Builds and returns a card displaying an internet outage.
     */
    private fun buildInternetOutageCard(
        connectionStatus: List<ConnectionStatus>,
        userReferral: UserReferralModel?,
        isInitialLoad: Boolean,
    ) = IssueModel(
        title = linkOutageTitleText,
        detail = linkOutageTitle,
        buttonText = actionLabel,
        IssueModel.IssueSource.INTERNET,
    ).let {
        HomeState.Outage.InternetOutage(
            connectionStatus = connectionStatus,
            iconRes = iconRes,
            title = it.title,
            buttonText = it.buttonText,
            statusIconRes = statusIconRes,
            statusTextRes = statusTextRes,
            statusColorRes = statusColorRes,
            isInitialLoad = isInitialLoad,
            issueModel = it,
            userReferral = userReferral,
        )
    }

    /**
     * Builds the state for a marketwide message card.
     */
    private fun buildMarketwideCard(
        message: MarketwideMessage,
        connectionStatus: List<ConnectionStatus>,
        userReferral: UserReferralModel?,
    ) = HomeState.MarketwideMessage2(
        connectionStatus = connectionStatus,
        iconRes = iconRes,
        title = marketwideTitle,
        message = message.message,
        description = marketwideDescription,
        userReferral = userReferral,
        link = message.link,
    )

    /**
     * Builds and returns a card displaying a site outage.
     */
    private fun buildSiteOutageCard(
        connectionStatus: List<ConnectionStatus>,
        isReceivingOutageUpdates: Boolean,
        userReferral: UserReferralModel?,
    ) = IssueModel(
        title = siteOutageTitle,
        detail = siteOutageDescription,
        buttonText = siteOutageSubtitle,
        IssueModel.IssueSource.SITE,
    ).let {
        // When outage updates are being received, the detail switches to siteOutageAction, a site
        // count is shown and the card cannot be marked resolved. Otherwise the detail is the
        // IssueModel's siteOutageDescription, siteCount is null and canBeMarkedAsResolved is true.
        HomeState.Updates(
            connectionStatus = connectionStatus,
            iconRes = iconRes,
            title = it.title,
            buttonText = it.buttonText,
            userReferral = userReferral,
            detail = if (isReceivingOutageUpdates) siteOutageAction else it.detail,
            siteCount = if (isReceivingOutageUpdates) siteCountRes else null,
            canBeMarkedAsResolved = !isReceivingOutageUpdates,
            issueModel = it,
            isReceivingOutageUpdates = isReceivingOutageUpdates,
        )
    }

    /**
     * Builds and returns a card displaying an active unit unreachable issue.
     */
    private fun buildUnitUnreachableCard(
        connectionStatus: List<ConnectionStatus>,
        userReferral: UserReferralModel?,
        isInitialLoad: Boolean,
    ) = IssueModel(
        title = unitUnreachableTitle,
        detail = unitUnreachableDescription,
        buttonText = actionLabel,
        IssueModel.IssueSource.INTERNET,
    ).let {
        // This reuses the InternetOutage state and the INTERNET source, so it differs from
        // buildInternetOutageCard only in its title and description strings.
        HomeState.Outage.InternetOutage(
            connectionStatus = connectionStatus,
            iconRes = iconRes,
            title = it.title,
            buttonText = it.buttonText,
            statusIconRes = statusIconRes,
            statusTextRes = statusTextRes,
            statusColorRes = statusColorRes,
            isInitialLoad = isInitialLoad,
            issueModel = it,
            userReferral = userReferral,
        )
    }

    /**
     * Builds and returns the active home card for display based on the provided
     * [HomeInfoWrapper].
     *
     * The returned card depends on the marketwide message, the unit health, the
     * paired state and the first issue in priority order.
     */
    suspend fun buildHomeCard(homeInfo: HomeInfoWrapper): HomeState {
        // Health may be absent. In that case issues is null as well, and the null-safe chain
        // leaves topIssue null.
        val unitHealth = homeInfo.unitStateWrapper.unitHealth
        // Issues are sorted by ascending priority and the first one is kept. For example,
        // priorities 3 and 1 select the issue with priority 1. The sort is stable, so when two
        // issues share a priority, the one listed first wins. An empty list yields null.
        val topIssue: Issue? = unitHealth?.issues
            ?.asSequence()
            ?.sortedWith(IssuePriorityComparator())
            ?.firstOrNull()

        // This is computed before any branch runs because every card state receives the connection
        // status.
        val connectionStatus = homeCardMapper.toConnectionStatus(homeInfoWrapper = homeInfo.cardInfoWrapper)
        // This is null when there is no user. A missing referral code becomes an empty string, so
        // the code field is never null.
        val userReferral = homeInfo.user?.let {
            UserReferralModel(
                name = UserMapper.toName(it),
                code = it.referralCode.orEmpty(),
            )
        }

        // Precedence matters here: a marketwide message wins over everything else, including
        // missing health data and a disconnected pairing. Only when it is null does the if/else
        // chain run.
        return homeInfo.unitStateWrapper.marketwideMessage?.let {
            buildMarketwideCard(
                message = it,
                connectionStatus = connectionStatus,
                userReferral = userReferral,
            )
        } ?: if (homeInfo.unitStateWrapper.unitHealth == null) {
            // With no unit health there is nothing to judge, so the generic default card is shown.
            // This check must come before the pairing and issue checks, which assume health data
            // is present.
            HomeState.Default(
                connectionStatus = connectionStatus,
                iconRes = defaultIconRes,
                title = defaultTitle,
                userReferral = userReferral,
                statusIconRes = statusIconRes,
                statusTextRes = statusTextRes,
                statusColorRes = statusColorRes,
            )
        } else if (homeInfo.pairedState.isDisconnected) {
            // A disconnected pairing outranks any issue. An internet user gets adminTitle with no
            // sub-body. A non-internet user, or a missing user, gets nonAdminTitle plus
            // noUserTitle as the sub-body.
            HomeState.Marketwide(
                connectionStatus = connectionStatus,
                iconRes = unitIconRes,
                userReferral = userReferral,
                warningTitle = warningTitle,
                warningBody = if (homeInfo.user?.isInternetUser == true) adminTitle else nonAdminTitle,
                warningSubBody = if (homeInfo.user?.isInternetUser != true) noUserTitle else null,
            )
        } else if (topIssue == null) {
            // This branch is reached when health exists but its issues list is null or empty. The
            // title depends only on isOnline, giving ssoLabel when online and offlineTitle when
            // offline.
            HomeState.Healthy(
                connectionStatus = connectionStatus,
                iconRes = defaultIconRes,
                title = if (homeInfo.unitStateWrapper.isOnline) ssoLabel else offlineTitle,
                userReferral = userReferral,
                statusIconRes = statusIconRes,
                statusTextRes = statusTextRes,
                statusColorRes = statusColorRes,
                isInitialLoad = homeInfo.isInitialLoad,
            )
        } else if (topIssue.issueId == Issue.IssueId.CLOUD_PING_REQUEST_ERROR || topIssue.issueId == Issue.IssueId.HEALTH_STAT_REQUEST_ERROR) {
            // If the top issue is a failed cloud ping or health stat request, the card falls back
            // to the same Default card used when health is missing, rather than showing an issue
            // card.
            HomeState.Default(
                connectionStatus = connectionStatus,
                iconRes = defaultIconRes,
                title = defaultTitle,
                userReferral = userReferral,
                statusIconRes = statusIconRes,
                statusTextRes = statusTextRes,
                statusColorRes = statusColorRes,
            )
        } else {
            // The remaining top issue picks the card by its id. The request-error ids never reach
            // this point because the previous branch handles them.
            when (topIssue.issueId) {
                Issue.IssueId.UNIT_UNREACHABLE -> {
                    buildUnitUnreachableCard(
                        connectionStatus = connectionStatus,
                        userReferral = userReferral,
                        isInitialLoad = homeInfo.isInitialLoad,
                    )
                }
                Issue.IssueId.LINK_STATUS_CABLE_ISSUE -> {
                    buildCableCard(
                        connectionStatus = connectionStatus,
                        userReferral = userReferral,
                        isInitialLoad = homeInfo.isInitialLoad,
                    )
                }
                Issue.IssueId.LINK_STATUS_OUTAGE_ISSUE -> {
                    buildInternetOutageCard(
                        connectionStatus = connectionStatus,
                        userReferral = userReferral,
                        isInitialLoad = homeInfo.isInitialLoad,
                    )
                }
                Issue.IssueId.SITE_OUTAGE_ISSUE -> {
                    buildSiteOutageCard(
                        connectionStatus = connectionStatus,
                        isReceivingOutageUpdates = homeInfo.isReceivingOutageUpdates,
                        userReferral = userReferral,
                    )
                }
                else -> {
                    // Any issue id without its own branch is shown as the unit unreachable card.
                    buildUnitUnreachableCard(
                        connectionStatus = connectionStatus,
                        userReferral = userReferral,
                        isInitialLoad = homeInfo.isInitialLoad,
                    )
                }
            }
        }
    }

    /**
     * A comparator which orders 2 issue instances by ascending priority value.
     */
    class IssuePriorityComparator : Comparator<Any> {
        /**
         * Both arguments are cast to Issue, so this comparator must only be used on Issue values;
         * anything else throws ClassCastException. A lower priority value sorts earlier.
         */
        override fun compare(o1: Any, o2: Any): Int {
            return compareValues((o1 as Issue).priority, (o2 as Issue).priority)
        }
    }
}
