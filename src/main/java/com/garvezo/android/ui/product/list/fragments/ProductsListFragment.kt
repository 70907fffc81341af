/*
 * Shows one category's products in a RecyclerView grid and loads them page by page through
 * ProductsListPresenter, which answers through the ProductsListActions callbacks. onCreate reads
 * the PlpModel argument and binds the presenter. onViewCreated then sets the adapter, layout
 * manager and scroll listener before the first page is requested, because showData writes into all
 * of them. Each page's Sale supplies the next cursor and hasNextPage to InfiniteScrollListener,
 * which asks for the following page as the user scrolls down. The host must implement
 * FragmentBridge; it is held weakly and supplies the title, loading indicator, breadcrumb and grid
 * or single-column switch events.
 */
package com.garvezo.android.ui.product.list.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.commun.InfoPageBuilder
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.list.DisplayType
import com.garvezo.android.ui.product.list.FIRST_CURSOR
import com.garvezo.android.ui.product.list.GRID_DUO_SPAN
import com.garvezo.android.ui.product.list.GRID_MONO_SPAN
import com.garvezo.android.ui.product.list.PlpModel
import com.garvezo.android.ui.product.list.fragments.adapter.ProductListAdapter
import com.garvezo.android.utils.Logger
import com.garvezo.android.utils.getHeightString
import com.garvezo.android.utils.getWidthString
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.Sale
import com.garvezo.domain.model.SaleItems
import java.lang.ref.WeakReference
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ProductsListFragment : Fragment(), ProductsListActions {

    /**
     * This is null before onAttach or when the host does not implement FragmentBridge, and the !!
     * uses below then throw.
     */
    private val bridge: FragmentBridge? get() = bridgeRef?.get()

    companion object {
        // Stores the model under the key that getArgument reads back in onCreate.
        fun newInstance(model: PlpModel) =
            ProductsListFragment().apply { arguments = Bundle().apply { putParcelable("PLP_MODEL_KEY", model) } }
    }

    private lateinit var productListAdapter: ProductListAdapter
    private lateinit var model: PlpModel
    private lateinit var productsListPresenter: ProductsListPresenter
    private var bridgeRef: WeakReference<FragmentBridge>? = null
    private lateinit var scrollListener: InfiniteScrollListener
    private lateinit var visibleItemListener: VisibleItemListener
    private lateinit var saleInfo: Sale
    private var subscription: Subscription? = null
    /**
     * Becomes true after the first showData, which guards reads of the lateinit saleInfo.
     */
    private var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArgument()
        productsListPresenter = ProductsListPresenter()
        productsListPresenter.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inst: Bundle?) =
        inflater.inflate(R.layout.products_list_fragment, container, false)

    override fun onViewCreated(view: View, instanceState: Bundle?) {
        super.onViewCreated(view, instanceState)
        setRecyclerViewAdapter()
        setRecyclerViewManager()
        setRecyclerViewListener()
        // Needs a FragmentBridge host; switch events then call changeDisplayType on the main
        // thread.
        subscribeOnGridMonoEvent()
        startLoadingProducts()
        // Applies the saved display preference, relying on the GridLayoutManager installed above.
        changeDisplayType(DisplayType.fromInt(BZCPrefsManager.plpDisplayList))
    }

    override fun onResume() {
        super.onResume()
        if (isLoaded) bridge!!.title(saleInfo)
    }

    private fun startLoadingProducts() {
        // Empties the adapter so the first cursor starts a fresh list rather than appending to the
        // old one.
        productListAdapter.clear()
        loadItems(FIRST_CURSOR)
    }

    private fun subscribeOnGridMonoEvent() {
        subscription = bridge!!.exposeMonoGridEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { changeDisplayType(it) }
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentBridge) {
            bridgeRef = WeakReference(context)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The display-mode subscription is also ended when the view is destroyed.
        if (subscription != null) subscription?.unsubscribe()
    }

    private fun setRecyclerViewManager(columnsCount: Int = GRID_DUO_SPAN) {
        // Each call installs a new manager and drops the previous one's scroll position, which
        // changeDisplayType restores.
        val mManager = GridLayoutManager(activity, columnsCount)
        (view!!.findViewById(R.id.products_recycler_view) as RecyclerView).layoutManager = mManager
    }

    private fun setRecyclerViewListener() {
        getInfiniteScrollListener()
        getVisibleItemListener()
        (view!!.findViewById(R.id.products_recycler_view) as RecyclerView).addOnScrollListener(scrollListener)
    }

    private fun getInfiniteScrollListener() {
        scrollListener = InfiniteScrollListener { loadMoreItems(it) }
    }

    private fun getVisibleItemListener() {
        visibleItemListener = VisibleItemListener(VisibleItemListener.ListType.PRODUCTS)
        // The lambda runs only when the listener asks, so the breadcrumb is read from the host at
        // that time rather than now.
        visibleItemListener.getBreadcrumb = { getBreadcrumb() }
    }

    internal fun getBreadcrumb(): String {
        // Joins the host breadcrumb and the model breadcrumb with one space; for example "Women"
        // and "Shoes" give "Women Shoes".
        return "${bridge!!.breadcrumb()} ${model.breadcrumb}"
    }

    private fun setRecyclerViewAdapter() {
        productListAdapter = ProductListAdapter()
        (view!!.findViewById(R.id.products_recycler_view) as RecyclerView).adapter = productListAdapter
    }

    private fun getArgument() {
        // Throws if the fragment was not made through newInstance, because the argument is then
        // missing.
        model = arguments?.getParcelable("PLP_MODEL_KEY")!!
    }

    internal fun loadMoreItems(cursor: String) {
        // InfiniteScrollListener sets the pending flag again right after this returns, so it stays
        // set until showData or showError clears it.
        loadItems(cursor)
        scrollListener.setLoaded()
    }

    private fun loadItems(cursor: String) {
        // Sort and filter facets are read at request time, so each page follows the facets
        // selected when it is fetched.
        productsListPresenter.getSaleAndProducts(model.selectedCategoryID,
                                                 cursor,
                                                 SelectedFacetsManager.selectedSortFacets(),
                                                 SelectedFacetsManager.selectedWithoutSortFacets())
    }

    override fun showData(sale: Sale, pagination: String) {
        saleInfo = sale
        // Only the first page sends the page-info event, using the sale's root id.
        if (pagination == FIRST_CURSOR) sendEvent(sale.rootSaleId)
        productListAdapter.addItems(sale.products)
        bridge!!.title(sale)
        updateListeners(sale)
        isLoaded = true
    }

    private fun updateListeners(sale: Sale) {
        // When hasNextPage is false, no further loads are made; the cursor stored next is what the
        // following scroll-triggered load sends.
        scrollListener.hasNextPage(sale.hasNextPage)
        scrollListener.setNextCursor(sale.nextCursor)
        scrollListener.setLoaded()
    }

    private fun getFirstVisibleItem(sale: Sale): List<SaleItems> {
        // subList needs at least four products here, and an empty page yields an empty list.
        return if (sale.products.isNotEmpty()) sale.products.subList(0, 4) else listOf()
    }

    override fun showError(error: Exception) {
        Logger.e(error)
        // A failed page clears the pending flag too, so the next scroll to the end asks again.
        scrollListener.setLoaded()
    }

    override fun showProgression(play: Boolean) {
        bridge!!.showLoading(play)
    }

    private fun sendEvent(rootSaleId: String) {
        val saleId = model.saleId
        val categoryId = model.categoryId
        val screenWidth = getWidthString()
        val screenHeight = getHeightString()
        // Describes the screen for the event: the sale, root sale and category ids, plus the
        // screen width and height as strings.
        val list = InfoPageBuilder.buildInfoPageList(saleId,
                                                     rootSaleId,
                                                     categoryId,
                                                     screenWidth,
                                                     screenHeight)
        productsListPresenter.sendEvent(list)
    }

    private fun changeDisplayType(displayType: DisplayType) {
        val layoutManager = view!!.findViewById<RecyclerView>(R.id.products_recycler_view)
                .layoutManager as GridLayoutManager
        // This is taken before the manager is replaced so the same item is scrolled back to the
        // top; for example, item 12 in two columns stays at 12 in one column.
        val topPosition = layoutManager.findFirstVisibleItemPosition()

        // Any value other than GRID selects the single-column layout.
        when (displayType) {
            DisplayType.GRID -> {
                setRecyclerViewManager(GRID_DUO_SPAN)
                (view!!.findViewById(R.id.products_recycler_view) as RecyclerView).adapter =
                        productListAdapter
                // The adapter is set again on the new manager and switched to the matching item
                // mode before scrolling back.
                productListAdapter.changeDisplayMode(DisplayType.GRID)
                view!!.findViewById<RecyclerView>(R.id.products_recycler_view)
                        .scrollToPosition(topPosition)
            }
            else -> {
                setRecyclerViewManager(GRID_MONO_SPAN)
                (view!!.findViewById(R.id.products_recycler_view) as RecyclerView).adapter =
                        productListAdapter
                productListAdapter.changeDisplayMode(DisplayType.MONO)
                view!!.findViewById<RecyclerView>(R.id.products_recycler_view)
                        .scrollToPosition(topPosition)
            }
        }
    }
}
