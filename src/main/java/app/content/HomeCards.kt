/*
 * Renders a list of home card models as tappable cards, each with a one-line title and an optional
 * one-line content line. HomeCards walks the list in order and hands each model's title and
 * content to CardItem inside a group built with the caller's modifier. It also routes each card's
 * click back to onCardSelected. CardItem draws the Material card from theme-based defaults that
 * callers can override one by one.
 */
package app.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.group
import app.model3.HomeCardViewModel
import theme.AppTheme
import theme.toInnerContent
import z.c_2

@Composable
fun HomeCards(
    cards: List<HomeCardViewModel>,
    modifier: Modifier = Modifier,
    onCardSelected: (HomeCardViewModel) -> Unit
) {
    group(modifier) {
        for (card in cards) {
            // Each item takes full width, and the click lambda captures this loop's card, so the
            // callback receives exactly the model that was tapped; an empty list produces a group
            // with no cards.
            CardItem(
                modifier = Modifier.fillMaxWidth(),
                label = card.title,
                content = card.content,
                onClick = {
                    onCardSelected(card)
                }
            )
        }
    }
}

/**
 * The title defaults to the content color at half alpha, and bottom padding is the primary
 * dimension plus 10dp, so a primary of 16dp gives 26dp; width is only a minimum.
 */
@Composable
fun CardItem(
    modifier: Modifier = Modifier,
    label: String,
    content: String? = null,
    titleColor: Color = AppTheme.color.content.copy(alpha = 0.5f),
    contentColor: Color = AppTheme.color.content,
    backgroundColor: Color = AppTheme.color.cardBackground,
    elevation: Dp = 8.dp,
    paddingStart: Dp = AppTheme.dimension.primary,
    paddingEnd: Dp = AppTheme.dimension.primary,
    paddingTop: Dp = AppTheme.dimension.primary,
    paddingBottom: Dp = AppTheme.dimension.primary + 10.dp,
    width: Dp = 70.dp,
    titleStyle: TextStyle = AppTheme.textStyle.primary,
    contentStyle: TextStyle = AppTheme.textStyle.toInnerContent(),
    onClick: () -> Unit = {}

) {
    // Clickable sits on the card's own modifier, so the whole card surface, padding included,
    // responds to taps.
    Card(
        modifier = modifier
            .widthIn(min = width)
            .clickable { onClick() },
        contentColor = contentColor,
        backgroundColor = backgroundColor,
        elevation = elevation,
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = paddingStart,
                        end = paddingEnd,
                        top = paddingTop,
                        bottom = paddingBottom
                    ),
            ) {
                // Copying the style with titleColor makes the color argument win over any color
                // set in titleStyle.
                Text(
                    text = label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle.copy(color = titleColor)
                )

                // A null content leaves a title-only, shorter card, while an empty string still
                // adds the padded second row.
                if (content != null) {
                    Text(
                        text = content,
                        modifier = Modifier.padding(top = 2.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = contentStyle.copy(color = contentColor)
                    )
                }
            }
        }
    )
}
