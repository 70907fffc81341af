/*
 * Process-wide store of the options chosen per facet name, where the "tri" key holds the sort
 * choice. Each change publishes the affected list's size on a subject, and the query methods build
 * maps with or without the sort entry, skipping empty lists.
 */
package com.garvezo.android.ui.product.facet

import com.garvezo.android.type.SortEnum
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object SelectedFacetsManager {

    private val selectedFacets: HashMap<String, MutableList<String>> = hashMapOf()
    private val _selectedOptionsEvent: PublishSubject<Int> = PublishSubject.create()
    private const val SORT = "tri"

    /**
     * Each read wraps the subject in a new cache(), which only sees events published after its
     * first subscriber attaches.
     */
    val selectedOptionsEvent: Observable<Int>
        get() = _selectedOptionsEvent.cache()

    /**
     * Creates and stores an empty list on first access; the returned list is the live one, so
     * callers that mutate it change the stored selection.
     */
    fun getFacetsByName(facet: String): MutableList<String> {
        return if (selectedFacets.containsKey(facet)) {
            selectedFacets[facet]!!
        } else {
            val facetList = mutableListOf<String>()
            selectedFacets[facet] = facetList
            facetList
        }
    }

    fun selectedSortFacets(): String {
        val sortFacets = getFacetsByName(SORT)
        return if (sortFacets.isNotEmpty()) {
            sortFacets[0]
        } else SortEnum.RELEVANCE.name
    }

    fun selectFacets(facet: String, option: String) {
        val facetList = getFacetsByName(facet)
        // Sort allows one option: choosing PRICE_ASC then PRICE_DESC leaves [PRICE_DESC] and emits
        // 1 both times.
        if (SORT == facet) {
            facetList.clear()
        }
        facetList.add(option)
        _selectedOptionsEvent.onNext(facetList.size)
    }

    fun deselectFacets(facet: String, option: String) {
        // Throws if this facet was never reached through getFacetsByName or selectFacets.
        val facetList = selectedFacets[facet]!!
        facetList.remove(option)
        _selectedOptionsEvent.onNext(facetList.size)
    }

    fun releaseOptionsFacets(facet: String) {
        val facetList = selectedFacets[facet]!!
        facetList.clear()
        _selectedOptionsEvent.onNext(facetList.size)
    }

    fun releaseOptions() {
        selectedFacets.clear()
        // Emits 0, since the map is empty after clear.
        _selectedOptionsEvent.onNext(selectedFacets.size)
    }

    fun selectedWithoutSortFacets(): MutableMap<String, List<String>> {
        val facets = mutableMapOf<String, List<String>>()
        selectedFacets.forEach {
            if (SORT != it.key && it.value.isNotEmpty()) {
                // Stores the live list, not a copy.
                facets[it.key] = it.value
            }
        }
        return facets
    }

    fun selectedWithSortFacets(): MutableMap<String, List<String>> {
        val facets = mutableMapOf<String, List<String>>()
        selectedFacets.forEach {
            if (it.value.isNotEmpty()) {
                facets[it.key] = it.value
            }
        }
        return facets
    }

    fun displayBadge(): Boolean {
        val facets: MutableMap<String, List<String>> = mutableMapOf()
        this.selectedWithoutSortFacets().forEach {
            if (it.value.isNotEmpty())
                facets[it.key] = it.value
        }
        return facets.isNotEmpty()
    }
}
