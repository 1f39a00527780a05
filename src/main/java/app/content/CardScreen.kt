/*
 * Lays out full-screen status cards for Compose. LayoutScreen stacks three caller-supplied slots
 * inside one full-size Box under a Scaffold. CardScreen builds a centred column: a transparent top
 * bar with an optional close button, a fixed logo, then a message, header, footer button,
 * sub-header and status indicator, each shown only when its inputs are non-null. The gaps above
 * the header, button and sub-header are chosen from isTallScreen, which defaults to comparing the
 * screen ratio against 16:9.
 */
package app.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cell.LoadingText
import app.cell.SegmentedButton
import app.common.getScreenRatio
import app.model.CardAction
import app.res.R
import app.theme.AppTheme
import starry.theme.ButtonStyle
import app.theme.defaultButtonStyle
import app.theme.largeTitle
import coil.compose.rememberAsyncImagePainter

/**
 * Fixed gaps that do not change with screen height, unlike the helpers at the bottom.
 */
private val TitleTopPadding = 24.dp
private val StatusTopPadding = 24.dp

/**
 * Takes no data of its own and only positions the three slots, so each slot decides its own
 * alignment inside the shared BoxScope.
 */
@Composable
fun LayoutScreen(
    backgroundContent: @Composable BoxScope.() -> Unit,
    statusContent: @Composable BoxScope.() -> Unit,
    cardContent: @Composable BoxScope.() -> Unit,
) {
    // The Scaffold's content padding goes on the Box, so all three slots share the same inset
    // area.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Slots are drawn in call order, so later ones paint over earlier ones. Keep the
            // background first or it will cover the status and card content.
            backgroundContent()
            statusContent()
            cardContent()
        }
    }
}

/**
 * Every section beyond the top bar and logo is optional, and the column places them in a fixed
 * order whatever the caller passes.
 */
@Composable
fun CardScreen(
    messagePreview: String? = null,
    state: LoadState? = null,
    header: String? = null,
    subHeader: String? = null,
    subHeaderIcon: Painter? = null,
    footerButtonText: String? = null,
    onFooterButtonClick: (() -> Unit)? = null,
    footerButtonStyle: ButtonStyle = defaultButtonStyle(AppTheme.colors),
    loadingImage: Painter = rememberAsyncImagePainter(R.drawable.status_loading),
    successImage: Painter = rememberAsyncImagePainter(R.drawable.status_success),
    pendingImage: Painter? = null,
    errorImage: Painter = rememberAsyncImagePainter(R.drawable.status_error),
    offlineImage: Painter = rememberAsyncImagePainter(R.drawable.status_offline),
    closeAction: CardAction? = null,
    onWelcomeClose: (CardAction) -> Unit = {},
    // Screens taller than 16:9 get larger spacing
    isTallScreen: Boolean = getScreenRatio(LocalContext.current) > 1.7777778f,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The empty title and the transparent, zero-elevation bar leave only the actions visible
        // over the background.
        TopAppBar(
            title = {},
            actions = {
                if (closeAction != null) {
                    // Rendered only for a non-null closeAction, and that same action is handed
                    // back through onWelcomeClose. A 50 percent corner radius gives pill ends.
                    OutlinedButton(
                        onClick = { onWelcomeClose(closeAction) },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(50),
                        border = BorderStroke(1.dp, Color.White),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = Color.Transparent,
                            contentColor = Color.White,
                        ),
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )

        // The logo box is fixed at 95 by 32 dp, and Fit scales the drawable to fit inside it
        // without cropping.
        ResourceImage(
            R.drawable.logo,
            Modifier
                .padding(top = 16.dp)
                .size(95.dp, 32.dp),
            null,
            contentScale = ContentScale.Fit,
        )

        if (messagePreview != null) {
            // The text shows its loading form only while state is LOADING. A null state counts as
            // not loading.
            LoadingText(
                text = messagePreview,
                modifier = Modifier.padding(start = 24.dp, top = TitleTopPadding, end = 24.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.largeTitle,
                isLoading = state == LoadState.LOADING,
            )
        }

        if (header != null) {
            Text(
                text = header,
                modifier = Modifier.padding(start = 16.dp, top = headerPadding(isTallScreen), end = 16.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
        }

        // Both the text and the callback are required, and if either is null the button is
        // omitted. It sits above the sub-header, not at the bottom.
        if (onFooterButtonClick != null && footerButtonText != null) {
            SegmentedButton(
                onClick = onFooterButtonClick,
                modifier = Modifier.padding(top = buttonPadding(isTallScreen), bottom = 16.dp),
                style = footerButtonStyle,
            ) {
                Text(
                    text = footerButtonText,
                    style = AppTheme.typography.button,
                )
            }
        }

        if (subHeader != null) {
            // The text keeps its 16 dp start padding even when there is no icon.
            Row(modifier = Modifier.padding(top = subHeaderPadding(isTallScreen), bottom = 16.dp)) {
                if (subHeaderIcon != null) {
                    Image(painter = subHeaderIcon, contentDescription = null)
                }
                Text(
                    text = subHeader,
                    modifier = Modifier.padding(start = 16.dp),
                    style = AppTheme.typography.body,
                )
            }
        }

        if (state != null) {
            // All five painters are passed on, and pendingImage may be null.
            StatusIndicator(
                state,
                Modifier.padding(top = StatusTopPadding),
                loadingImage,
                successImage,
                pendingImage,
                errorImage,
                offlineImage,
            )
        }
    }
}

/**
 * This is the gap above the header. A ratio of 2.0 is above 1.7777778, so isTallScreen is true and
 * this returns 24 dp. An exact 16:9 ratio is not greater, so it returns 16 dp.
 */
private fun headerPadding(isTallScreen: Boolean): Dp = (if (isTallScreen) 24 else 16).dp

/**
 * Same rule as headerPadding, applied to the gap above the footer button.
 */
private fun buttonPadding(isTallScreen: Boolean): Dp = (if (isTallScreen) 24 else 16).dp

/**
 * Same rule again, for the gap above the sub-header row.
 */
private fun subHeaderPadding(isTallScreen: Boolean): Dp = (if (isTallScreen) 24 else 16).dp
