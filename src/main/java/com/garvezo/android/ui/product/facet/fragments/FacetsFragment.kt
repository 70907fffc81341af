/*
 * Shows the facets available for one sale and reloads them each time the screen starts or the user
 * taps reset. The presenter is bound to this fragment in onCreate and reports back through
 * showData, showError and showProgression. Each showData call builds a fresh FacetsAdapter over
 * the facets it receives. Requests carry saleId and the current selections from
 * SelectedFacetsManager, which also decides whether the reset and show buttons are enabled.
 */
package com.garvezo.android.ui.product.facet.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator
import com.garvezo.android.ui.product.commun.FacetsTemplate
import com.garvezo.android.ui.product.facet.FacetsActions
import com.garvezo.android.ui.product.facet.FacetsPresenter
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.facet.adapter.FacetsAdapter
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.Facets

class FacetsFragment : FacetsTemplate(), FacetsActions {

    private lateinit var facetPresenter: FacetsPresenter
    private lateinit var facetAdapter: FacetsAdapter
    /**
     * Set in onViewCreated only when the activity intent carries sale_id; onStart reads it through
     * getFacets, so that extra must be present.
     */
    private lateinit var saleId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same presenter serves every start, while onStop only calls onCleared on it.
        facetPresenter = FacetsPresenter().also { it.bind(this) }
    }

    override fun onViewCreated(view: View, instanceState: Bundle?) {
        super.onViewCreated(view, instanceState)

        setRecyclerViewManager()
        getArgument()?.let {saleId = it}
    }

    override fun onStart() {
        super.onStart()

        requireView().findViewById<Toolbar>(R.id.toolbar_plp).setNavigationIcon(R.drawable.ic_close)
        requireView().findViewById<TextView>(R.id.toolbar_title).text = this.getString(R.string.facets_title)
        // Requested on every start, with whatever selections SelectedFacetsManager holds at that
        // moment.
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

    private fun setButtonColor() {
        // Both buttons follow one flag, so when displayBadge returns false neither reset nor show
        // products can be tapped.
        SelectedFacetsManager.displayBadge().let {
            requireView().findViewById<AppCompatButton>(R.id.reset_option).isEnabled = it
            requireView().findViewById<Button>(R.id.show_product_button).isEnabled = it
        }
    }

    private fun setRecyclerViewManager(){
        val dividerItemDecoration  = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        // The !! makes a missing divider_start_inset drawable fail here with an exception.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_start_inset)!!)
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.facets_recycler_view).run {
            this.layoutManager = layoutManager
            this.addItemDecoration(dividerItemDecoration )
        }
    }

    /**
     * Replaces any earlier adapter, so rows are rebuilt from the latest facets rather than
     * updated.
     */
    private fun setRecyclerViewAdapter(facets: Facets){
        facetAdapter = FacetsAdapter(facets, saleId)
        requireView().findViewById<RecyclerView>(R.id.facets_recycler_view).adapter = facetAdapter
    }

    /**
     * Read from the hosting activity's intent under sale_id, not from this fragment's own
     * arguments.
     */
    private fun getArgument() = activity?.intent?.getStringExtra("sale_id")

    private fun addListener(){
        requireView().findViewById<Toolbar>(R.id.toolbar_plp).setNavigationOnClickListener { requireActivity().onBackPressed() }
        // The order matters here. Selections are cleared first so that getFacets queries with an
        // empty selection, also when tapped before the first showData has set facetAdapter.
        requireView().findViewById<AppCompatButton>(R.id.reset_option).setOnClickListener {
            if (::facetAdapter.isInitialized) facetAdapter.resetAdapter() else SelectedFacetsManager.releaseOptions()
            getFacets()
            setButtonColor()
        }
    }

    private fun getFacets() = facetPresenter.getFacets(saleId, SelectedFacetsManager.selectedWithoutSortFacets() )

    override fun showData(facets: Facets) {
        // reorderList and addSortOptions run before the adapter is made, and their result can
        // reach it only through this same facets object.
        reorderList(facets)
        addSortOptions(facets)
        Logger.d(facets)
        setRecyclerViewAdapter(facets)
    }

    override fun showError(error: Exception) {
        Logger.d(error.toString())
    }

    override fun showProgression(play: Boolean) {
        // Returns early when the layout lacks loading_bar; a missing loadingIndicator only skips
        // the animation, after the bar has already been shown or hidden.
        requireView().findViewById<View>(R.id.loading_bar) ?: return
        requireView().findViewById<View>(R.id.loading_bar).visibility = if (play) View.VISIBLE else View.GONE
        requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator)?:return
        if (play) requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator).startAnim() else
            requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator).stopAnim()
    }
}
