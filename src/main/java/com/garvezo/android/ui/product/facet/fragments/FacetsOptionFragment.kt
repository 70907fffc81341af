/*
 * Shows the options of one facet passed in the navigation arguments: the adapter is built in
 * onCreate, and in onStart, once the view exists, the toolbar title, list, listeners and button
 * states are set. Both buttons are enabled only when SelectedFacetsManager holds at least one
 * selection for this facet's name. For the sort facet named "tri", that rule is overridden: the
 * reset button is hidden and the show-products button is always enabled.
 */
package com.garvezo.android.ui.product.facet.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavArgsLazy
import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.facet.adapter.FacetsOptionAdapter
import com.garvezo.android.ui.product.facet.viewholder.FormatFilterName
import com.garvezo.android.ui.search.facets.options.FacetsOptionTemplate

class FacetsOptionFragment: FacetsOptionTemplate() {

    private val args: FacetsOptionFragmentArgs by NavArgsLazy(FacetsOptionFragmentArgs::class) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // facetAdapter is assigned here so that it already exists when onStart runs.
        facetAdapter = FacetsOptionAdapter(args.facet)
    }
    override fun onStart() {
        super.onStart()
        view!!.findViewById<TextView>(R.id.toolbar_title).text = FormatFilterName.getName(args.facet.name, requireContext())
        setRecyclerViewAdapter()
        addListener()
        setButtonColor()
        // Must run after setButtonColor, or the sort screen's forced enabled state would be
        // overwritten.
        behaviorOnSortScreen()
    }

    private fun setButtonColor() {
        // Both a null and an empty selection list count as nothing selected.
        val enabledButton = SelectedFacetsManager.getFacetsByName(args.facet.name).isNullOrEmpty().not()
        view!!.findViewById<AppCompatButton>(R.id.reset_option).isEnabled = enabledButton
        view!!.findViewById<Button>(R.id.show_product_button).isEnabled = enabledButton
    }
    private fun behaviorOnSortScreen() {
        if("tri" == args.facet.name) {
            view!!.findViewById<AppCompatButton>(R.id.reset_option).visibility = View.GONE
            view!!.findViewById<Button>(R.id.show_product_button).isEnabled = true
        }
    }

}
