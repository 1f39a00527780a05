/*
 * Renders the home screen in Compose as three parts: a background image in the top bar, a status
 * card for the current HomeState, and a row of cards at the bottom. ScreenContent collects the
 * state once and passes slices of it to all three parts, and each part animates when its own slice
 * changes. Taps on the status card go through dispatchStatus, and taps on bottom cards go through
 * dispatchCardAction; both turn the tap into a navigator call or a dispatched action.
 * onViewCreated saves the window's status bar color, onResume sets the app bar color and
 * dispatches OutageAction.Load, and onPause puts the saved color back.
 */
package app.screens

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.appointmentstate.HomeState
import app.appointmentstate.OutageAction
import app.appointmentstate.OutageState
import app.common.getColorCompat
import app.common.setStatusBarColor
import app.content.AsyncImage
import app.content.HomeContent
import app.content.HomeStatusCard
import app.content.LoadState
import app.content.renderHomeCards
import coil.ImageLoader
import app.images.compose.rememberResourcePainter
import app.intent.HomeNavigator
import app.intent2.navigate
import app.model3.HomeCardViewModel
import app.presenter.HomeStore
import app.res.CardConstants
import app.res.DimenRes
import starry.theme.StarryTheme
import starry.theme.ButtonStyle
import starry.theme.primaryButtonStyle
import starry.theme.secondaryButtonStyle
import javax.inject.Inject

class HomeFragment : BaseFragment<OutageAction, HomeState, OutageState>() {

    companion object {
        /**
         * Returns a plain instance with no arguments Bundle, so the screen gets all its data from
         * the injected store and not from arguments.
         */
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }

    @Inject
    lateinit var navigator: HomeNavigator

    @Inject
    override lateinit var viewModel: HomeStore

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Stays null until onViewCreated stores the window's color, and onPause passes it unchanged to
     * setStatusBarColor.
     */
    private var statusBarColor: Int? = null

    /**
     * ScreenContent uses the same resource when there is no state yet or the state has no
     * backgroundRes.
     */
    override val defaultBackgroundResId: Int = CardConstants.TRANSPARENT_WHITE_LIST_ICON

    override val screenName: String = "Home"

    @Composable
    override fun ScreenContent() {
        // Collect the view state once here and share it with every section below.
        val homeState by rememberThemeState()

        // Reading background.value on each recomposition gives the top bar and updateBackground
        // the latest resource, falling back to the default while homeState is null.
        val background = rememberUpdatedState(homeState?.backgroundRes ?: CardConstants.TRANSPARENT_WHITE_LIST_ICON)
        // Runs on every recomposition of ScreenContent, not only when the resource changes.
        updateBackground(background.value)

        // The top bar crossfades from the old image to the new one whenever the background
        // resource changes, and the image crops to fill its parent.
        HomeContent(topBar = {
            AnimatedContent(
                targetState = background.value,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
            ) { res ->
                AsyncImage(
                    model = res,
                    modifier = Modifier.matchParentSize(),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    crossfade = true,
                )
            }
        }, body = {
            val currentState = homeState
            if (currentState != null) {
                // The key is the whole state object, so any change to it replays the transition.
                // The old card fades out over 90 ms, and the new one starts fading in after a 90
                // ms delay and takes 220 ms, so the two never show at full strength together.
                AnimatedContent(
                    targetState = currentState,
                    transitionSpec = { fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90)) },
                ) { targetState ->
                    HomeStatusCard(
                        title = targetState.title,
                        status = targetState.animatedStatus(),
                        statusIcon = targetState.statusIconOf(),
                        contentIcon = targetState.contentIconOf(),
                        actionIcon = targetState.actionIconOf(),
                        referral = targetState.referral,
                        description = targetState.description,
                        subtitle = targetState.subtitle,
                        onClick = if (targetState.isClickable) {
                            { dispatchStatus(targetState) }
                        } else {
                            // A state that is not clickable gets no click handler at all, so
                            // dispatchStatus is never reached from it.
                            null
                        },
                        colors = targetState.statusColors(),
                        icon = targetState.cardIconOf(),
                        updates = targetState.updatesText(),
                        onReferralClick = { referral ->
                            navigator.openReferral(null, referral.code)
                        },
                    )
                }
            }
        }, bottomBar = {

            AnimatedContent(
                targetState = homeState?.cards ?: emptyList(),
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                transitionSpec = {
                    (slideInVertically(initialOffsetY = { it }) + fadeIn()) togetherWith
                        (slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) + fadeOut())
                },
            ) { targetCards ->
                renderHomeCards(
                    cards = targetCards,
                ) { card ->
                    dispatchCardAction(card.type)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Puts back the color that onViewCreated saved before onResume changed it.
        setStatusBarColor(statusBarColor)
    }

    override fun onResume() {
        super.onResume()
        // If the fragment is detached, activity is null, and null is passed as the color.
        setStatusBarColor(activity?.getColorCompat(DimenRes.app_bar_color))
        // Dispatched on every resume, so coming back from any screen the navigator opened reloads
        // the state.
        navigate(OutageAction.Load)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the original status bar color so it can be restored when the page is paused.
        statusBarColor = requireActivity().window.statusBarColor
    }

    @Composable
    private fun HomeState.statusColors(): ButtonStyle = if (this is HomeState.Marketwide) {
        StarryTheme.styles.primaryButtonStyle
    } else {
        StarryTheme.styles.secondaryButtonStyle
    }

    /**
     * Pairs of subtypes share one result. For example, Failure.Internet and Error.Internet both
     * give INTERNET_ERROR. Subtypes that are not listed, such as Updates or Marketwide, give null.
     */
    private fun HomeState.animatedStatus(): LoadState? = when (this) {
        is HomeState.Loading, is HomeState.Fetching -> LoadState.LOADING
        is HomeState.Loaded, is HomeState.Refreshed -> LoadState.SUCCESS
        is HomeState.Failure.Internet, is HomeState.Error.Internet -> LoadState.INTERNET_ERROR
        is HomeState.Failure.Unit, is HomeState.Error.Unit -> LoadState.UNIT_ERROR
        else -> null
    }

    @Composable
    private fun HomeState.statusIconOf(): Painter = when (this) {
        is HomeState.Loading -> rememberResourcePainter(statusIcon)
        is HomeState.Fetching -> rememberResourcePainter(statusIcon)
        is HomeState.Loaded -> rememberResourcePainter(statusIcon)
        is HomeState.Refreshed -> rememberResourcePainter(statusIcon)
        is HomeState.Failure -> rememberResourcePainter(statusIcon)
        is HomeState.Error -> rememberResourcePainter(statusIcon)
        else -> rememberResourcePainter(CardConstants.expanding_dots)
    }

    @Composable
    private fun HomeState.actionIconOf(): Painter? = when (this) {
        is HomeState.Fetching -> rememberResourcePainter(actionIcon)
        is HomeState.Refreshed -> rememberResourcePainter(actionIcon)
        is HomeState.Error -> rememberResourcePainter(actionIcon)
        else -> null
    }

    @Composable
    private fun HomeState.contentIconOf(): Painter = when (this) {
        is HomeState.Loading -> rememberResourcePainter(contentIcon)
        is HomeState.Fetching -> rememberResourcePainter(contentIcon)
        is HomeState.Loaded -> rememberResourcePainter(contentIcon)
        is HomeState.Refreshed -> rememberResourcePainter(contentIcon)
        is HomeState.Failure -> rememberResourcePainter(contentIcon)
        is HomeState.Error -> rememberResourcePainter(contentIcon)
        else -> rememberResourcePainter(CardConstants.error_icon)
    }

    @Composable
    private fun HomeState.cardIconOf(): Painter? = if (this is HomeState.Updates) {
        rememberResourcePainter(icon)
    } else {
        null
    }

    /**
     * Non-null only for Updates, so the status card shows update text only in that state.
     */
    private fun HomeState.updatesText(): String? = if (this is HomeState.Updates) {
        this.text
    } else {
        null
    }

    /**
     * The when covers every card type it lists, so adding a type to HomeCardType means adding a
     * branch here. WIFI_NETWORK_PRE_PROVISION is matched but does nothing.
     */
    private fun dispatchCardAction(action: HomeCardViewModel.HomeCardType) {
        when (action) {
            HomeCardViewModel.HomeCardType.BILLING -> navigator.openBilling()
            HomeCardViewModel.HomeCardType.SUPPORT -> navigator.openSupport()
            HomeCardViewModel.HomeCardType.WIFI_NETWORK -> navigator.openWifiNetwork()
            HomeCardViewModel.HomeCardType.APPOINTMENT -> navigator.openAppointment()
            HomeCardViewModel.HomeCardType.WIFI_NETWORK_DISABLED -> navigator.openWifiNetworkDisabled()
            HomeCardViewModel.HomeCardType.WIFI_NETWORK_PRE_PROVISION -> {
                /* Do nothing */
            }
        }
    }

    private fun dispatchStatus(state: HomeState?) {
        // Failure and Error both open the details screen with their own details. Updates asks the
        // store for outage updates instead of navigating, and any other state, or null, does
        // nothing.
        when (state) {
            is HomeState.Failure -> {
                navigator.openErrorDetails(state.details)
            }

            is HomeState.Error -> {
                navigator.openErrorDetails(state.details)
            }

            is HomeState.Updates -> {
                navigate(OutageAction.RequestOutageUpdates)
            }

            is HomeState.Marketwide -> {
                navigator.openMarketwide()
            }

            is HomeState.MarketwideMessage -> {
                // The event is recorded before navigation starts.
                analyticsProvider.trackEvent("Marketwide Message _ Learn more button pressed")
                navigator.openLearnMore(state.learnMoreUrl!!)
            }

            else -> {
                /* Do nothing */
            }
        }
    }
}
