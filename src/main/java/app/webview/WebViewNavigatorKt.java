/*
 * Gives a Compose caller a remembered WebViewNavigator. When no coroutine scope is supplied, one
 * tied to the composition is created and kept. When no WebViewState is supplied, it defaults to
 * null. The navigator is built once and kept across recompositions until the coroutine scope
 * changes. Every start of a replaceable group is paired with an end, so group nesting stays
 * balanced on all paths.
 */
package app.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import app.webview.state.WebViewState;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class WebViewNavigatorKt {
    
    public static final WebViewNavigator rememberWebViewNavigator(CoroutineScope coroutineScope, WebViewState webViewState, Composer composer, int $changed, int $default) {
        // Opens the outer group closed just before the return; the key must match across
        // recompositions.
        composer.startReplaceableGroup(-199215225);
        
        // Bit 1 of the default mask means the caller omitted coroutineScope, so the passed value
        // is ignored.
        if ((($default & 1) != 0))  {
            composer.startReplaceableGroup(773894976);
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            // On the first composition the remembered slot is empty, so the canceller is made and
            // stored; later passes reuse it, and its scope is cancelled when it leaves the
            // composition.
            if (remembered == Composer.Companion.getEmpty()) {
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(canceller);
                remembered = canceller;
            }
            
            composer.endReplaceableGroup();
            coroutineScope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            composer.endReplaceableGroup();
        }

        // Bit 2 means webViewState was omitted, so it defaults to null.
        if ((($default & 2) != 0)) {
            webViewState = null;
        }

        // The trace calls run only while a composition trace is recording.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-199215225, $changed, -1, "com.multiplatform.webview.web.rememberWebViewNavigator (WebViewNavigator.kt:304)");
        }
        
        composer.startReplaceableGroup(2129683556);

        // A change of coroutineScope rebuilds the navigator; a different webViewState with the
        // same scope keeps the remembered navigator.
        boolean scopeChanged = composer.changed(coroutineScope);
        Object cached = composer.rememberedValue();
        if (scopeChanged || cached == Composer.Companion.getEmpty()) {
            WebViewNavigator navigator = new WebViewNavigator(coroutineScope, webViewState);
            cached = navigator;
            composer.updateRememberedValue(cached);
        }
        WebViewNavigator navigator = (WebViewNavigator) cached;
        composer.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
                
        composer.endReplaceableGroup();
        
        return navigator;
    }
}
