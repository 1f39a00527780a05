package app.settings

import androidx.compose.ui.graphics.Color

/**
 * Sealed class representing platform-specific WebView settings
 */
sealed class WebSettings {
    /**
     * Android WebView settings configuration
     * @property allowFileAccess Whether file access is allowed
     * @property textZoom Text zoom level
     * @property useWideViewPort Whether to use wide viewport
     * @property standardFontFamily Default standard font family
     * @property defaultFontSize Default font size
     * @property loadsImagesAutomatically whether images automatically load
     * @property isAlgorithmicDarkeningAllowed Whether algorithmic darkening is allowed
     * @property safeBrowsingEnabled Whether safe browsing is enabled
     * @property domStorageEnabled Whether DOM storage is enabled
     * @property mediaPlaybackRequiresUserGesture Whether media playback requires user gesture
     * @property layerType WebView layer type
     */
    data class AndroidWebSettings(
        val allowFileAccess: Boolean = false,
        val textZoom: Int = 100,
        var useWideViewPort: Boolean = false,
        val standardFontFamily: String = "sans-serif",
        val defaultFontSize: Int = 16,
        val loadsImagesAutomatically: Boolean = true,
        val isAlgorithmicDarkeningAllowed: Boolean = false,
        val safeBrowsingEnabled: Boolean = true,
        var domStorageEnabled: Boolean = false,
        var mediaPlaybackRequiresUserGesture: Boolean = true,
        val layerType: Int = 2,
    ) : WebSettings()

    /**
     * Desktop WebView settings configuration
     * @property offScreenRendering Whether off-screen rendering is enabled
     * @property transparent Whether the background is transparent
     * @property disablePopupWindows Whether popup windows are disabled
     */
    data class DesktopWebSettings(
        val offScreenRendering: Boolean = false,
        val transparent: Boolean = true,
        val disablePopupWindows: Boolean = false,
    ) : WebSettings()

    /**
     * iOS WebView settings configuration
     * @property opaque Whether the web view is opaque
     * @property backgroundColor Background color of the web view
     * @property underPageBackgroundColor Background color under the page content
     * @property bounces Whether scrolling bounces at edges
     * @property scrollEnabled Whether scrolling is enabled
     * @property showHorizontalScrollIndicator Whether horizontal scroll indicator is shown
     * @property showVerticalScrollIndicator Whether vertical scroll indicator is shown
     */
    data class IOSWebSettings(
        val opaque: Boolean = false,
        val backgroundColor: Color?  = null,
        val underPageBackgroundColor: Color? = null,
        val bounces: Boolean = true,
        val scrollEnabled: Boolean = true,
        val showHorizontalScrollIndicator: Boolean = true,
        val showVerticalScrollIndicator: Boolean = true,
    ) : WebSettings()
}
