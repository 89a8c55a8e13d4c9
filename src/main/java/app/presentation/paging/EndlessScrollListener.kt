/*
 * Scroll listener that, on every scroll callback, reads the last fully visible position, the item
 * count and the scroll state and hands them to the abstract onScroll.
 */
package app.presentation.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    var layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // adapter position of the last completely visible child, or -1 if there is none
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        val scrollState = recyclerView.scrollState

        onScroll(
            lastVisibleItemPosition,
            totalItemCount,
            scrollState
        )
    }

    /**
     * lastVisibleItem can be -1 while no item is fully visible, so subclasses comparing it with
     * totalItemCount must allow for that.
     */
    abstract fun onScroll(
        lastVisibleItem: Int,
        totalItemCount: Int,
        scrollState: Int
    )
}
