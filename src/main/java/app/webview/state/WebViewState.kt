/*
 * Groups what the WebView composable reads when it creates the view (url, headers and settings)
 * with the one field it writes back, errors. WebSettings and AndroidWebSettings are plain mutable
 * holders nested under the state.
 */
package app.webview.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * What a [app.webview.WebView] loads ([url] with its request [headers]), the settings applied to
 * the web view before the page loads, and the load errors seen so far, newest last.
 */
class WebViewState(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
) {
    val settings = WebSettings()

    /** Replaced by a longer list on each error, so readers in composition see every change. */
    var errors: List<WebViewError> by mutableStateOf(emptyList())
        /**
         * Only code in this module can add errors; other code can only observe the list.
         */
        internal set
}

/** Settings of a web view; [androidSettings] holds those of Android's WebView. */
class WebSettings {
    val androidSettings = AndroidWebSettings()
}

/** The Android WebView settings the app changes; they take effect when the web view is created. */
class AndroidWebSettings {
    var domStorageEnabled: Boolean = false
    var allowFileAccess: Boolean = false
    /**
     * Safe browsing starts on, while DOM storage and file access start off until a caller turns
     * them on.
     */
    var safeBrowsingEnabled: Boolean = true
}

/** A failed load of the main page: the WebView's error code and its description. */
data class WebViewError(val code: Int, val description: String?)
