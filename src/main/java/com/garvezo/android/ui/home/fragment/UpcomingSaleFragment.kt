/*
 * Shows tomorrow's new HOME sales in a paged RecyclerView, using the presenter, recycler view,
 * swipe refresh and scroll-listener setup it inherits from SaleFragment. Three paths call
 * loadItems: the initial load with nextCursor, the infinite scroll listener with its cursor, and
 * pull-to-refresh with FIRST_CURSOR. The initial and refresh loads are posted after
 * DELAY_MILLISEC. Every response comes back through showSale, which appends the sales to the
 * adapter and passes the response to updateListeners.
 */
package com.garvezo.android.ui.home.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvezo.android.R
import com.garvezo.android.ui.fragments.SaleType
import com.garvezo.android.ui.home.fragment.adapter.UpcomingSalesAdapter
import com.garvezo.android.ui.product.list.fragments.InfiniteScrollListener
import com.garvezo.android.ui.product.list.FIRST_CURSOR
import com.garvezo.domain.model.SaleUniverse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class UpcomingSaleFragment : SaleFragment() {

    private lateinit var upcomingSalesAdapter: UpcomingSalesAdapter
    companion object {
        /**
         * universeKey is stored under "universe_type" in the arguments Bundle, which Android
         * restores when it recreates the fragment.
         */
        fun newInstance(universeKey: String) = UpcomingSaleFragment().apply {
            arguments = Bundle().apply {
                putString("universe_type", universeKey)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.upcoming_sale_fragment, container, false)
    }

    override fun startLoadingProducts() {
        // After the delay the adapter is cleared before loading, so the first page does not append
        // to items left from earlier.
        showProgression(false)
        Handler().postDelayed({
            upcomingSalesAdapter.clear()
            loadItems(nextCursor)
        }, DELAY_MILLISEC)
    }

    /**
     * The presenter must be a SaleUniverseProtocol, or the cast throws ClassCastException. The
     * query uses the upper-cased HOME type, tomorrow's date and new sales only, with the
     * protocol's default page size of 10.
     */
    private fun loadItems(cursor: String){
        (presenter as SaleUniverseProtocol<SaleUniverse>).getUpcomingSale(SaleType.HOME.format().toUpperCase(), getTomorrowDate(), true, cursor)
    }

    override fun setRecyclerViewAdapter() {
        upcomingSalesAdapter = UpcomingSalesAdapter()
        salesRecyclerView.adapter = upcomingSalesAdapter
    }

    override fun setOnRefreshListener() {
        // The list is emptied and hidden at once, and the reload starts from FIRST_CURSOR after
        // the delay. showSale later shows the list and stops the spinner.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = true
            resetView()
            Handler().postDelayed({
                loadItems(FIRST_CURSOR)
            }, DELAY_MILLISEC)
        }
    }

    override fun getInfiniteScrollListener() {
        // The fragment's own loadMoreItems is passed to InfiniteScrollListener as a function
        // reference.
        scrollListener = InfiniteScrollListener(::loadMoreItems)
    }

    override fun loadMoreItems(cursor: String) {
        loadItems(cursor)
    }

    override fun showSale(universe: SaleUniverse) {
        // A response with null sales is dropped: the list, the listeners and the refresh spinner
        // are all left as they are.
        if(universe.sales==null)
            return
        salesRecyclerView.visibility = View.VISIBLE
        // New items are appended, so scroll pages extend the list. Refresh and the initial load
        // clear it beforehand.
        upcomingSalesAdapter.addItems(universe.sales)
        updateListeners(universe)
        swipeRefresh.isRefreshing = false
    }

    private fun resetView() {
        upcomingSalesAdapter.clear()
        salesRecyclerView.visibility = View.GONE
    }

    /**
     * Adds DAY_IN_MILLISECONDS (86,400,000 ms) to now and formats the result as yyyy-MM-dd in the
     * default locale.
     */
    private fun getTomorrowDate(): String {
        // The formatter uses the default time zone, so the result is the local date 24 hours from
        // now.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(Date().time + DAY_IN_MILLISECONDS))
    }

    override fun getRecyclerView(): RecyclerView {
        // This only works while the fragment has a view, because view!! throws before onCreateView
        // or after onDestroyView.
        return view!!.findViewById(R.id.upcoming_sales_recycler_view)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return view!!.findViewById(R.id.swipe2refreshUpcoming)
    }
}
