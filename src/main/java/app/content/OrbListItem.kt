/*
 * Draws one device row in a horizontal layout. A 40 dp box stacks the orb, its tinted category
 * icon and an optional badge, a weighted column holds the two texts, and an optional status icon
 * closes the row.
 */
package app.content

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model3.DeviceOrb
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import starry.theme.StarryTheme

/**
 * One device row: the orb with its tinted category icon (and badge), the name over the status
 * text, and the status icon at the end.
 */
@Composable
fun OrbListItem(
    modifier: Modifier,
    name: String,
    status: String,
    statusIcon: Drawable?,
    orb: DeviceOrb,
) {
    Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Box children stack in order, so the orb is drawn first and the 20 dp icon and the badge
        // sit on top of it; everything is centred except the badge.
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Image(painterResource(orb.orbResId), contentDescription = null, modifier = Modifier.size(40.dp))
            // Color reads categoryTintColor as a packed ARGB int, and the tint replaces the icon's
            // own colours.
            Image(
                painterResource(orb.categoryResId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(Color(orb.categoryTintColor)),
            )
            orb.badgeResId?.let {
                Image(painterResource(it), null, Modifier.size(12.dp).align(Alignment.BottomEnd))
            }
        }
        // Weight 1 gives the texts all the width the fixed-size orb and status icon leave, which
        // pushes the status icon to the end.
        Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(name, style = StarryTheme.typography.subtitle1)
            Text(status, style = StarryTheme.typography.body2)
        }
        statusIcon?.let {
            // The Drawable is wrapped with rememberDrawablePainter, which keeps one painter across
            // recompositions for the same drawable.
            Image(rememberDrawablePainter(it), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
