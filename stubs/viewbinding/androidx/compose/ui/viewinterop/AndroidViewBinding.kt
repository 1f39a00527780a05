// Stand-in for androidx.compose.ui:ui-viewbinding (not served here): only the AndroidViewBinding call the app makes, built on AndroidView from ui-android.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Shows the root of a view binding made by [factory] in Compose. The binding is inflated once with
 * a FrameLayout as its parent (not attached), kept in the root view's tag, and [update] runs on it
 * at each recomposition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    // Keeps the binding in the root's plain tag, unlike the library, which uses its own tag key
    // and removes FragmentContainerView fragments on release.
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            binding.root.apply { tag = binding }
        },
        modifier = modifier,
        update = { view ->
            @Suppress("UNCHECKED_CAST")
            (view.tag as T).update()
        },
    )
}
