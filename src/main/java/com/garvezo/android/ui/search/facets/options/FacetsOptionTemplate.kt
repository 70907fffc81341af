/*
 * Base fragment for facet option screens that connects the list to facetAdapter and wires the
 * toolbar back button and the reset button. The layout manager is set as soon as the view exists,
 * while the adapter and the listeners are attached in onStart. Subclasses must assign facetAdapter
 * before onStart, as SearchFacetsOptionFragment does in onCreate, or the lateinit access throws.
 */
package com.garvezo.android.ui.search.facets.options

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.commun.FacetsTemplate
import com.garvezo.android.ui.product.facet.adapter.FacetsOptionAdapter

abstract  class FacetsOptionTemplate : FacetsTemplate(){

    protected lateinit var facetAdapter : FacetsOptionAdapter

    override fun onStart() {
        super.onStart()
        setRecyclerViewAdapter()
        addListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setRecyclerViewManager()
    }


    /**
     * view!! only holds because this runs from onViewCreated, after super has set the fragment's
     * view.
     */
    private fun setRecyclerViewManager() {
        val layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.facets_recycler_view).layoutManager = layoutManager
    }

    protected fun setRecyclerViewAdapter() {
        view!!.findViewById<RecyclerView>(R.id.facets_recycler_view).adapter = facetAdapter
    }

    protected fun addListener() {

        view!!.findViewById<Toolbar>(R.id.toolbar_plp).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Reset only clears the adapter's state through resetAdapter and leaves the buttons'
        // enabled state as it is.
        view!!.findViewById<AppCompatButton>(R.id.reset_option).setOnClickListener {
            facetAdapter.resetAdapter()
        }
    }

}
