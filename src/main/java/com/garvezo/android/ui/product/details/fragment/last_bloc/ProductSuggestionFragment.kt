/*
 * Hosts two horizontal product strips, last seen and recommended, for one product id. Each onStart
 * binds the presenter to this fragment and asks for both lists. The presenter answers through the
 * ProductSuggestionActions methods, which fill the strips or hide them when empty. Errors and
 * progress changes are only logged.
 */
package com.garvezo.android.ui.product.details.fragment.last_bloc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.ui.product.details.adapter.ProductLikedListAdapter
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.SuggestionProduct

import kotlinx.android.synthetic.main.product_suggestion_fragment.*

import java.util.ArrayList

class ProductSuggestionFragment : Fragment(), ProductSuggestionActions {

	private val presenter = ProductSuggestionPresenter()
	private lateinit var productId: String

	companion object {
		private const val PRODUCT_ID_EXTRA = "id"
		private const val INFOPAGE_TRACKING_EXTRA = "infoPageTrackingExtra"

		/**
		 * The info-page list is copied into an ArrayList so it can be stored as a Serializable,
		 * and trackingProductInfo reads it back.
		 */
		fun newInstance(
			id: String,
			infoPage: List<InfoPage>
		) =
			ProductSuggestionFragment().apply {
				arguments = Bundle().apply {
					putString(PRODUCT_ID_EXTRA, id)
					putSerializable(INFOPAGE_TRACKING_EXTRA, ArrayList(infoPage))
				}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.product_suggestion_fragment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getArgument()
		setRecyclerViewManager()
	}

	override fun onStart() {
		super.onStart()
		// bind must come first because the presenter's action is lateinit and every response
		// handler calls it; both requests run again on each start.
		presenter.bind(this)
		presenter.getLastSeenProduct()
		presenter.getRecommendedProduct(productId)
	}

	override fun showRecommendedProduct(products: List<SuggestionProduct>) {
		setRecommendedProductAdapter(products)
	}

	/**
	 * Read from arguments on each access; the presenter reads it only after last-seen products
	 * have loaded.
	 */
	override val trackingProductInfo: List<InfoPage>
		get() = arguments?.getSerializable(INFOPAGE_TRACKING_EXTRA) as List<InfoPage>

	override fun showLastSeenProduct(products: List<SuggestionProduct>) {
		setLastSeenProductAdapter(products)
	}

	override fun showError(error: Exception) {
		Logger.d(error)
	}

	override fun showProgression(play: Boolean) {
		Logger.d(play)
	}

	private fun setRecyclerViewManager() {
		last_seen_products_list.layoutManager = getLayoutManager()
		recommended_products_list.layoutManager = getLayoutManager()
	}

	private fun getLayoutManager(): LinearLayoutManager =
		LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

	private fun getArgument() {
		// Requires a product id in arguments; without one, the !! throws before any request is
		// made.
		productId = arguments?.getString(PRODUCT_ID_EXTRA)!!
	}

	private fun setLastSeenProductAdapter(list: List<SuggestionProduct>) {
		val adapter = ProductLikedListAdapter(
			list,
			getItemWidth()
		)
		last_seen_products_list.adapter = adapter
		// The title and the strip show only for a non-empty list, and both collapse with GONE
		// otherwise.
		last_seen_product.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
		last_seen_products_list.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun setRecommendedProductAdapter(list: List<SuggestionProduct>) {
		val adapter = ProductLikedListAdapter(
			list,
			getItemWidth()
		)
		recommended_products_list.adapter = adapter
		recommended_products.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
		recommended_products_list.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun getItemWidth(): Int {
		val displayMetrics = App.displayMetrics
		// Uses the shorter screen side so item width stays the same in both orientations: a
		// 1080x2340 screen gives 1080 / 3 = 360 px per item.
		val displayWidth = if (displayMetrics.widthPixels > displayMetrics.heightPixels) displayMetrics.heightPixels
		else displayMetrics.widthPixels
		return displayWidth / 3
	}
}
