/*
 * Shows one tab of sales in a RecyclerView grid, filled when a GetSalesEvent arrives over the
 * EventBus that onCreateView registers for. onGetSalesEvent uses the tab's universe name from the
 * arguments to let UniverseManager pick the sales and a SaleType, then routes either to
 * displayUpcomingSales or to drawSales. drawSales builds a CurrentSalesAdapter, a grid whose span
 * lookup on tablets gives an optional slider header the whole first row, and a scroll listener
 * that is handed the BehaviorSubject and logViewListEvent as its callback. onResume and onPause
 * start and stop the slider's auto-scroll, and only do so while a slider is shown.
 */
package com.garvezo.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.common.adapters.CurrentSalesAdapter
import com.garvezo.android.common.adapters.SalesFragmentPagerAdapter
import com.garvezo.android.common.adapters.UpcomingSalesAdapter
import com.garvezo.android.common.event.GetSalesEvent
import com.garvezo.android.common.view.ITabSalesView
import com.garvezo.android.common.widget.SpaceItemDecoration
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.services.Event
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.activities.SalesActivity
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.ListType
import com.garvezo.android.utils.Logger
import com.garvezo.android.utils.OnScrollListener
import com.garvezo.android.utils.Screen
import com.garvezo.android.utils.UniverseManager
import com.garvezo.android.utils.old.Tools
import com.garvezo.domain.ExternalSale
import com.garvezo.domain.Sale
import com.garvezo.domain.SliderUniverse
import com.garvezo.domain.ThemeSale
import java.util.Locale
import kotlin.Pair
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.subjects.BehaviorSubject

@Deprecated("This class is not used anymore, check the SaleFragment class instead")
class SalesFragment : BaseFragment(), ITabSalesView {
	private var mTabCurrentSalesAdapter: CurrentSalesAdapter? = null

	/**
	 * Set by drawSales, and true only when a slider is shown; it gates the timer calls in onResume
	 * and onPause and the one-row offset in the span lookup.
	 */
	private var hasOperationSpecial = false
	private var checkoutEvent: Event? = null

	/**
	 * A BehaviorSubject replays its latest pair to each new subscriber; drawSales gives it to the
	 * scroll listener as its sink.
	 */
	private val actualVisibleElementsObservable = BehaviorSubject.create<Pair<String, List<Bundle>>>()

	private val visibleElements: Observable<Pair<String, List<Bundle>>>
		get() {
			return actualVisibleElementsObservable
		}

	override fun closeDrawers() {
		(activity as SalesActivity).closeDrawers()
	}

	override fun selectTab(tabPosition: Int){
		(activity as SalesActivity).selectTab(tabPosition)
	}

	override fun displayUpcomingSales(salesToDisplay: List<Sale>?) {
		if (salesToDisplay == null) {
			return
		}
		val adapter = UpcomingSalesAdapter(requireActivity(), salesToDisplay)
		// Tablets use the column count from the arguments, phones always use one column.
		val tablet = Tools.isTablet(getContext())
		val mLayoutManager = GridLayoutManager(getContext(), if (tablet) requireArguments().getInt(NUM_COLUMNS) else 1)
		requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).layoutManager = mLayoutManager
		requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).adapter = adapter

		// Adds spacing only on phones, and only when the list has no decoration yet, so repeated
		// event deliveries do not stack spacing.
		if (!Tools.isTablet(getContext()) && requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).itemDecorationCount == 0) {
			requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).addItemDecoration(SpaceItemDecoration(resources))
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val itemView = inflater.inflate(R.layout.fragment_sales, container, false)
		// EventBus rejects registering the same subscriber twice, so a view recreated for the same
		// instance skips registering again.
		if (!eventBus.isRegistered(this)) {
			eventBus.register(this)
		}
		return itemView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).addItemDecoration(SpaceItemDecoration(resources))
	}

	override fun onResume() {
		super.onResume()
		// Auto-scroll starts only for more than one slide, while onPause stops the timer whenever
		// a slider is shown.
		if (hasOperationSpecial && mTabCurrentSalesAdapter!!.slides.size > 1) {
			mTabCurrentSalesAdapter!!.startScrollerTimer()
		}
		checkoutEvent = Event((activity as BaseActivity).firebase)
	}

	override fun onPause() {
		super.onPause()
		if (hasOperationSpecial) {
			mTabCurrentSalesAdapter!!.stopScrollerTimer()
		}
	}

	override fun drawSales(salesToDisplay: List<Sale>?,
						   currentServerTime: Int,
						   externalSales: List<ExternalSale>?,
						   themeSales: List<ThemeSale>?,
						   storeView: Boolean,
						   slide: SliderUniverse?) {
		// A slider counts only when it exists and its shouldDisplaySlider flag is set; this flag
		// must be set before the adapter and span lookup below read it.
		hasOperationSpecial = slide != null && slide.shouldDisplaySlider
		val i = requireArguments().getInt(NUM_COLUMNS)

		val pageTitle = getPageAdapter().getPageTitle(requireArguments().getInt(ARG_SECTION_TITLE))
		// The breadcrumb joins the activity's BreadCrumb name with this tab's page title, both
		// looked up from the hosting SalesActivity.
		val breadCrumb = BreadCrumb.getName((activity as SalesActivity).componentName) + pageTitle

		mTabCurrentSalesAdapter = CurrentSalesAdapter(context, i, storeView, currentServerTime, hasOperationSpecial, breadCrumb)

		val mLayoutManager = GridLayoutManager(context, i)
		if (Tools.isTablet(context)) {
			mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					var position = position
					// The slider header takes the whole first row
					if (hasOperationSpecial) {
						if (position == 0) {
							return i
						}
						position -= 1
					}
					// With columns = 2 and a slider shown, position 3 maps to sales[2] and takes
					// its columnSpan; an empty sales list gives span 1.
					var spanSize = if (mTabCurrentSalesAdapter!!.sales.isEmpty()) 1 else mTabCurrentSalesAdapter!!.sales[position].columnSpan
					if (storeView) {
						// In store view the first sale spans 2 columns and each other sale spans
						// 1, whatever its columnSpan; otherwise a span of 0 or less becomes 1.
						spanSize = if (position == 0) 2 else 1
					} else if (spanSize <= 0) {
						spanSize = 1
					}
					return spanSize
				}
			}
		}

		// Any exception during setup is only logged through Logger.d, so the list may stay partly
		// configured.
		try {
			requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).layoutManager = mLayoutManager
			mTabCurrentSalesAdapter!!.setData(salesToDisplay, externalSales, themeSales)
			requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).adapter = mTabCurrentSalesAdapter

			if (hasOperationSpecial) {
				// The !! relies on hasOperationSpecial being true only when slide is non-null.
				mTabCurrentSalesAdapter!!.setSlides(slide!!.slider)
			}

			val listener = OnScrollListener(ListType.SALES, ::logViewListEvent)
			listener.visibleElements = actualVisibleElementsObservable
			listener.breadCrumb = breadCrumb
			// Seeds the listener with the elements visible before any scroll has happened.
			listener.beforeStartScrolling(mTabCurrentSalesAdapter?.firstVisibleElements)
			requireView().findViewById<RecyclerView>(R.id.sales_recycler_view).addOnScrollListener(listener)
		} catch (e: Exception) {
			Logger.d(e)
		}
	}

	private fun getPageAdapter(): SalesFragmentPagerAdapter {
		return (activity as SalesActivity).mSectionsPagerAdapter
	}

	@Subscribe
	fun onGetSalesEvent(event: GetSalesEvent) {
		// A fragment with no arguments cannot resolve its universe, so the event is ignored.
		if (arguments == null) {
			return
		}
		val currentServerTime = event.response.getCurrentDate()
		val sliderUniverse = event.response.getSliderUniverse()
		val upcomingSales = event.response.getUpcomingSales()
		// Throws if NAME_COLUMNS is missing, and the name is lowercased with the default locale
		// before the lookup.
		val universeString = requireArguments().getString(NAME_COLUMNS)!!.lowercase(Locale.getDefault())

		val saleUniverse = UniverseManager.saleUniverse(requireContext(), universeString, event)

		// UPCOMMING shows the response's upcoming sales and ignores saleUniverse.first; OUTLET
		// forces storeView to false; any other type leaves the omitted arguments to the defaults
		// declared in ITabSalesView.
		when (saleUniverse.second) {
			SaleType.UPCOMMING -> displayUpcomingSales(upcomingSales)
			SaleType.OUTLET -> drawSales(saleUniverse.first, currentServerTime,
						storeView = false,
						slide = UniverseManager.getSliders(sliderUniverse, saleUniverse.second)
			)
				else -> drawSales(saleUniverse.first, currentServerTime, slide = UniverseManager.getSliders(sliderUniverse, saleUniverse.second))
		}
	}

	/**
	 * Passed as the scroll listener's callback in drawSales, it forwards each pair to analytics
	 * tagged with Screen.SALES.
	 */
	internal fun logViewListEvent(event: Pair<String, List<Bundle>>) {
		AnalyticsSender.getInstance(requireContext()).logViewListEvent(event, Screen.SALES)
	}

	interface TabSelector {
		fun selectTab(position: Int)
		val context: Context?
	}

	companion object {
		val TAG: String = SalesFragment::class.java.name

		private const val ARG_SECTION_TITLE = "section_number"
		private const val NUM_COLUMNS = "numColumns"
		private const val NAME_COLUMNS = "columnName"

		/**
		 * numOfColumns defaults to 2; the three values stored here are read back by drawSales,
		 * displayUpcomingSales and onGetSalesEvent.
		 */
		fun newInstance(sectionNumber: Int, numOfColumns: Int = 2, nomColumns: String): SalesFragment {
			Log.d("--- position : ", sectionNumber.toString())
			val fragment = SalesFragment()
			val args = Bundle()
			args.putInt(ARG_SECTION_TITLE, sectionNumber)
			args.putInt(NUM_COLUMNS, numOfColumns)
			args.putString(NAME_COLUMNS, nomColumns)
			fragment.arguments = args
			return fragment
		}
	}
}
