/*
 * Shows a paged list of sale items for one universe key, with a slide carousel above it, and
 * leaves the fetching to SaleFragmentPresenter, which calls back into showSale, showSlider,
 * showProgression and showError. The key is read from the arguments in onCreate. onViewCreated
 * binds the presenter, builds the list and starts a delayed first load of both the list and the
 * carousel. Reaching the end of the list asks for the next cursor through InfiniteScrollListener,
 * and a pull to refresh clears the list, shows the shimmer and reloads from FIRST_CURSOR. The host
 * activity is used both as FragmentBridge and as SaleActivity2, and taps on items or slides check
 * the login state before navigating.
 */
package com.garvezo.android.ui.home.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.garvezo.android.R
import com.garvezo.android.common.widget.SpaceItemDecoration
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.home.SaleActivity2
import com.garvezo.android.ui.home.common.DeeplinksManager
import com.garvezo.android.ui.home.fragment.adapter.SalesAdapter
import com.garvezo.android.ui.home.fragment.adapter.SlidersAdapter
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.details.navigation_data.DisplayInfo
import com.garvezo.android.ui.product.details.navigation_data.displayInfo
import com.garvezo.android.ui.product.list.FIRST_CURSOR
import com.garvezo.android.ui.product.list.fragments.InfiniteScrollListener
import com.garvezo.android.ui.product.list.fragments.VisibleItemListener
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.asBundle
import com.garvezo.android.utils.EventBody
import com.garvezo.android.utils.Logger
import com.garvezo.android.utils.old.Tools
import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.model.SaleUniverseItem
import com.garvezo.domain.model.SliderUniverse
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * Several members are open, so a subclass can replace the list view, swipe layout, scroll
 * listener, load start and breadcrumb.
 */
open class SaleFragment : Fragment(), SaleUniverseActions {

    val presenter: SaleFragmentPresenter = SaleFragmentPresenter()
    private lateinit var universeKey: String
    private lateinit var bridge: FragmentBridge // This is Activity !
    private var sliderAdapter: SlidersAdapter? = null
    private lateinit var salesAdapter: SalesAdapter
    lateinit var scrollListener: InfiniteScrollListener
    /**
     * Looked up through requireView on each read, so it must only be read while the view exists.
     * Reading it from onViewCreated onward is fine.
     */
    val salesRecyclerView: RecyclerView get() = getRecyclerView()
    /**
     * Like salesRecyclerView, this is found again on every read and throws if the view does not
     * exist.
     */
    val swipeRefresh get() = getSwipeRefreshLayout()
    private var sliderMediator: TabLayoutMediator? = null
    private var sliderPageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * The first onResume skips the carousel resume. Later ones resume the carousel after onPause
     * paused it.
     */
    private var isFirstLifeCycle = true
    /**
     * Only startLoadingProducts reads this here. The cursors for later pages come to loadMoreItems
     * from scrollListener.
     */
    var nextCursor = FIRST_CURSOR

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a FragmentBridge, bridge stays uninitialized and its first use in
        // onResume or showProgression throws.
        if (context is FragmentBridge) {
            bridge = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArgument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inst: Bundle?): View? {
        return inflater.inflate(R.layout.sale_universe_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first so that results from the loads started below reach this fragment.
        presenter.bind(this)
        setRecyclerViewManager()
        // The scroll listener must be created here before updateListeners or showError use it,
        // because it is lateinit.
        setRecyclerViewListener()
        // salesAdapter must be assigned before the delayed clear in startLoadingProducts runs.
        setRecyclerViewAdapter()
        salesRecyclerView.addItemDecoration(SpaceItemDecoration(resources))
        startLoadingProducts()
        setAppBarLayoutListener()
        setOnRefreshListener()
    }

    override fun onResume() {
        super.onResume()
        bridge.logScreenName()
        if (!isFirstLifeCycle) {
            sliderAdapter?.onResume()
        }
        isFirstLifeCycle = false
    }

    override fun onPause() {
        super.onPause()
        sliderAdapter?.onPause()
    }

    private fun getArgument() {
        // The double bang throws if the arguments or the key are missing. newInstance always puts
        // the key.
        universeKey = arguments?.getString(UNIVERSE_TYPE_KEY)!!
    }

    open fun startLoadingProducts() {
        // Hides the activity loading indicator and disables pull to refresh before the first load.
        showProgression(false)
        // The posted block runs on the creating thread's looper 1500 ms later. It clears the list,
        // then requests the first page and the carousel.
        Handler().postDelayed({
            salesAdapter.clear()
            loadItems(nextCursor)
            loadSlider()
        }, DELAY_MILLISEC)
    }

    open fun updateListeners(universe: SaleUniverse) {
        // endCursor must be non-null here or the double bang throws. setLoaded clears the pending
        // flag so the next scroll to the end can ask again.
        scrollListener.hasNextPage(universe.hasNextPage)
        scrollListener.setNextCursor(universe.endCursor!!)
        scrollListener.setLoaded()
    }

    private fun setRecyclerViewListener() {
        getInfiniteScrollListener()
        salesRecyclerView.addOnScrollListener(scrollListener)
        VisibleItemListener(VisibleItemListener.ListType.SALES).getBreadcrumb = { getBreadcrumb() }
    }

    /**
     * The name comes from the host activity's component and is sent with click analytics.
     */
    open fun getBreadcrumb() = BreadCrumb.getName(requireActivity().componentName)

    open fun getInfiniteScrollListener() {
        scrollListener = InfiniteScrollListener { cursor ->
            loadMoreItems(cursor)
        }
    }

    open fun loadMoreItems(cursor: String) {
        loadItems(cursor)
    }

    private fun loadItems(cursor: String) {
        // The current time in milliseconds goes along as a string with every page request.
        presenter.getSaleByUniverse(universeKey, System.currentTimeMillis().toString(), false, cursor)
    }

    private fun loadSlider() {
        presenter.getSliderByUniverse(universeKey)
    }

    open fun setRecyclerViewAdapter() {
        salesAdapter = SalesAdapter()
        salesRecyclerView.adapter = salesAdapter
        salesAdapter.onItemClick = { sale, position ->
            saleUniverseClick(sale, position)
        }
    }

    private fun saleUniverseClick(sale: SaleUniverseItem, position: Int) {
        // The cast throws if the host is not a SaleActivity2. Logged-out users go to the
        // not-logged screen, and items marked isUnder18 need a yes on the dialog first.
        if ((activity as SaleActivity2).isLogged) {
            if (sale.isUnder18) {
                val alertDialogBuilder = AlertDialog.Builder(requireContext())
                alertDialogBuilder.setTitle(R.string.warning_18_title)
                alertDialogBuilder.setMessage(R.string.warning_18_des)
                alertDialogBuilder.setCancelable(true)
                alertDialogBuilder.setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                alertDialogBuilder.setPositiveButton(android.R.string.yes) { dialog, _ ->
                    openCategoryScreenAction(sale, position)
                    dialog.dismiss()
                }
                alertDialogBuilder.create().show()
            } else {
                openCategoryScreenAction(sale, position)
            }
        } else {
            Navigator.navigateToNotLogged(requireContext())
        }
    }

    private fun openCategoryScreenAction(saleItem: SaleUniverseItem, position: Int) {
        // The click event is logged with the item and its list position before navigating to the
        // item's category.
        val bundle = saleItem.asBundle(position)
        val eventBody = EventBody.clickMeasurement(getBreadcrumb(), bundle)
        AnalyticsSender.getInstance(requireContext()).logOnClickEvent(eventBody)
        Navigator.navigateToCategory(requireActivity(), saleItem.id, false, false)
    }

    private fun setRecyclerViewManager() {
        // A linear layout is set first and then replaced by a two-column grid on tablets.
        val linearLayout = LinearLayoutManager(activity)
        salesRecyclerView.layoutManager = linearLayout
        val isTablet = Tools.isTablet(context)
        if (isTablet) {
            salesRecyclerView.layoutManager = GridLayoutManager(context, 2)
        }
    }

    open fun setAppBarLayoutListener() {
        val appBarLayout: AppBarLayout = requireView().findViewById(R.id.appBarLayout)
        // Pull to refresh is enabled only while the app bar is fully expanded, with an offset of
        // 0. This also re-enables it after showProgression or showSlider turned it off.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset == 0
        })
    }

    open fun setOnRefreshListener() {
        //hook listener to refresh the layout
        swipeRefresh.setOnRefreshListener {
            // The carousel reloads at once, while the list reloads after the delay from
            // FIRST_CURSOR, not from nextCursor.
            swipeRefresh.isRefreshing = true
            resetView()
            loadSlider()
            Handler().postDelayed({
                loadItems(FIRST_CURSOR)
            }, DELAY_MILLISEC)
        }
    }

    private fun resetView() {
        // Hides the list and the carousel and shows the shimmer. showSale later hides the shimmer
        // and shows the list again.
        salesAdapter.clear()
        val shimmerLayout = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        shimmerLayout.visibility = View.VISIBLE
        salesRecyclerView.visibility = View.GONE
        requireView().findViewById<View>(R.id.sliders).visibility = View.GONE
    }

    override fun showProgression(play: Boolean) {
        bridge.showLoading(play)
        // The check is needed because swipeRefresh uses requireView, which throws when there is no
        // view.
        if (view != null) {
            swipeRefresh.isEnabled = false
        }
    }

    override fun showSlider(universe: SliderUniverse) {
        val displayInfo = universe.displayInfo()
        // With no slides, the carousel keeps its current visibility, so after a refresh it stays
        // hidden.
        if (displayInfo.isNotEmpty()) {
            val onSliderClicked: (DisplayInfo) -> Unit = { info: DisplayInfo ->
                if ((activity as SaleActivity2).isLogged) {
                    // The deeplink call runs in the fragment's lifecycle scope. Its callback
                    // selects a tab in SaleActivity2 by position.
                    lifecycleScope.launch {
                        DeeplinksManager.openUrlOrSelectTab(
                            info.target,
                            requireActivity(),
                        ) { position ->
                            (activity as SaleActivity2).selectTabAt(position)
                        }
                    }
                } else {
                    Navigator.navigateToNotLogged(context)
                }
            }
            val slidersView = requireView().findViewById<View>(R.id.sliders)
            slidersView.visibility = View.VISIBLE
            // Moves the pager one page forward and wraps around at the end. With 3 slides, index 2
            // goes to 0 with a smooth scroll and index 0 goes to 1. The move is posted to the
            // pager, and when the adapter calls it is not decided here.
            val viewHolderBox: Function0<Unit> = {
                val pager = requireView().findViewById<ViewPager2>(R.id.sliderViewPager)
                pager?.post {
                    if (pager.currentItem == displayInfo.size - 1) {
                        pager.setCurrentItem(0, true)
                    } else {
                        pager.currentItem = pager.currentItem + 1
                    }
                }
            }
            sliderAdapter = SlidersAdapter(
                (activity as SaleActivity2).isLogged,
                displayInfo,
                onSliderClicked,
                viewHolderBox,

            )
            val viewPager = requireView().findViewById<ViewPager2>(R.id.sliderViewPager)
            if (viewPager != null) {
                viewPager.adapter = sliderAdapter
            }
            // The indicator tabs and the page callback are set up only for two or more slides. The
            // old mediator and callback are removed first, so repeated showSlider calls after
            // refreshes do not stack them.
            if (displayInfo.size >= 2) {
                sliderMediator?.detach()
                sliderMediator = TabLayoutMediator(
                    requireView().findViewById<TabLayout>(R.id.tab_layout),
                    requireView().findViewById<ViewPager2>(R.id.sliderViewPager),
                    { _, _ -> },
                )
                sliderMediator?.attach()
                sliderPageCallback?.let { requireView().findViewById<ViewPager2>(R.id.sliderViewPager).unregisterOnPageChangeCallback(it) }
                sliderPageCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // ViewPager2 scroll state 0 is idle and 1 is dragging. The carousel
                        // resumes when the pager settles and pauses while the user drags. State 2,
                        // settling, is ignored.
                        when (state) {
                            0 -> sliderAdapter?.onResume()
                            1 -> sliderAdapter?.onPause()
                        }
                    }
                }
                requireView().findViewById<ViewPager2>(R.id.sliderViewPager).registerOnPageChangeCallback(sliderPageCallback!!)
            }
        }
        // Refresh stays off until the app bar's next offset change reports 0.
        swipeRefresh.isEnabled = false
    }

    override fun showSale(universe: SaleUniverse) {
        salesRecyclerView.visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container).visibility = View.GONE
        // Items are appended, so pages build up until startLoadingProducts or a refresh clears the
        // adapter.
        salesAdapter.addItems(universe.sales)
        updateListeners(universe)
        // Stops the refresh spinner started by the pull to refresh.
        swipeRefresh.isRefreshing = false
    }

    override fun showError(error: Exception) {
        Logger.d(error)
        // A failed page clears the pending flag too, so the next scroll to the end asks again.
        scrollListener.setLoaded()
    }

    open fun getRecyclerView() = requireView().findViewById<RecyclerView>(R.id.sales_recycler_view)
    open fun getSwipeRefreshLayout() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe2refresh)

    companion object {
        const val UNIVERSE_TYPE_KEY = "universe_type"
        private const val NUM_COLUMNS = "numColumns"
        // Delay before the first load and before the list reload on refresh.
        const val DELAY_MILLISEC = 1500L
        const val DAY_IN_MILLISECONDS = 86400000

        // Builds a plain SaleFragment whose key is stored under UNIVERSE_TYPE_KEY, where
        // getArgument reads it.
        fun newInstance(universeKey: String): SaleFragment {
            val fragment = SaleFragment()
            val arguments = Bundle()
            arguments.putString(UNIVERSE_TYPE_KEY, universeKey)
            fragment.arguments = arguments
            return fragment
        }
    }
}
