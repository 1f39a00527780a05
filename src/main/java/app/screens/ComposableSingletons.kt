/*
 * Keeps two composable lambdas as shared single instances: a title text for the Wi-Fi settings top
 * bar and a centered progress spinner used as AnimatedVisibility content. Each getter returns its
 * stored field, so callers pass the identical lambda on every recomposition instead of a freshly
 * built one.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.StringRes
import starry.theme.StarryTheme as AppTheme

internal object ComposableSingletons {


    @JvmField
    val navigationTitleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(StringRes.wifi_settings_title)
        )
    }

    @JvmField
    val dividerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The full-width Box plus Center alignment keeps the spinner in the middle of the row,
            // tinted with the theme's tertiary text color.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.textTertiary
            )
        }
    }

    fun getNavigationTitle(): @Composable () -> Unit {
        return navigationTitleContent
    }

    fun getDivider(): @Composable AnimatedVisibilityScope.() -> Unit {
        return dividerContent
    }


}
