/*
 * Binds one image cell by loading the given URL into its image view through ImageUtils. It makes
 * the whole cell open the product screen for the sale item, passing its sale and group ids as
 * strings, its name and true.
 */
package com.garvezo.android.ui.search

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.utils.ImageUtils
import com.garvezo.domain.model.SaleItems

class SearchAvatarViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val image = view.findViewById<ImageView>(R.id.image)

    fun bind(url: String, item: SaleItems) {
        // A new ImageUtils is built on every bind, bound to this cell's context.
        val utils = ImageUtils(view.context)
        utils.loadProductInsight(image, url)
        view.setOnClickListener {
            Navigator.navigateToSimpleProduct(
                view.context,
                item.saleId.toString(),
                item.groupId.toString(),
                item.name,
                true
            )
        }
    }
}
