/*
 * Renders one size row as a label and forwards row clicks to the callback it is given. Items with
 * appliedPrice show only the size; the rest show "size - price", with the price part greyed by a
 * span.
 */
package com.garvezo.android.ui.express_checkout.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.details.configSpan
import com.garvezo.android.utils.formatPrice
import com.garvezo.domain.model.SizeItem

class SizeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: SizeItem, onClick: (SizeItem) -> Unit) {
        if (item.appliedPrice) view.findViewById<TextView>(R.id.label).text = item.size
        else {
            val spanLabel = item.size
            // In this branch appliedPrice is false, so displayPrice is always true and the price
            // is appended.
            val stringValue = displayPriceFormat(item, item.appliedPrice.not())
            val redColor = ForegroundColorSpan(Color.GRAY)
            val spannable = SpannableString(stringValue)
            // The price part after " - " is greyed out
            spannable.configSpan(redColor, if (item.appliedPrice.not()) (spanLabel.length)+3 else 0, spannable.length)
            view.findViewById<TextView>(R.id.label).text = spannable
        }
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        view.setOnClickListener { onClick(item) }
    }

    private fun displayPriceFormat(item: SizeItem, displayPrice: Boolean) = if (displayPrice) {
        item.size + " - " + view.context.formatPrice(item.sellPrice)
    } else item.size

}
