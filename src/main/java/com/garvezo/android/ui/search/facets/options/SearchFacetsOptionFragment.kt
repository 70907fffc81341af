/*
 * Shows the options of one facet, taken from the navigation arguments, in the template's list. In
 * onStart it sets the toolbar title from the facet name. It enables the reset and show-products
 * buttons only when SelectedFacetsManager holds selections for that facet, then makes an exception
 * for the sort facet named "tri".
 */
package com.garvezo.android.ui.search.facets.options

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

class SearchFacetsOptionFragment : FacetsOptionTemplate() {

    private val args: SearchFacetsOptionFragmentArgs by NavArgsLazy(SearchFacetsOptionFragmentArgs::class) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args reads requireArguments lazily, so this throws if the fragment has no arguments, and
        // the adapter must exist before the template's onStart uses it.
        facetAdapter = FacetsOptionAdapter(args.facet)
    }


    override fun onStart() {
        super.onStart()
        view!!.findViewById<TextView>(R.id.toolbar_title).text = FormatFilterName.getName(
                args.facet.name,
                requireContext())
        setRecyclerViewAdapter()
        addListener()
        setButtonColor()
        // Must run after setButtonColor, since for "tri" it hides reset and forces show-products
        // on, overriding the selection check.
        behaviorOnSortScreen()
    }

    private fun setButtonColor() {

        // isNullOrEmpty treats a missing entry and an empty list the same, so both leave the two
        // buttons disabled.
        val enabled = !SelectedFacetsManager
                .getFacetsByName(args.facet.name)
                .isNullOrEmpty()

        view!!.findViewById<AppCompatButton>(R.id.reset_option).isEnabled = enabled
        view!!.findViewById<Button>(R.id.show_product_button).isEnabled = enabled
    }

    private fun behaviorOnSortScreen() {
        if ("tri" == args.facet.name) {
            view!!.findViewById<AppCompatButton>(R.id.reset_option).visibility = View.GONE
            view!!.findViewById<Button>(R.id.show_product_button).isEnabled = true
        }
    }

}
