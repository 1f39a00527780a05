/*
 * A composable that draws the logo drawable inside a Box, with 48 dp of padding above and 24 dp
 * below. The caller's modifier goes to the Box, and a null contentDescription marks the image as
 * decorative for accessibility services.
 */
package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import res.R

/**
 * The app logo, centred above the sign-in form.
 */
@Composable
fun SignInHeader(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.padding(top = 48.dp, bottom = 24.dp),
        )
    }
}
