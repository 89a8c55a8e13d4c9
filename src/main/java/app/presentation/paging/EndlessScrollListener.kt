package app.presentation.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    var layoutManager: LinearLayoutManager,
) : RecyclerView.t_2() {

    /**
     * Runs on every scroll event. It only gathers position, count and state, leaving any load
     * decision to onScroll.
     */
    override fun a(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.f()
        // adapter position of the last completely visible child, or -1 if there is none
        val lastVisibleItemPosition = layoutManager.a(
            layoutManager.d() - 1, -1, true, false
        )?.let {
            layoutManager.i(it)
        } ?: -1

        val scrollState = layoutManager.t()

        onScroll(
            lastVisibleItemPosition,
            totalItemCount,
            scrollState
        )
    }

    abstract fun onScroll(
        lastVisibleItem: Int,
        totalItemCount: Int,
        scrollState: Int
    )
}
