/*
 * Triggers the next page load once a downward scroll brings the end of the list into view, passing
 * the stored cursor to loadMore. After each page the host feeds back the cursor and hasNextPage,
 * and calls setLoaded to allow another request.
 */
package com.garvezo.android.ui.product.list.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * To load more items when we scroll the screen
 */
class InfiniteScrollListener(private val loadMore: (nextCursor: String) -> Unit) : RecyclerView.OnScrollListener() {
    private var isLoading = false
    private var totalItemCount = 0
    private var firstVisibleItemPosition = 0
    private var visibleThreshold = 30
    private var lastVisibleItem = 0
    private var nextCursor = ""
    private var hasNextPage = true

    fun setLoaded() {
        isLoading = false
    }

    fun setNextCursor(cursor: String) {
        nextCursor = cursor
    }

    fun hasNextPage(hasNext: Boolean) {
        hasNextPage = hasNext
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) { // We are moving UP
            return
        }
        val manager = recyclerView.layoutManager as LinearLayoutManager
        lastVisibleItem = manager.childCount
        totalItemCount = manager.itemCount
        firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        // Loads when attached children plus the first visible position reach the item count, with
        // no request pending; for example 10 + 20 >= 30.
        val shouldBeLoaded = !isLoading && hasNextPage && lastVisibleItem + firstVisibleItemPosition >= totalItemCount
        if (shouldBeLoaded && firstVisibleItemPosition >= 0) {
            loadMore(nextCursor)
            // This is set after loadMore returns, so it stays true until setLoaded is called
            // again.
            isLoading = true
        }
    }
}
