/*
 * Builds the home screen from Compose pieces. HomeContent stacks three caller-supplied slots in a
 * full-size box. HomeStatusCard fills the middle slot with a column whose parts appear only when
 * their arguments are non-null. renderHomeCards lays out the small cards in a horizontally
 * scrolling row. AsyncImage accepts either a ready painter or something Coil loads, through one
 * signature, and every function reports taps through callbacks instead of holding state.
 */
@file:JvmName("HomeScreenKt")

package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model3.HomeCardViewModel
import app.model3.UserReferralModel
import coil.request.ImageRequest
import starry.theme.ButtonStyle

/**
 * Shows [model] as an image: a painter is drawn at once, anything else (a resource id, a URL, a
 * request) is loaded by the app's image loader, faded in when [crossfade] is set.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    crossfade: Boolean = false,
) {
    // A painter is drawn directly with Image, which skips Coil and any crossfade.
    if (model is Painter) {
        Image(model, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
    } else {
        val context = LocalContext.current
        // An incoming ImageRequest is rebuilt so that the crossfade flag given here overrides the
        // one it carried, while its other settings are kept.
        val request = if (model is ImageRequest) {
            model.newBuilder(context).crossfade(crossfade).build()
        } else {
            // Any other model, including null, becomes the request's data, and Coil decides how to
            // load it.
            ImageRequest.Builder(context).data(model).crossfade(crossfade).build()
        }
        // The fully qualified name is needed because this file's own AsyncImage shadows Coil's.
        coil.compose.AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

/**
 * The home screen's layers, drawn in this order: the [topBar] image across the top, the status
 * card [body] over it, and the small cards of the [bottomBar] along the bottom.
 */
@Composable
fun HomeContent(
    topBar: @Composable BoxScope.() -> Unit,
    body: @Composable BoxScope.() -> Unit,
    bottomBar: @Composable BoxScope.() -> Unit,
) {
    // Children of a Box draw in declaration order, so the body covers the top bar where they
    // overlap, and the bottom bar is drawn on top of both.
    Box(modifier = Modifier.fillMaxSize()) {
        // The top bar is bounded to 240 dp while the body starts 96 dp down, which leaves 144 dp
        // of overlap where the card sits over the image.
        Box(modifier = Modifier.fillMaxWidth().height(TopBarHeight)) {
            topBar()
        }
        // The padding shrinks the body slot: on a screen 800 dp tall, the body gets 800 − 96 − 112
        // = 592 dp.
        Box(modifier = Modifier.fillMaxSize().padding(top = BodyTopPadding, bottom = BodyBottomPadding)) {
            body()
        }
        // The bottom bar gets the outer BoxScope, so it must align itself, for example to the
        // bottom; otherwise it lands at the top start.
        bottomBar()
    }
}

private val TopBarHeight = 240.dp
private val BodyTopPadding = 96.dp
private val BodyBottomPadding = 112.dp

/**
 * The home status card: the status indicator (a spinner while [status] is loading, else
 * [statusIcon]), [contentIcon], the [title] with its [subtitle] and [description], the mark of
 * a request being sent ([icon]) and the user's [referral]. [actionIcon] marks a pending action. A
 * null [onClick] leaves the card without a button; the button's word is [updates], else [title].
 * Its texts are in the theme's colour on the background, which the top bar's image lets show.
 */
@Composable
fun HomeStatusCard(
    title: String?,
    status: LoadState?,
    statusIcon: Painter,
    contentIcon: Painter,
    actionIcon: Painter?,
    referral: UserReferralModel?,
    description: String?,
    subtitle: String?,
    onClick: (() -> Unit)?,
    colors: ButtonStyle,
    icon: Painter?,
    updates: String?,
    onReferralClick: (UserReferralModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only LOADING swaps in the spinner. A null status or any other state shows statusIcon at
        // the same 48 dp size, so the layout does not jump.
        if (status == LoadState.LOADING) {
            CircularProgressIndicator(modifier = Modifier.size(StatusSize), color = MaterialTheme.colors.onBackground)
        } else {
            Image(painter = statusIcon, contentDescription = null, modifier = Modifier.size(StatusSize))
        }
        Image(painter = contentIcon, contentDescription = null, modifier = Modifier.padding(top = 16.dp))
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )
        }
        if (subtitle != null) {
            Text(text = subtitle, modifier = Modifier.padding(top = 8.dp), color = MaterialTheme.colors.onBackground, textAlign = TextAlign.Center)
        }
        if (description != null) {
            Text(text = description, modifier = Modifier.padding(top = 8.dp), color = MaterialTheme.colors.onBackground, textAlign = TextAlign.Center)
        }
        // Without a button, [icon] marks the request for updates while it is sent.
        if (icon != null && onClick == null) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.padding(top = 16.dp))
        }
        // When there is a button, icon is never drawn, because the branch above requires onClick
        // to be null.
        if (onClick != null) {
            Button(
                onClick = onClick,
                modifier = Modifier.padding(top = 24.dp),
                elevation = colors.elevation,
                shape = colors.shape,
                border = colors.border,
                colors = colors.colors,
                contentPadding = colors.contentPadding,
            ) {
                // actionIcon replaces the label entirely, and when actionIcon, updates and title
                // are all null, the button has no content.
                if (actionIcon != null) {
                    Image(painter = actionIcon, contentDescription = null)
                } else {
                    (updates ?: title)?.let { Text(text = it, maxLines = 1, overflow = TextOverflow.Ellipsis) }
                }
            }
        }
        // The referral row shows only the code, but a tap passes the whole referral model to
        // onReferralClick.
        if (referral != null) {
            TextButton(onClick = { onReferralClick(referral) }, modifier = Modifier.padding(top = 8.dp)) {
                Text(text = referral.code, color = MaterialTheme.colors.onBackground)
            }
        }
    }
}

private val StatusSize = 48.dp

/**
 * The small home cards in one scrolling row, in list order; a tap hands back the card it was built
 * from.
 */
@Composable
fun renderHomeCards(
    cards: List<HomeCardViewModel>,
    modifier: Modifier = Modifier,
    onCardSelected: (HomeCardViewModel) -> Unit,
) {
    // The caller's modifier is applied before the scroll and the padding, so the 16 dp padding
    // scrolls with the cards instead of framing the row.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Cards are composed in a plain loop without keys, so every card is laid out, including
        // those off-screen.
        for (card in cards) {
            // Each card is at least 70 dp wide and grows with its text, and a click hands back
            // this loop's card object.
            Card(
                modifier = Modifier.widthIn(min = 70.dp).clickable { onCardSelected(card) },
                elevation = 8.dp,
            ) {
                Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 26.dp)) {
                    Text(text = card.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // A null content leaves only the title, which makes the card one line shorter.
                    if (card.content != null) {
                        Text(
                            text = card.content,
                            modifier = Modifier.padding(top = 2.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}
