/*
 * A sealed hierarchy of home-screen states. The base class gives every kind null text, no
 * referral, no background and no tap, and each kind overrides only what it fills, often by mapping
 * its own constructor fields. Several kinds add secondary constructors that take a factory's
 * argument names and reorder them into the primary fields. Failure groups the issue cards (Outage,
 * UnitCard, UnitIssue) with the load failures, all clickable and carrying an IssueModel as
 * details. Error, Loaded and Refreshing are separate branches, so an is-check on one never matches
 * another.
 */
package app.appointmentstate

import app.intent2.Display
import app.res.CardConstants
import app.model3.HomeCardViewModel
import app.model3.IssueModel
import app.model3.UserReferralModel

/**
 * What the home screen shows: one status card, whose kind the subclass gives, above the small
 * [cards]. The card factories build the loaded kinds from the home info (each factory names the
 * arguments its own way, so some kinds take them under more than one set of names); the loading,
 * refreshing and failure kinds carry the icons the screen draws while no card is ready.
 * Icons, colors and dimensions are Android resource ids.
 */
sealed class HomeState : Display {

    /** The small cards listed under the status card. */
    abstract val cards: List<HomeCardViewModel>

    /** The same cards; the reducer carries them over to a card it builds itself. */
    open val items: List<HomeCardViewModel> get() = cards

    /** Heading of the status card; null shows none. */
    open val title: String? get() = null

    /**
     * Text under the heading, null by default. Marketwide fills it from warningBody, Updates from
     * message, and several kinds take it straight from their constructor.
     */
    open val description: String? get() = null

    /**
     * Smaller line of the card, null by default. Empty, Alert, Marketwide, MarketwideMessage and
     * Unreachable fill it.
     */
    open val subtitle: String? get() = null

    /** The signed-in user's referral, shown under the card; null without a user. */
    open val referral: UserReferralModel? get() = null

    /** Whether a tap on the status card does something. */
    open val isClickable: Boolean get() = false

    /** Image behind the top bar; null keeps the screen's default. */
    open val backgroundRes: Int? get() = null

    /** No health data for the unit yet. */
    data class Empty(
        override val cards: List<HomeCardViewModel>,
        val iconRes: Int,
        override val title: String,
        override val description: String?,
        override val subtitle: String?,
        override val referral: UserReferralModel?,
        val statusIconRes: Int,
        val statusTextRes: Int,
        val statusColorRes: Int,
        val isRefreshing: Boolean = false,
    ) : HomeState()

    /** The unit is healthy; [title] tells whether it is on alert. */
    data class Alert(
        override val cards: List<HomeCardViewModel>,
        val iconRes: Int,
        override val title: String,
        override val description: String?,
        override val subtitle: String?,
        override val referral: UserReferralModel?,
        val statusIconRes: Int,
        val statusTextRes: Int,
        val statusColorRes: Int,
        val isInitialLoad: Boolean,
    ) : HomeState()

    /** No health data for the unit; the plain default card. */
    data class Default(
        val connectionStatus: List<HomeCardViewModel>,
        val iconRes: Int,
        override val title: String,
        val userReferral: UserReferralModel?,
        val statusIconRes: Int,
        val statusTextRes: Int,
        val statusColorRes: Int,
    ) : HomeState() {
        /**
         * Only cards and referral are mapped, so description and subtitle stay null and the card
         * can't be tapped.
         */
        override val cards get() = connectionStatus
        override val referral get() = userReferral
    }

    /** No health data for the unit, drawn on the given card backgrounds. */
    data class NoStatus(
        val cardItems: List<HomeCardViewModel>,
        val cardIcon: Int,
        val cardTitle: String,
        val userReferral: UserReferralModel?,
        val cardUpperBackground: Int,
        val cardLowerBackground: Int,
    ) : HomeState() {
        /**
         * The two background fields are not mapped onto backgroundRes, which stays null.
         */
        override val cards get() = cardItems
        override val title get() = cardTitle
        override val referral get() = userReferral
    }

    /** The unit is healthy; [title] tells whether it is online. */
    data class Healthy(
        val connectionStatus: List<HomeCardViewModel>,
        val iconRes: Int,
        override val title: String,
        val userReferral: UserReferralModel?,
        val statusIconRes: Int? = null,
        val statusTextRes: Int? = null,
        val statusColorRes: Int? = null,
        val isInitialLoad: Boolean = false,
        val upperBackgroundRes: Int? = null,
        val lowerBackgroundRes: Int? = null,
    ) : HomeState() {
        /**
         * The status ids and backgrounds default to null, so a Healthy built without them has
         * none.
         */
        override val cards get() = connectionStatus
        override val referral get() = userReferral

        /**
         * Chosen over the primary constructor by its last argument, a Boolean. isLoading becomes
         * isInitialLoad, the backgrounds are filled, and the three status ids stay null.
         */
        constructor(
            cardItems: List<HomeCardViewModel>,
            cardIcon: Int,
            cardTitle: String,
            userReferral: UserReferralModel?,
            cardUpperBackground: Int,
            cardLowerBackground: Int,
            isLoading: Boolean,
        ) : this(
            connectionStatus = cardItems,
            iconRes = cardIcon,
            title = cardTitle,
            userReferral = userReferral,
            isInitialLoad = isLoading,
            upperBackgroundRes = cardUpperBackground,
            lowerBackgroundRes = cardLowerBackground,
        )
    }

    /**
     * The unit can't reach the internet or is not paired: a warning with [warningTitle],
     * [warningBody] and, when there is one, [warningSubBody]. A tap opens the marketwide page.
     */
    data class Marketwide(
        val connectionStatus: List<HomeCardViewModel>,
        val iconRes: Int,
        val userReferral: UserReferralModel?,
        val warningTitle: String,
        val warningBody: String,
        val warningSubBody: String?,
    ) : HomeState() {
        /**
         * Always clickable, unlike MarketwideMessage, whose tap depends on a link.
         */
        override val cards get() = connectionStatus
        override val referral get() = userReferral
        /**
         * title, description and subtitle read the warning fields; subtitle is null when
         * warningSubBody is.
         */
        override val title get() = warningTitle
        override val description get() = warningBody
        override val subtitle get() = warningSubBody
        override val isClickable get() = true

        /**
         * Reorders its strings: cardTitle becomes warningTitle, cardTagline warningBody and footer
         * warningSubBody. Marketwide(items, icon, "A", "C", "B", ref) has title A, description B
         * and subtitle C.
         */
        constructor(
            cardItems: List<HomeCardViewModel>,
            cardIcon: Int,
            cardTitle: String,
            footer: String,
            cardTagline: String,
            userReferral: UserReferralModel?,
        ) : this(cardItems, cardIcon, userReferral, cardTitle, cardTagline, footer)
    }

    /**
     * A marketwide message from the cloud: [cardTagline] is its text, [link] its learn-more page,
     * opened on a tap.
     */
    open class MarketwideMessage(
        val cardItems: List<HomeCardViewModel>,
        val cardIcon: Int,
        val cardTitle: String,
        val cardTagline: String?,
        override val description: String?,
        val userReferral: UserReferralModel?,
        val link: String?,
    ) : HomeState() {
        /**
         * Open and not a data class, since data classes can't be open, so MarketwideMessage2
         * reuses every field and getter.
         */
        override val cards get() = cardItems
        override val title get() = cardTitle
        /**
         * The tagline serves as the subtitle and may be null.
         */
        override val subtitle get() = cardTagline
        override val referral get() = userReferral
        /**
         * isClickable is true exactly when learnMoreUrl is non-null.
         */
        override val isClickable get() = link != null

        val learnMoreUrl: String? get() = link

        /**
         * The javaClass check makes a MarketwideMessage2 unequal to a MarketwideMessage with the
         * same values, and the reverse too.
         */
        override fun equals(other: Any?): Boolean =
            other is MarketwideMessage && other.javaClass == javaClass && other.cardItems == cardItems &&
                other.cardIcon == cardIcon && other.cardTitle == cardTitle && other.cardTagline == cardTagline &&
                other.description == description && other.userReferral == userReferral && other.link == link

        /**
         * Built from the same seven values that equals compares, so equal messages hash alike.
         */
        override fun hashCode(): Int =
            listOf(cardItems, cardIcon, cardTitle, cardTagline, description, userReferral, link).hashCode()
    }

    /** A marketwide message, built from the arguments as the unit-type factories name them. */
    class MarketwideMessage2(
        connectionStatus: List<HomeCardViewModel>,
        iconRes: Int,
        title: String,
        message: String?,
        description: String?,
        userReferral: UserReferralModel?,
        link: String?,
    ) : MarketwideMessage(connectionStatus, iconRes, title, message, description, userReferral, link)

    /**
     * A site outage, offering updates on it. [title] is the line under the issue's title
     * ([showPrimary]); while updates are requested ([isFetchingUpdates]) it shows [icon] and the
     * card can't be tapped. A tap requests the updates.
     */
    data class Updates(
        override val items: List<HomeCardViewModel>,
        val fallback: Int,
        val showPrimary: String,
        val primaryAction: String,
        override val title: String?,
        val icon: Int?,
        val clickable: Boolean,
        val issue: IssueModel,
        val isFetchingUpdates: Boolean,
        override val referral: UserReferralModel? = null,
        val message: String? = null,
        val taglinePaddingRes: Int? = null,
    ) : HomeState() {
        /**
         * The base class derives items from cards; here items is the stored field and cards reads
         * it.
         */
        override val cards get() = items
        /**
         * The tap depends only on clickable, since Updates is not a Failure and doesn't share its
         * rule.
         */
        override val isClickable get() = clickable
        override val description get() = message

        /** The request for updates, the word of the card's button, while the card takes it. */
        val text: String? get() = primaryAction.takeIf { clickable }

        /**
         * Maps the factory's names: title becomes showPrimary, detail the shown title, buttonText
         * primaryAction and canBeMarkedAsResolved clickable. taglinePaddingRes stays null.
         */
        constructor(
            connectionStatus: List<HomeCardViewModel>,
            iconRes: Int,
            title: String,
            message: String? = null,
            buttonText: String,
            userReferral: UserReferralModel?,
            detail: String,
            siteCount: Int?,
            canBeMarkedAsResolved: Boolean,
            issueModel: IssueModel,
            isReceivingOutageUpdates: Boolean,
        ) : this(
            items = connectionStatus,
            fallback = iconRes,
            showPrimary = title,
            primaryAction = buttonText,
            title = detail,
            icon = siteCount,
            clickable = canBeMarkedAsResolved,
            issue = issueModel,
            isFetchingUpdates = isReceivingOutageUpdates,
            referral = userReferral,
            message = message,
        )

        /**
         * Here cardTitle becomes showPrimary, footer primaryAction and cardTagline the shown
         * title. icon and message are always null, and taglinePaddingBottom fills
         * taglinePaddingRes.
         */
        constructor(
            cardItems: List<HomeCardViewModel>,
            cardIcon: Int,
            cardTitle: String,
            footer: String,
            userReferral: UserReferralModel?,
            cardTagline: String,
            taglinePaddingBottom: Int?,
            showButton: Boolean,
            outageModel: IssueModel,
            outageStatus: Boolean,
        ) : this(
            items = cardItems,
            fallback = cardIcon,
            showPrimary = cardTitle,
            primaryAction = footer,
            title = cardTagline,
            icon = null,
            clickable = showButton,
            issue = outageModel,
            isFetchingUpdates = outageStatus,
            referral = userReferral,
            taglinePaddingRes = taglinePaddingBottom,
        )
    }

    /** A unit issue, as the Totem card factory builds it. */
    sealed class Outage : Failure() {
        /**
         * details returns issueModel, so a tap on any Outage card opens the issue it carries.
         */
        abstract val issueModel: IssueModel
        override val details get() = issueModel

        data class UnitOutage(
            val connectionStatus: List<HomeCardViewModel>,
            val iconRes: Int,
            override val title: String,
            override val description: String? = null,
            val buttonText: String,
            val statusIconRes: Int,
            val statusTextRes: Int,
            val statusColorRes: Int,
            val isInitialLoad: Boolean,
            override val issueModel: IssueModel,
            val userReferral: UserReferralModel?,
        ) : Outage() {
            /**
             * Only cards and referral are mapped. title and description come straight from the
             * constructor, and subtitle stays null.
             */
            override val cards get() = connectionStatus
            override val referral get() = userReferral
        }

        data class InternetOutage(
            val connectionStatus: List<HomeCardViewModel>,
            val iconRes: Int,
            override val title: String,
            override val description: String? = null,
            val buttonText: String,
            val statusIconRes: Int,
            val statusTextRes: Int,
            val statusColorRes: Int,
            val isInitialLoad: Boolean,
            override val issueModel: IssueModel,
            val userReferral: UserReferralModel?,
        ) : Outage() {
            /**
             * Same fields and mappings as UnitOutage; only the class tells the two apart in equals
             * and in when-branches.
             */
            override val cards get() = connectionStatus
            override val referral get() = userReferral
        }
    }

    /** A unit issue, as the Arrowhead card factory builds it. */
    sealed class UnitCard : Failure() {
        /**
         * Same shape as Outage, for another factory; details again reads issueModel.
         */
        abstract val issueModel: IssueModel
        override val details get() = issueModel

        /** The unit or its link can't reach the internet. */
        data class Internet(
            val connectionStatus: List<HomeCardViewModel>,
            val iconRes: Int,
            override val title: String,
            override val description: String?,
            val buttonText: String,
            val statusIconRes: Int,
            val statusTextRes: Int,
            val statusColorRes: Int,
            val isInitialLoad: Boolean,
            override val issueModel: IssueModel,
            val userReferral: UserReferralModel?,
        ) : UnitCard() {
            override val cards get() = connectionStatus
            override val referral get() = userReferral
        }

        /** The unit's cable is faulty. */
        data class Cable(
            val connectionStatus: List<HomeCardViewModel>,
            val iconRes: Int,
            override val title: String,
            override val description: String?,
            val buttonText: String,
            val statusIconRes: Int,
            val statusTextRes: Int,
            val statusColorRes: Int,
            val isInitialLoad: Boolean,
            override val issueModel: IssueModel,
            val userReferral: UserReferralModel?,
        ) : UnitCard() {
            /**
             * Differs from Internet only by class, which is what a when over UnitCard branches on.
             */
            override val cards get() = connectionStatus
            override val referral get() = userReferral
        }
    }

    /** A unit issue, as the Tomahawk and third-party router card factories build it. */
    sealed class UnitIssue : Failure() {
        /**
         * This family names its issue outageModel, and details maps it the same way.
         */
        abstract val outageModel: IssueModel
        override val details get() = outageModel

        /** The unit can't be reached. */
        data class Unreachable(
            val cardItems: List<HomeCardViewModel>,
            val cardIcon: Int,
            val cardTitle: String,
            val cardTagline: String?,
            val footer: String,
            val cardUpperBackground: Int,
            val cardLowerBackground: Int,
            val showButton: Boolean,
            override val outageModel: IssueModel,
            val userReferral: UserReferralModel?,
        ) : UnitIssue() {
            /**
             * cardTagline becomes the subtitle. The background fields and showButton are not
             * mapped, so isClickable stays true as Failure sets it.
             */
            override val cards get() = cardItems
            override val title get() = cardTitle
            override val subtitle get() = cardTagline
            override val referral get() = userReferral
        }

        /** The unit reports an outage. */
        data class Outage(
            val cardItems: List<HomeCardViewModel>,
            val cardIcon: Int,
            val cardTitle: String,
            val footer: String,
            val cardUpperBackground: Int,
            val cardLowerBackground: Int,
            val isLoading: Boolean,
            override val outageModel: IssueModel,
            val userReferral: UserReferralModel?,
        ) : UnitIssue() {
            /**
             * Within UnitIssue's body the name Outage means this class, not HomeState.Outage. It
             * has no tagline, so subtitle stays null.
             */
            override val cards get() = cardItems
            override val title get() = cardTitle
            override val referral get() = userReferral
        }
    }

    /** The status is being loaded for the first time. */
    data class Loading(
        override val cards: List<HomeCardViewModel>,
        val statusIcon: Int,
        val contentIcon: Int,
    ) : HomeState()

    /** The status is being fetched again; [actionIcon] marks the pending fetch. */
    data class Fetching(
        override val cards: List<HomeCardViewModel>,
        val statusIcon: Int,
        val contentIcon: Int,
        val actionIcon: Int,
    ) : HomeState()

    /** The status was loaded. */
    sealed class Loaded : HomeState() {
        /**
         * Standard and Compact hold the same fields, but data-class equals checks the class, so a
         * Standard never equals a Compact.
         */
        abstract val statusIcon: Int
        abstract val contentIcon: Int

        /**
         * isRefreshing defaults to false here, while Refreshing's kinds default it to true.
         */
        data class Standard(
            override val cards: List<HomeCardViewModel>,
            override val statusIcon: Int,
            override val contentIcon: Int,
            val isRefreshing: Boolean = false,
        ) : Loaded()

        data class Compact(
            override val cards: List<HomeCardViewModel>,
            override val statusIcon: Int,
            override val contentIcon: Int,
            val isRefreshing: Boolean = false,
        ) : Loaded()
    }

    /** The status was loaded again after a fetch. */
    data class Refreshed(
        override val cards: List<HomeCardViewModel>,
        val statusIcon: Int,
        val contentIcon: Int,
        val actionIcon: Int,
    ) : HomeState()

    /** Loading the status failed, or the unit has an issue (the issue cards keep the default icons); a tap opens the [details]. */
    sealed class Failure : HomeState() {
        /**
         * Failure.Internet and Failure.Unit override both icons with their constructor values.
         */
        open val statusIcon: Int get() = CardConstants.expanding_dots
        open val contentIcon: Int get() = CardConstants.error_icon
        abstract val details: IssueModel
        /**
         * Every Failure can be tapped, the issue cards included, whatever their own fields say.
         */
        override val isClickable get() = true

        /**
         * Whether the internet or the unit failed is told only by the class, since both kinds hold
         * the same fields.
         */
        data class Internet(
            override val cards: List<HomeCardViewModel>,
            override val statusIcon: Int,
            override val contentIcon: Int,
            override val details: IssueModel,
        ) : Failure()

        /**
         * Within Failure's body the name Unit means this class, not kotlin.Unit.
         */
        data class Unit(
            override val cards: List<HomeCardViewModel>,
            override val statusIcon: Int,
            override val contentIcon: Int,
            override val details: IssueModel,
        ) : Failure()
    }

    /** Fetching the status again failed; a tap opens the [details]. */
    sealed class Error : HomeState() {
        /**
         * Unlike in Failure, every icon here is abstract and there is an actionIcon. Error is not
         * a Failure, so is Failure checks miss it.
         */
        abstract val statusIcon: Int
        abstract val contentIcon: Int
        abstract val actionIcon: Int
        abstract val details: IssueModel
        override val isClickable get() = true

        /**
         * Error's kinds take all three icons from their caller, with no defaults to fall back on.
         */
        data class Internet(
            override val cards: List<HomeCardViewModel>,
            override val statusIcon: Int,
            override val contentIcon: Int,
            override val actionIcon: Int,
            override val details: IssueModel,
        ) : Error()

        /**
         * As in Failure, Unit here shadows kotlin.Unit within Error's body.
         */
        data class Unit(
            override val cards: List<HomeCardViewModel>,
            override val statusIcon: Int,
            override val contentIcon: Int,
            override val actionIcon: Int,
            override val details: IssueModel,
        ) : Error()
    }

    /** Loading failed with nothing to show but the cards. */
    data class Failed(
        override val cards: List<HomeCardViewModel>,
        val isRefreshing: Boolean = false,
    ) : HomeState()

    /** A card shown while a new status is on its way. */
    sealed class Refreshing : HomeState() {
        /** The new status is being fetched. */
        data class Fetching(
            override val cards: List<HomeCardViewModel>,
            val isRefreshing: Boolean = true,
        ) : Refreshing()

        /** The shown status is out of date. */
        data class Stale(
            override val cards: List<HomeCardViewModel>,
            val isRefreshing: Boolean = true,
        ) : Refreshing()
    }
}
