/*
 * Screen that lists the facets for a search and lets the user reset every choice. onCreate creates
 * and binds the presenter. onViewCreated reads the search term from the host activity's intent.
 * onStart then asks the presenter for facets, using the term and the non-sort selections held in
 * SelectedFacetsManager. The presenter answers through showData, showError and showProgression.
 * The reset button clears the shared selections and asks for facets again.
 */
package com.garvezo.android.ui.search.facets

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator
import com.garvezo.android.ui.product.commun.FacetsTemplate
import com.garvezo.android.ui.product.facet.FacetsActions
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.Facets

class SearchFacetFragment : FacetsTemplate(), FacetsActions {

    private lateinit var facetAdapter: SearchFacetsAdapter
    private lateinit var facetPresenter: SearchFacetsPresenter
    /**
     * Set in onViewCreated and first read by getFacets in onStart, which runs later in the
     * lifecycle.
     */
    private lateinit var search: String

    companion object {
        fun newInstance() = SearchFacetFragment()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<Toolbar>(R.id.toolbar_plp).title = getString(R.string.facets_title)
        // Runs on every start, so the list is fetched again after the screen returns.
        getFacets()
        addListener()
        setButtonColor()
    }

    /**
     * A facets request still running is dropped with the screen; onStart asks again.
     */
    override fun onStop() {
        super.onStop()
        facetPresenter.onCleared()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facetPresenter = SearchFacetsPresenter()
        facetPresenter.bind(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerViewManager()
        // Reading the term here, not in onCreate, keeps it set before the first onStart uses it.
        this.search = getArgument()
    }


    override fun showData(facets: Facets) {
        // The order matters: the facets are reworked before the adapter is built from
        // facets.options.
        reorderList(facets)
        addSortOptions(facets)
        setRecyclerViewAdapter(facets)
    }

    private fun addListener() {
        requireView().findViewById<Toolbar>(R.id.toolbar_plp).setNavigationOnClickListener { requireActivity().onBackPressed() }

        requireView().findViewById<AppCompatButton>(R.id.reset_option).setOnClickListener {
            // Before the first showData there is no adapter, so only the shared selections are
            // cleared. Once it exists, resetAdapter also clears them and refreshes the rows.
            if (::facetAdapter.isInitialized) facetAdapter.resetAdapter() else SelectedFacetsManager.releaseOptions()
            getFacets()
            setButtonColor()
        }
    }

    private fun setButtonColor() {
        // Both buttons are enabled only while SelectedFacetsManager.displayBadge() reports true.
        val isResetButtonEnabled = SelectedFacetsManager.displayBadge()
        requireView().findViewById<AppCompatButton>(R.id.reset_option).isEnabled = isResetButtonEnabled
        requireView().findViewById<Button>(R.id.show_product_button).isEnabled = isResetButtonEnabled
    }

    private fun setRecyclerViewManager() {
        val llm = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.facets_recycler_view).apply {
            layoutManager = llm
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun getArgument(): String {
        // The !! throws if there is no activity or no "SEARCH_KEY" extra.
        return activity?.intent?.getStringExtra("SEARCH_KEY")!!
    }

    private fun getFacets() {
        facetPresenter.getFacets(search, SelectedFacetsManager.selectedWithoutSortFacets())
    }

    private fun setRecyclerViewAdapter(facets: Facets) {
        // Each response replaces the adapter with a new one.
        facetAdapter = SearchFacetsAdapter(facets.options)
        requireView().findViewById<RecyclerView>(R.id.facets_recycler_view).adapter = facetAdapter
    }

    override fun showError(error: Exception) {
        Logger.d(error.toString())
    }

    override fun showProgression(play: Boolean) {
        // Each view is checked for null first, so a layout without one of them skips that part.
        if (requireView().findViewById<View>(R.id.loading_bar) == null) return
        requireView().findViewById<View>(R.id.loading_bar).visibility = if (play) View.VISIBLE else View.GONE

        if (requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator) == null) return
        if(play) requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator).startAnim()
        else requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator).stopAnim()
    }
}
