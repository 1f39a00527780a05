/*
 * Embeds Android's WebView in Compose and keeps three objects in step. The WebViewState says what
 * to load and collects errors. The WebViewNavigator holds the live view for back navigation and
 * mirrors its history. The view's tag records which state the view last loaded. The factory
 * configures and loads once; later recompositions reload only when a different state object
 * arrives.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.state.WebViewError
import app.webview.state.WebViewState
import kotlinx.coroutines.CoroutineScope

/**
 * Steps back through the page history of the web view it is given to. [canGoBack] follows the
 * web view's history.
 */
class WebViewNavigator(
    private val coroutineScope: CoroutineScope,
    private val webViewState: WebViewState? = null,
) {
    /**
     * Set by the WebView composable when it creates its view, and null until then, so navigateBack
     * does nothing before the first composition.
     */
    internal var webView: android.webkit.WebView? = null

    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    fun navigateBack() {
        webView?.takeIf { it.canGoBack() }?.goBack()
    }
}

/** A state for [url], remembered while the url and headers stay the same. */
@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    remember(url, additionalHttpHeaders) { WebViewState(url, additionalHttpHeaders) }

@Composable
fun rememberWebViewNavigator(): WebViewNavigator {
    val scope = rememberCoroutineScope()
    return remember(scope) { WebViewNavigator(scope) }
}

/**
 * Android's WebView showing [state]'s url. The settings are applied once, when the view is
 * created; errors of the main page are added to [WebViewState.errors].
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
) {
    // The client callbacks outlive the first composition, so errors go through this updated
    // reference to the current state, not to the one the factory captured.
    val currentState by rememberUpdatedState(state)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            android.webkit.WebView(context).apply {
                val android = state.settings.androidSettings
                settings.domStorageEnabled = android.domStorageEnabled
                settings.allowFileAccess = android.allowFileAccess
                settings.safeBrowsingEnabled = android.safeBrowsingEnabled
                webViewClient = object : WebViewClient() {
                    // Refreshed both when a page starts and when history updates, so canGoBack
                    // follows link clicks and back steps.
                    override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
                        navigator.canGoBack = view.canGoBack()
                    }

                    override fun doUpdateVisitedHistory(view: android.webkit.WebView, url: String?, isReload: Boolean) {
                        navigator.canGoBack = view.canGoBack()
                    }

                    override fun onReceivedError(view: android.webkit.WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Failures of subresources, such as an image, are ignored; only errors of
                        // the main frame are recorded.
                        if (request.isForMainFrame) {
                            currentState.errors = currentState.errors + WebViewError(error.errorCode, error.description?.toString())
                        }
                    }
                }
                navigator.webView = this
                // The tag holds the state this view loaded; update compares it by identity.
                tag = state
                loadUrl(state.url, state.headers)
            }
        },
        update = { view ->
            if (view.tag !== state) {
                // A new state instance, e.g. after rememberWebViewState's url key changed,
                // triggers a fresh load; the same instance is left alone.
                view.tag = state
                view.loadUrl(state.url, state.headers)
            }
        },
    )
}
