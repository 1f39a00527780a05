/*
 * Turns the app bar's vertical offset into a scroll progress fraction and an AppBarState, and
 * hands both to an AppBarScrollListener. Each callback is compared with the offset stored from the
 * previous one, and nothing is sent when the offset has not changed.
 */
package com.norrovex.quasar.ui.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(
    private var listener: AppBarScrollListener
) : AppBarLayout.OnOffsetChangedListener
{
    // Starts at -1, which no absolute offset can equal, so the first callback always reaches the
    // listener.
    private var lastOffset = -1

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int)
    {
        val offset = abs(verticalOffset)
        if (offset != lastOffset)
        {
            // When appBarLayout is null this falls back to 1; otherwise, with a scroll range of
            // 200 and an offset of 50, progress is 0.25.
            val maxOffset = appBarLayout?.totalScrollRange ?: 1
            val progress = offset.toFloat() / maxOffset
            // The checks run in order, so an offset of 0 is EXPANDED and one equal to the range is
            // COLLAPSED, even while moving; in between, the direction comes from lastOffset.
            val state = when
            {
                (offset == 0) -> AppBarState.EXPANDED
                (offset == maxOffset) -> AppBarState.COLLAPSED
                (offset < lastOffset) -> AppBarState.EXPANDING
                (offset > lastOffset) -> AppBarState.COLLAPSING
                else -> AppBarState.UNDEFINED
            }
            listener.onScroll(progress, state, offset, maxOffset)
            lastOffset = offset
        }
    }

    fun interface AppBarScrollListener
    {
        fun onScroll(
            progress: Float,
            state: AppBarState?,
            offset: Int,
            maxOffset: Int
        )
    }

    enum class AppBarState
    {
        COLLAPSING,
        EXPANDING,
        COLLAPSED,
        EXPANDED,
        UNDEFINED
    }
}
