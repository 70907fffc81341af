/*
 * Converts a list of sales into position-tagged bundles and passes them, paired with the
 * breadcrumb, to an optional callback, remembering the last pair sent; scroll events themselves
 * emit nothing.
 */
package com.garvezo.android.utils

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.domain.Sale
import rx.subjects.BehaviorSubject

@Deprecated("This class shouldn't be used anymore, check VisibilityListener class")
class OnScrollListener(
    val type: ListType,
    val function: ((Pair<String, List<Bundle>>) -> Unit)?=null)
    : RecyclerView.OnScrollListener() {

    lateinit var visibleElements: BehaviorSubject<Pair<String, List<Bundle>>>
    /**
     * Holds the last breadcrumb/bundles pair built by throughOnNext; nothing else here writes it.
     */
    private var visibleElementsBIS: Pair<String, List<Bundle>>? = null

    lateinit var breadCrumb: String

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) = Unit

    /**
     * Needs breadCrumb set first (lateinit) and a non-null list, since the !! throws on null; an
     * empty list still emits a pair with no bundles.
     */
    fun beforeStartScrolling(items: List<Sale>?) {
        val elementsId = items?.mapIndexed{ index, sale ->
            sale.asBundle(index)
        }

        throughOnNext(elementsId!!)
    }

    private fun throughOnNext(list:List<Bundle>) {
        val pair= Pair(breadCrumb, list)
        visibleElementsBIS = pair
        function?.invoke(pair)
    }

    private fun getVisibleElementRange(layoutManager: RecyclerView.LayoutManager) =
        (layoutManager as LinearLayoutManager).let {
            Pair(it.findFirstVisibleItemPosition(), it.findLastVisibleItemPosition())
        }
}
