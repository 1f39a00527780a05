/*
 * Turns outage results into the next home card state, given the card now shown. Initial and
 * finished loads build a fresh state from the result's info through the status mapper router,
 * while idle results only clear the refreshing flag on the current card. Requests for outage
 * updates either toggle the fetching look of an existing updates card or build a new one from
 * string resources. Any other result leaves the current state unchanged.
 */
package app.handlers

import app.appointmentstate.HomeState
import app.appointmentstate.OutageState
import app.intent2.MessageConsumer
import app.intent2.Result
import app.model3.IssueModel
import app.res.CardConstants
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.mapper.StatusMapperRouter

/**
 * Maps outage results onto the home card state.
 */
class HomeStateHandler(
    private val resourceAccessor: ItemFinder,
    private val homeStateMapper: StatusMapperRouter,
) : MessageConsumer<HomeState, Result>,
    ItemFinder by resourceAccessor {

    /**
     * The ItemFinder delegation lets getItemAt be called here without a qualifier; these strings
     * feed the updates card titles and its issue model.
     */
    private val homeTitle by getItemAt(StringRes.homeTitle)
    private val homeSubtitle by getItemAt(StringRes.homeSubtitle)
    private val homeUrl by getItemAt(StringRes.homeUrl)
    private val homeLabel by getItemAt(StringRes.homeLabel)
    /**
     * Shown as the icon only while updates are being fetched; fallbackRes fills the fallback of
     * newly built updates cards.
     */
    private val placeholderRes = CardConstants.placeholder
    private val fallbackRes = CardConstants.fallback

    override suspend fun consume(
        display: HomeState?,
        result: Result,
    ): HomeState? = when (result) {
        is OutageState.StartedLoadingInitial -> {
            // The mapped state is marked refreshing, but if it is not one of the subtypes
            // copyWithVisibility handles, it comes back without the flag set.
            homeStateMapper.routeToMapper(result.info)
                .copyWithVisibility(isRefreshing = true)
        }

        is OutageState.OutageIdle ->
            display?.copyWithVisibility(isRefreshing = false)

        is OutageState.Loaded -> {
            // Unlike the initial load, the mapped state is returned without its refreshing flag
            // being touched.
            val state = homeStateMapper.routeToMapper(result.info)

            state
        }

        is OutageState.RequestedOutageUpdates -> {
            val fetching = result.isReceivingOutageUpdates

            // Example: fetching true gives title homeTitle, the placeholder icon and clickable
            // false; fetching false gives the issue detail as title, no icon and clickable true.
            when (display) {
                is HomeState.Updates -> display.copy(
                    title = if (fetching) {
                        homeTitle
                    } else {
                        // Reverts to the issue detail when fetching stops.
                        display.issue.detail
                    },

                    icon = if (fetching) {
                        placeholderRes
                    } else {
                        null
                    },

                    clickable = !fetching,
                    isFetchingUpdates = fetching,
                )

                else -> {
                    val info = IssueModel(
                        title = homeSubtitle,
                        detail = homeUrl,
                        buttonText = homeLabel,
                        source = IssueModel.IssueSource.SITE,
                    )

                    // Items already on screen carry over into the new updates card, and a null
                    // display starts it with an empty list.
                    val contentList = display?.items ?: emptyList()

                    HomeState.Updates(
                        items = contentList,
                        fallback = fallbackRes,

                        showPrimary = info.title,
                        primaryAction = info.buttonText,

                        title = if (fetching) {
                            homeTitle
                        } else {
                            info.detail
                        },

                        icon = if (fetching) {
                            placeholderRes
                        } else {
                            null
                        },

                        clickable = !fetching,

                        issue = info,
                        isFetchingUpdates = fetching,
                    )
                }
            }
        }

        else -> display
    }

    /**
     * Only these six subtypes get the new refreshing flag; any other state, such as an updates
     * card, is returned unchanged.
     */
    private fun HomeState.copyWithVisibility(
        isRefreshing: Boolean,
    ): HomeState = when (this) {
        is HomeState.Loaded.Standard -> copy(
            isRefreshing = isRefreshing,
        )

        is HomeState.Loaded.Compact -> copy(
            isRefreshing = isRefreshing,
        )

        is HomeState.Empty -> copy(
            isRefreshing = isRefreshing,
        )

        is HomeState.Failed -> copy(
            isRefreshing = isRefreshing,
        )

        is HomeState.Refreshing.Fetching -> copy(
            isRefreshing = isRefreshing,
        )

        is HomeState.Refreshing.Stale -> copy(
            isRefreshing = isRefreshing,
        )

        else -> this
    }
}
