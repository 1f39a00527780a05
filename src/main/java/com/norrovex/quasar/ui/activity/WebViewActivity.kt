/*
 * Shows a web page either inside this activity through a Compose web view or in a Custom Tab.
 * createIntent packs the URL, title, app bar flag and headers into intent extras, and the lazy
 * properties read them back under the same keys. onCreate builds a scaffold with an optional top
 * bar and configures the web view settings before revealing it. It also shows the newest load
 * error in a snackbar and lets back step through page history. launch never starts this activity
 * and hands the URL and headers straight to a Custom Tab. Both paths carry headers as a string
 * Bundle under Browser.EXTRA_HEADERS.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Browser
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.cell.painterIconButton
import app.common.booleanExtra as lazyBooleanExtra
import app.common.stringExtra as lazyStringExtra
import app.intent.NavigationHandler
import app.ui.binding.PlainFrameBinding
import app.extensions.lazyNone
import starry.theme.colorsContent
import starry.theme.createColorTheme
import starry.theme.darkColors
import starry.theme.lightColors
import app.webview.WebView
import app.webview.rememberWebViewNavigator
import app.webview.rememberWebViewState

class WebViewActivity : BaseActivity() {

    override val screenName: String = "WebView"

    /** The compose content set in onCreate replaces this frame. */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { PlainFrameBinding.inflate(layoutInflater) }

    /** Back goes to the activity's own dispatcher, where the page history is stepped through first. */
    override val navigator: NavigationHandler = object : NavigationHandler {
        override fun goBack() = callSuperBackPressed()
        override fun finish() = this@WebViewActivity.finish()
    }

    private val pageTitle by lazyStringExtra("title")
    private val url by lazyStringExtra("url")
    /**
     * Rebuilds the header map from the extras bundle, keeping only entries whose value is a
     * String, because getString returns null for any other type. For example, a bundle holding
     * "Accept" as a string and "n" as an int yields a map with only "Accept". With no bundle at
     * all the map is empty.
     */
    private val headers by lazyNone {
        intent?.extras?.getBundle(Browser.EXTRA_HEADERS).let { bundle ->
            buildMap {
                bundle?.keySet()?.forEach { key ->
                    bundle.getString(key)?.let { this[key] = it }
                }
            }
        }
    }
    private val showAppBar by lazyBooleanExtra("showAppBar")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val scaffoldState = remember {
                ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState())
            }
            // A missing url extra is loaded as an empty string, and the headers go with that first
            // load.
            val webViewState = rememberWebViewState(url ?: "", headers)
            val webViewNavigator = rememberWebViewNavigator()
            // Starts false so the web view is not composed until the settings effect below has
            // run.
            val isWebViewVisible = remember { mutableStateOf(false) }
            // Configure the web view settings once, then reveal the web view
            LaunchedEffect(Unit) {
                webViewState.settings.androidSettings.domStorageEnabled = true
                webViewState.settings.androidSettings.allowFileAccess = false
                webViewState.settings.androidSettings.safeBrowsingEnabled = true
                // Flipped only after all three settings are written, so the first composed web
                // view already uses them.
                isWebViewVisible.value = true
            }
            // Show the latest load error in a snackbar
            LaunchedEffect(webViewState.errors) {
                // The effect restarts whenever the errors value changes, which cancels any
                // snackbar still showing. Only the newest error is shown, and an error with no
                // description shows nothing.
                webViewState.errors.lastOrNull()?.description?.let {
                    scaffoldState.snackbarHostState.showSnackbar(it)
                }
            }
            // Enabled only while the web view has history to go back to. Otherwise the back press
            // goes on to the activity's own back handling.
            BackHandler(webViewNavigator.canGoBack) {
                webViewNavigator.navigateBack()
            }
            colorsContent(
                colors = createColorTheme(lightColors(), darkColors()).colorsFor(!isSystemInDarkTheme()),
            ) {
                Scaffold(
                    modifier = Modifier.fillMaxWidth(),
                    scaffoldState = scaffoldState,
                    topBar = {
                        if (showAppBar) {
                            TopAppBar(
                                title = { Text(text = pageTitle ?: "") },
                                navigationIcon = {
                                    painterIconButton(rememberVectorPainter(Icons.Default.Close), { finish() }, "Close")
                                },
                            )
                        }
                    }) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(paddingValues = paddingValues)
                    ) {
                        // Fades the web view in once the settings effect has set the visibility
                        // flag.
                        AnimatedVisibility(
                            visible = isWebViewVisible.value,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            WebView(
                                state = webViewState,
                                modifier = Modifier.fillMaxWidth(),
                                navigator = webViewNavigator,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Opens the URL in a Custom Tab instead of starting this activity, so the showAppBar and
         * title options do not apply here.
         */
        fun launch(
            context: Context,
            url: String,
            headers: Map<String, String>? = null,
            customize: CustomTabsIntent.Builder.() -> Unit = {},
        ) {
            // Default custom tab configuration, adjustable by the caller
            val builder = CustomTabsIntent.Builder()
                .setInstantAppsEnabled(false)
                .setShowTitle(true)
                .setBookmarksButtonEnabled(false)
                .setDownloadButtonEnabled(false)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setSendToExternalDefaultHandlerEnabled(true)
            // Runs after the defaults, so the caller can override any of them.
            builder.customize()
            val customTabsIntent = builder.build()
            // Headers are attached only when the map is non-null. An empty map still attaches an
            // empty bundle.
            headers?.let {
                val bundle = Bundle()
                for ((key, value) in headers) {
                    bundle.putString(key, value)
                }
                customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, bundle)
            }
            customTabsIntent.launchUrl(context, url.toUri())
        }

        /**
         * The extra keys must stay the same as the ones read by the lazy properties above, and a
         * null title is stored as a null extra.
         */
        fun createIntent(context: Context, url: String, title: String?, headers: Map<String, String>?, showAppBar: Boolean): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("showAppBar", showAppBar).also { intent ->
                    headers?.let {
                        val bundle = Bundle()
                        for ((key, value) in headers) {
                            bundle.putString(key, value)
                        }
                        intent.putExtra(Browser.EXTRA_HEADERS, bundle)
                    }
                }
    }
}
