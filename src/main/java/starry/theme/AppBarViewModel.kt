package starry.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * App bar state handed down by the theme; the theme provides a fresh one unless the caller passes
 * its own.
 */
public class AppBarViewModel

/** The [AppBarViewModel] of the current theme; a default one when no theme provides it. */
public val LocalAppBarViewModel: ProvidableCompositionLocal<AppBarViewModel> =
    staticCompositionLocalOf { AppBarViewModel() }
