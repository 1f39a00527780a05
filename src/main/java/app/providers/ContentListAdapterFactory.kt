/*
 * Assembles a content list adapter from five delegates passed in a fixed list order: header,
 * content, the StringUtils-typed user service delegate, load more, then add new.
 */
package app.providers

import app.factory2.AddNewContentAdapter
import app.factory2.ContentAdapter
import app.factory2.DelegateAdapter
import app.factory2.HeaderBinding
import app.factory2.LoadMoreAdapter
import app.factory2.StringUtils

abstract class ContentListAdapterFactory {
    companion object {
        /**
         * Stable ids are not set here, unlike most sibling factories, so the adapter keeps its own
         * default.
         */
        fun createContentList(
            contentHeaderAdapter: HeaderBinding,
            contentAdapter: ContentAdapter,
            userServiceAdapter: StringUtils,
            loadMoreAdapter: LoadMoreAdapter,
            addNewContentAdapter: AddNewContentAdapter,
        ) = DelegateAdapter(listOf(contentHeaderAdapter,
            contentAdapter,
            userServiceAdapter,
            loadMoreAdapter,
            addNewContentAdapter))
    }
}
