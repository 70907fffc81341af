/*
 * Renders one size option row, with the size, an optional formatted price and an out-of-stock
 * text, and decides whether the row can be clicked. A stock of zero greys and strikes through the
 * whole label and removes the click listener. Any other stock clears the strike-through, applies a
 * span over the size part, greys the price part when display is true, and wires the click
 * callback. Because holders are recycled, each branch resets the paint flags and the listener that
 * the other branch may have left behind.
 */
package com.garvezo.android.ui.product.details.fragment.second_bloc

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.product.details.configSpan
import com.garvezo.android.utils.formatPrice
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

class SizeExpressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val context: Context get() = view.context

    fun bind(item: SizeData, display: Boolean, onClick: (SizeData) -> Unit) {
        val labelScheme = view.findViewById<TextView>(R.id.label)
        // Only a stock of exactly zero takes this branch; any other value is treated as available.
        if (item.stock == 0){
            val labelWithoutStock = SpannableString(displayPriceFormatWithNoStock(item, display))
            labelWithoutStock.configSpan(ForegroundColorSpan(Color.GRAY), 0, labelWithoutStock.length)
            labelScheme.paintFlags = labelScheme.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            labelScheme.text = labelWithoutStock
            // Clears a listener left by an earlier item, so tapping a sold-out size does nothing.
            view.setOnClickListener(null)
        }else{
            // ANDing with the inverted flag drops only the strike-through bit, which an earlier
            // sold-out item may have set on this recycled view.
            labelScheme.paintFlags = labelScheme.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            val firstPartLabel = SpannableString(displayPriceFormat(item, display))
            // A null size gives length 0, so this span then covers nothing.
            val firstPartLength = item.size?.length ?: 0
            firstPartLabel.configSpan(1, 0, firstPartLength)

            if (display) {
                val secondPartColor = ForegroundColorSpan(Color.GRAY)
                // Skips the " - " separator between size and price
                val secondPartLength = 3
                // display is already true inside this block, so the offset is the size length plus
                // 3. For size "M" the offset is 4, and the grey span starts at the price in "M -
                // price".
                val offset = if (display) item.size.toString().length + secondPartLength else 0
                firstPartLabel.configSpan(secondPartColor, offset, firstPartLabel.length)
            }

            labelScheme.text = firstPartLabel
            view.setOnClickListener { onClick(item) }
        }
    }

    /**
     * Yields "size - price - sold-out text" when the price is shown, otherwise "size - sold-out
     * text".
     */
    private fun displayPriceFormatWithNoStock(item: SizeData,displayPrice: Boolean): String {
        if (displayPrice)
            return "${item.size} - ${context.formatPrice(item.sellPrice)} - ${getNoStockString()}"
        return "${item.size} - ${getNoStockString()}"
    }

    private fun getNoStockString(): String {
        return context.getString(R.string.product_epuise_product_detail)
    }

    /**
     * With no price the label is only the size's toString, so a null size shows as "null".
     */
    private fun displayPriceFormat(item: SizeData, displayPrice: Boolean): String {
        if (displayPrice)
            return "${item.size} - ${context.formatPrice(item.sellPrice)}"
        return item.size.toString()
    }
}
