/*
 * Renders a mixed list of section headers and option rows, choosing the layout and view holder by
 * each model's view type. getItemViewType passes the type's ordinal to RecyclerView, and
 * onCreateViewHolder maps that number back to a holder. onBindViewHolder then casts the holder and
 * the model to match, and setList replaces the whole list.
 */
package com.garvezo.android.ui.activities.devoption.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.adapter.model.DevOptionModel
import com.garvezo.android.ui.activities.devoption.adapter.model.DevOptionViewType
import com.garvezo.android.ui.activities.devoption.adapter.viewholder.DevOptionItemViewHolder
import com.garvezo.android.ui.activities.devoption.adapter.viewholder.SectionTitleViewHolder
import com.garvezo.android.utils.extension.inflateItemView

class DevOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val optionsList = mutableListOf<DevOptionModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only SectionTitle gets the header layout; every other type, CheckBoxViewType included,
        // gets the simple text row.
        return if (viewType == DevOptionViewType.SectionTitle.ordinal) {
            val view = inflateItemView(parent, R.layout.devoption_section_title_item)
            SectionTitleViewHolder(view)
        } else {
            val view = inflateItemView(parent, R.layout.devoption_simple_text_item)
            DevOptionItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = optionsList[position]
        // The casts hold only while a model's viewType matches its subclass; a SectionModel given
        // another type would throw ClassCastException.
        when (model.viewType) {
            DevOptionViewType.SectionTitle -> {
                (holder as SectionTitleViewHolder).bind(model as DevOptionModel.SectionModel)
            }
            else -> {
                (holder as DevOptionItemViewHolder).bind(model as DevOptionModel.OptionItemModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun getItemViewType(position: Int): Int {
        return optionsList[position].viewType.ordinal
    }

    /**
     * Copies the items into the adapter's own list and redraws every row.
     */
    fun setList(list: List<DevOptionModel>) {
        optionsList.clear()
        optionsList.addAll(list)
        notifyDataSetChanged()
    }
}
