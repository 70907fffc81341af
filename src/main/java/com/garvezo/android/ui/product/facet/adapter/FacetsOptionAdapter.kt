/*
 * Lists the options of a single Facet and writes the user's picks into SelectedFacetsManager under
 * facet.name. An option whose typeName is SORT gets a radio row, where a pick selects it and
 * redraws all rows. Every other option gets a checkbox row, where a toggle selects or deselects it
 * by name. Row order is built by getOptions at construction and again in resetAdapter: a facet
 * named SORT keeps its given order, and any other facet is sorted by name with its already
 * selected options moved to the front.
 */
package com.garvezo.android.ui.product.facet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.facet.viewholder.FacetsMultiOptionViewHolder
import com.garvezo.android.ui.product.facet.viewholder.FacetsSingleOptionViewHolder
import com.garvezo.domain.model.Facet
import com.garvezo.domain.model.FacetsOption

class FacetsOptionAdapter(private val facet: Facet) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed between rebuilds, so ticking a box does not move its row until resetAdapter runs or a
     * new adapter is made.
     */
    private var options: MutableList<FacetsOption> = getOptions()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getViewHolderByType(viewType, parent)
    }

    override fun getItemCount(): Int = options.size

    override fun getItemViewType(position: Int): Int =
        if (options[position].typeName == SORT)
            RADIO_BUTTON_TYPE else CHECKED_BUTTON_TYPE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        if (getItemViewType(position) == RADIO_BUTTON_TYPE)
            (holder as FacetsSingleOptionViewHolder).bind(option, ::updateCheckedOption)
        else
            (holder as FacetsMultiOptionViewHolder).bind(option, facet.name)
    }

    private fun getViewHolderByType(type: Int, root: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(root.context).inflate(getLayout(type), root, false)
        // The checkbox callback looks up options by position at click time, so it reads whichever
        // list resetAdapter last assigned.
        return if (type == RADIO_BUTTON_TYPE)
            FacetsSingleOptionViewHolder(view)
        else
            FacetsMultiOptionViewHolder(view) { isChecked, position ->
                updateSelectedOptions(isChecked, options[position].name)
            }
    }

    private fun updateCheckedOption(option: CharSequence){
        SelectedFacetsManager.selectFacets(facet.name, option.toString())
        // Full redraw so that every radio row is bound again after the pick.
        notifyDataSetChanged()
    }

    private fun updateSelectedOptions(isSelectedByUser: Boolean, optionName: CharSequence) =
        if(isSelectedByUser)
            SelectedFacetsManager.selectFacets(facet.name, optionName.toString())
        else
            SelectedFacetsManager.deselectFacets(facet.name, optionName.toString())

    private fun getOptions(): MutableList<FacetsOption> =
        if (facet.name == SORT) facet.options.toMutableList() else sortOptions()

    private fun sortOptions(): MutableList<FacetsOption> {
        val selectedString = selectedOptionsString()
        val nonSelectedOptions = nonSelectedOption()
        // When SelectedFacetsManager has no entry for this facet, the name-sorted list is returned
        // as it is.
        return selectedString?.let { organizeOptions(nonSelectedOptions, selectedOptionsToFacets(it)) } ?: nonSelectedOptions
    }

    /**
     * Example: remaining [A, B, C, D] and selected [A, C] give [B, D] after removeAll and [A, C,
     * B, D] after the insert at index 0.
     */
    private fun organizeOptions(remainingOptions: MutableList<FacetsOption>, selectedOptionsFacets: MutableList<FacetsOption>): MutableList<FacetsOption> {
        remainingOptions.removeAll(selectedOptionsFacets)
        remainingOptions.addAll(0, selectedOptionsFacets)
        return remainingOptions
    }

    /**
     * Sorts facet.options in place and returns that same list, so the reordering in
     * organizeOptions also changes the facet's own list.
     */
    private fun nonSelectedOption(): MutableList<FacetsOption> {
            if (facet.options.size > 1)
                facet.options.sortBy { it.name }
            return facet.options
    }

    private fun selectedOptionsToFacets(selectedOptionsString: List<String>): MutableList<FacetsOption> {
        // Keeps the order of facet.options, not the order of the stored names, and drops any
        // stored name that matches no option.
        val selectedOptions = facet.options.filter { selectedOptionsString.contains(it.name) }
        return selectedOptions.toMutableList()
    }

    private fun selectedOptionsString(): List<String>? = SelectedFacetsManager.selectedWithoutSortFacets()[facet.name]

    /**
     * Clears only this facet's stored picks, then rebuilds the order from the cleared state before
     * redrawing.
     */
    fun resetAdapter(){
            SelectedFacetsManager.releaseOptionsFacets(facet.name)
            options = getOptions()
            notifyDataSetChanged()
        }

    private fun getLayout(type: Int) =
        if (type == RADIO_BUTTON_TYPE)
            R.layout.facet_option_radio_button_item
        else
            R.layout.facet_option_item

    companion object {
        private const val CHECKED_BUTTON_TYPE = 2
        private const val RADIO_BUTTON_TYPE = 1
        private const val SORT = "tri"
    }
}
