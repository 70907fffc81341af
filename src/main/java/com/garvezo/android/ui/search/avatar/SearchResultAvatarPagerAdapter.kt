/*
 * Lists avatar strings with ListAdapter, which diffs list updates through AvatarDiffUtil. Every
 * row is bound with its own string plus the one SaleItems given to the constructor.
 */
package com.garvezo.android.ui.search.avatar

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.android.ui.search.SearchAvatarViewHolder
import com.garvezo.domain.model.SaleItems

class SearchResultAvatarPagerAdapter(
    private val item: SaleItems
) : ListAdapter<String, SearchAvatarViewHolder>(
    AvatarDiffUtil()
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAvatarViewHolder {
        return SearchAvatarViewHolder(parent.inflate(R.layout.avatar_item))
    }

    override fun onBindViewHolder(holder: SearchAvatarViewHolder, position: Int) {
        // The same SaleItems goes to every position; only the string varies.
        holder.bind(getItem(position), item)
    }


    private class AvatarDiffUtil : DiffUtil.ItemCallback<String>() {
        /**
         * Comparing the character arrays gives the same answer as string equality, so both
         * callbacks treat equal strings as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean
                = oldItem.toCharArray() contentEquals newItem.toCharArray()

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
