package app.providers

import app.factory2.DelegateAdapter
import app.factory2.EmptyAdapter
import app.factory2.HeaderAdapter
import app.factory2.LoadingAdapter
import app.factory2.TimeAdapter

abstract class TimeSlotAdapterFactory {
    companion object {
        /**
         * Delegates are listed header, time, loading, empty; stable ids are left at the default.
         */
        fun createTimeList(
            headerAdapter: HeaderAdapter,
            timeAdapter: TimeAdapter,
            loadingAdapter: LoadingAdapter,
            emptyAdapter: EmptyAdapter,
        ) = DelegateAdapter(listOf(headerAdapter, timeAdapter, loadingAdapter, emptyAdapter))
    }
}
