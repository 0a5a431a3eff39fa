package com.norrara.presentation.audio

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    // The minimum number of items to have below your current scroll position before loading more.
    private var visibleThreshold = 5
    // The current offset index of data you have loaded
    private var currentPage = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // Sets the starting page index
    private val startingPageIndex = 0
    private var layoutManager: RecyclerView.LayoutManager = layoutManager

    /**
     * Returns the largest position across all spans. An empty array yields 0.
     */
    fun getLastVisiblePosition(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions.get(i)
            } else if (lastVisibleItemPositions.get(i) > maxSize) {
                maxSize = lastVisibleItemPositions.get(i)
            }
        }
        return maxSize
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        // Counts every item the adapter reports, including those off screen.
        val totalItemCount = layoutManager.getItemCount()
        if (layoutManager is StaggeredGridLayoutManager) {
            val lastVisibleItemPositions =
                (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisiblePosition(lastVisibleItemPositions)
        } else if (layoutManager is GridLayoutManager) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so both branches make the
            // same call.
            lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // If the total item count dropped, the list was invalidated, so the state is reset.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            // After a drop to zero, loading is set again so the next increase in count is taken as
            // a finished load, not a new request.
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            onLoadMore(totalItemCount, view)
            // Set after requesting, so later scroll events make no new request until the item
            // count grows.
            loading = true
        }
    }

    // Defines the process for actually loading more data
    abstract fun onLoadMore(totalItemCount: Int, view: RecyclerView)

}
