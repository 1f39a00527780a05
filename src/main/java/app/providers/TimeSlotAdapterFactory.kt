/*
 * Builds the time-slot list adapter from four delegates imported under aliases that name their
 * roles: header, time, loading and empty. They are collected in a set, and no stable-id setting is
 * applied.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.HeaderImageDelegate as EmptyAdapter
import app.factory2.DateNavDelegate as HeaderAdapter
import app.factory2.SpacerDelegate as LoadingAdapter
import app.factory2.SiteDelegateAdapter as TimeAdapter

abstract class TimeSlotAdapterFactory {
    companion object {
        fun createTimeList(
            headerAdapter: HeaderAdapter,
            timeAdapter: TimeAdapter,
            loadingAdapter: LoadingAdapter,
            emptyAdapter: EmptyAdapter,
        ) = DelegateAdapter(setOf(headerAdapter, timeAdapter, loadingAdapter, emptyAdapter))
    }
}
