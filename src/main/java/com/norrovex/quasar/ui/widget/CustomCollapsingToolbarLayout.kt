package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The collapsing header of the app's screens; its callers set only the title that
 * CollapsingToolbarLayout shows expanded and collapsed.
 */
class CustomCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.collapsingToolbarLayoutStyle,
) : CollapsingToolbarLayout(context, attrs, defStyleAttr)
