/*
 * Logs to analytics which list items the user has seen. When scrolling settles, it reads the
 * visible position range from the LinearLayoutManager and takes those items from the adapter that
 * matches the list type. It turns each item into a Bundle tagged with its absolute position and
 * sends the bundles with the current breadcrumb. beforeStartScrolling sends a first batch without
 * waiting for a scroll.
 */
package com.garvezo.android.ui.product.list.fragments

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.home.fragment.adapter.SalesAdapter
import com.garvezo.android.ui.product.list.fragments.adapter.ProductListAdapter
import com.garvezo.android.utils.asBundle
import com.garvezo.android.utils.Screen
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.SaleUniverseItem

class VisibleItemListener(val type: ListType) : RecyclerView.OnScrollListener() {

	// Nécessaire car n'a pas accès au breadcrumb du fragment
	// et il a besoin d'être à jour dès les premières consultations de la liste
	lateinit var getBreadcrumb: () -> String

	/**
	 * Holds the last breadcrumb and bundles that were sent, and is overwritten on every send.
	 */
	private var visibleElementPair: Pair<String, List<Bundle>>? = null

	enum class ListType {
		SALES, PRODUCTS, SEARCH
	}

	/**
	 * Only the idle state triggers logging, so one fling is logged once, for the items where it
	 * stopped.
	 */
	override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
		if (newState != RecyclerView.SCROLL_STATE_IDLE) {
			return
		}
		if (view.childCount == 0) {
			return // Start scrolling without items -> None
		}
		throughOnNext(view.context, getItemsAsBundles(view))
	}

	// Fonction émettant une valeur sans attendre un défilement
	fun beforeStartScrolling(context: Context, items: List<SaleItems>) {
		throughOnNext(context, items.mapIndexed { index, element -> element.asBundle(index) })
	}

	private fun throughOnNext(context: Context, items: List<Bundle>) {
		// getBreadcrumb is lateinit and must be assigned before the first send. The Screen is
		// found by matching names, so each ListType needs a Screen constant with the same name, or
		// first throws NoSuchElementException.
		visibleElementPair = Pair(getBreadcrumb(), items)

		AnalyticsSender.getInstance(context).logViewListEvent(
				visibleElementPair!!,
				Screen.values().first { it.name == type.name }
		)
	}

	private fun getItemsAsBundles(view: RecyclerView): List<Bundle> {
		return when (type) {
			ListType.SALES -> {
				if (view.adapter !is SalesAdapter)
					return emptyList()
				val list = (view.adapter as SalesAdapter).saleItemsList
				val range = getVisibleElementRange(view.layoutManager!!)
				return list.subList(range.first, range.second)
						.mapIndexed { index, element -> element.asBundle(range.first + index) }
			}
			ListType.PRODUCTS, ListType.SEARCH -> {
				if (view.adapter !is ProductListAdapter)
					return emptyList()
				val list = (view.adapter as ProductListAdapter).list
				val range = getVisibleElementRange(view.layoutManager!!)
				// If the range falls outside the adapter list, nothing is logged instead of an
				// exception being thrown.
				return try {
					list.subList(range.first, range.second)
				} catch (e: Exception) {
					emptyList()
				}
						.mapIndexed { index, element -> element.asBundle(range.first + index) }
			}
		}
	}

	/**
	 * Returns the first position as inclusive and the end as exclusive, ready for subList. With
	 * items 3 to 7 visible it gives (3, 8), which is five items. With no visible item, both ends
	 * become 0, which is an empty range.
	 */
	private fun getVisibleElementRange(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int> {
		val lm = (layoutManager as LinearLayoutManager)
		return Pair(
				if (lm.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
					0
				} else {
					lm.findFirstVisibleItemPosition()
				},
				lm.findLastVisibleItemPosition() + 1
		)
	}

}
