/*
 * Shows a section header row: the title and an optional subtitle, both taken from the
 * DevOptionSectionItem held by the bound model.
 */
package com.garvezo.android.ui.activities.devoption.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.adapter.model.DevOptionModel
import com.garvezo.android.ui.activities.devoption.model.DevOptionSectionItem

class SectionTitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val sectionTitle: TextView = view.findViewById(R.id.sectionTitle)
    private val subTitle: TextView = view.findViewById(R.id.subTitle)

    fun bind(sectionModel: DevOptionModel.SectionModel) {
        sectionTitle.text = sectionModel.section.title

        handleSubtitle(sectionModel.section)
    }

    private fun handleSubtitle(sectionModel: DevOptionSectionItem) {
        // A null or empty subtitle hides the view and clears its text, so a recycled header never
        // shows the previous section's subtitle.
        sectionModel.subtitle.let {
            subTitle.text = it.orEmpty()
            subTitle.isVisible = !it.isNullOrEmpty()
        }
    }
}
