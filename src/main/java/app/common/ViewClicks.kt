package app.common

import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The view's clicks, one Unit a click: the [clicks] property's flow, in the call form its callers use. */
@ExperimentalCoroutinesApi
fun View.clicks(): Flow<Unit> = clicks.map { }
