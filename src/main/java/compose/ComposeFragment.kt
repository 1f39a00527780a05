/*
 * Hosts a Compose screen in a fragment. onCreateView builds a full-size ComposeView that renders
 * the state holder inside the app color theme, and the fragment's lifecycle callbacks activate and
 * deactivate that holder. The holder is activated when the view is created and, if bindOnResume is
 * set, on every resume. It is deactivated on pause if unbindOnPause is set, on saving state, and
 * on view destruction. The requested background drawable id is kept in currentBackgroundResId and
 * reapplied to the view on view creation and on resume.
 */
package compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import appearance.isDarkTheme
import render.RenderScope
import render.Render
import starry.theme.colorThemeContent
import starry.theme.createColorTheme
import starry.theme.darkColors
import starry.theme.fabButtonStyle
import starry.theme.lightColors

abstract class ComposeFragment<State>(
    private val bindOnResume: Boolean = true,
    private val unbindOnPause: Boolean = true,
    private val viewCompositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
) : Fragment() {

    protected abstract fun getStateHolder(): RenderScope

    /**
     * The id is remembered even when no view exists yet, so the next onViewCreated or onResume can
     * apply it.
     */
    private var currentBackgroundResId: Int? = null

    private val className = this::class.qualifiedName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            currentBackgroundResId = defaultBackgroundResId

            setViewCompositionStrategy(viewCompositionStrategy)

            setContent {
                colorThemeContent(
                    colorTheme = createColorTheme(lightColors(), darkColors()),
                    buttonStyles = fabButtonStyle(isDarkTheme())
                ) {
                    Box(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .fillMaxSize()
                    ) {
                        getStateHolder().Render()
                    }
                }
            }
        }

    /**
     * Sets the initial background for each new view; with null, nothing is drawn until
     * setBackgroundResId receives an id.
     */
    protected open val defaultBackgroundResId: Int? = null

    protected fun setBackgroundResId(
        @DrawableRes backgroundResId: Int?,
        override: Boolean,
    ) {
        // Without override, a repeat of the current id is ignored. A null id, a missing view or a
        // drawable that cannot be loaded still records the id but leaves the current background
        // unchanged.
        if (override || backgroundResId != currentBackgroundResId) {
            backgroundResId?.let { resourceId ->
                view?.let { view ->
                    ContextCompat.getDrawable(view.context, resourceId)?.let {
                        view.background = it
                    }
                }
            }

            currentBackgroundResId = backgroundResId
        }
    }

    override fun onResume() {
        super.onResume()

        setBackgroundResId(
            backgroundResId = currentBackgroundResId,
            override = true
        )

        if (bindOnResume) {
            bindComposition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackgroundResId(
            backgroundResId = currentBackgroundResId,
            override = true
        )

        bindComposition()
    }

    override fun onPause() {
        // With unbindOnPause false, the holder stays active through pause until state is saved or
        // the view is destroyed.
        if (unbindOnPause) {
            getStateHolder().deactivate()
        }

        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This deactivation happens whatever unbindOnPause says.
        getStateHolder().deactivate()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        getStateHolder().deactivate()
        super.onDestroyView()
    }

    /**
     * The holder is activated first, and only after that is an attached view's composition
     * dropped.
     */
    private fun bindComposition() {
        getStateHolder().activate()

        // Only an attached view has a composition to drop.
        (view as? ComposeView)?.takeIf { it.isAttachedToWindow }?.disposeComposition()
    }
}
