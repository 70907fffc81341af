/*
 * Base holder for facet rows that fills a title and a subtitle. Subclasses implement bind and call
 * addTitle and addSubtitle. The subtitle shows the current choices, read from the shared
 * SelectedFacetsManager rather than from the Facet.
 */
package com.garvezo.android.ui.search.facets

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.facet.viewholder.FormatFilterName
import com.garvezo.domain.model.Facet

abstract class BaseFacetsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.title)
    private val subTitle: TextView = view.findViewById(R.id.sub_title)
    private val context: Context = view.context

    abstract fun bind(node: Facet, saleId: String?)


    protected fun addTitle(name: Facet) {
        // The formatted name is used when there is no label, and always for "tri", even if a label
        // exists.
        if (name.label.isNullOrEmpty() || name.name == "tri") title.text = FormatFilterName.getName(name.name, context)
        else title.text = name.label

        // Unlike the check above, this compares against a string resource, not the literal "tri".
        if (name.name == context.getString(R.string.filter_tri)) {
            title.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        }
    }


    protected fun addSubtitle(name: String) {
        // For "tri" the subtitle is the chosen sort option. Otherwise it is the selected values,
        // formatted and sorted, for example ["Rouge","Bleu"] giving "Bleu, Rouge".
        val subtitle = if (name == "tri") getSortOption() else getText(
            getSelectedList(
                name
            )
        )
        subTitle.run {
            // An empty subtitle hides the view, so rows with no selection show only the title.
            visibility = getVisibility(subtitle.isEmpty())
            text = subtitle
        }
    }

    private fun getSortOption(): String {
        return FormatFilterName.getName(SelectedFacetsManager.selectedSortFacets(), context)
    }


    private fun getText(list: List<String>): String {
        // joinToString's default ", " separator is what joins the values.
        return (if (list.isNotEmpty()) list.sorted()
            .joinToString { it } else "")
    }

    private fun getSelectedList(name: String): List<String> {
        return SelectedFacetsManager.getFacetsByName(name).map {
            FormatFilterName.getName(it, context)
        }
    }


    private fun getVisibility(isEmpty: Boolean): Int {
        return if (isEmpty) View.GONE else View.VISIBLE
    }
}
