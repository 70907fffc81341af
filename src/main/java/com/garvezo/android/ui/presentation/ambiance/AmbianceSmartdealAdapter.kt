/*
 * Turns a list of SmartdealProduct into clickable RecyclerView rows, choosing one of four row
 * layouts per item and filling its price and coupon text. getItemViewType returns a layout
 * resource id, and onCreateViewHolder inflates that id directly, so each layout works as its own
 * view type. SmartdealViewHolder finds its TextViews once, then bind rewrites them each time a row
 * is reused.
 */
package com.garvezo.android.ui.presentation.ambiance

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.domain.SmartdealProduct

class AmbianceSmartdealAdapter(
    val smartdeals: List<SmartdealProduct>,
    val isTablet: Boolean,
    private val onClickListener: (SmartdealProduct) -> Unit
) :
    RecyclerView.Adapter<AmbianceSmartdealAdapter.SmartdealViewHolder>() {

    override fun getItemCount() = smartdeals.size

    override fun getItemViewType(position: Int): Int {
        val product = smartdeals[position]
        // Large layouts apply only on phones with at most two deals: for example, two deals on a
        // phone gives true, while three deals, or a tablet, gives false.
        val isLargeItem = smartdeals.size <= 2 && !isTablet
        Log.d("AmbianceSmartdeal", "========> isLargeItem = $isLargeItem")
        return when {
            (product.types.size == 1 && product.types[0] == SmartdealProduct.TYPE_SHOP) -> { // single shop smartdeal
                if (isLargeItem) {
                    R.layout.item_large_ambiance_smartdeal_darker
                } else {
                    R.layout.item_ambiance_smartdeal_darker
                }
            }
            else -> {
                if (isLargeItem) {
                    R.layout.item_large_ambiance_smartdeal_dark
                } else {
                    R.layout.item_ambiance_smartdeal_dark
                }
            }
        }
    }

    /**
     * viewType is already a layout id from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SmartdealViewHolder(parent.inflate(viewType))

    override fun onBindViewHolder(holder: SmartdealViewHolder, position: Int) {
        holder.bind(smartdeals[position], onClickListener)
    }

    /**
     * Every layout must contain these ids; a missing one fails when the holder is built, since the
     * fields are non-null.
     */
    class SmartdealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var shopType: TextView = itemView.findViewById(R.id.type)
        var price: TextView = itemView.findViewById(R.id.price)
        var description: TextView = itemView.findViewById(R.id.description)
        var priceReduction: TextView = itemView.findViewById(R.id.priceReduction)

        fun bind(
            smartdeal: SmartdealProduct,
            listener: (SmartdealProduct) -> Unit
        ) {
            with(itemView) {
                // Shop and website together win first. A deal that is neither still shows
                // "e-shop".
                shopType.text = when {
                    smartdeal.discountType.isShop && smartdeal.discountType.isWebsite -> "Boutique & e-shop"
                    smartdeal.discountType.isShop -> "Boutique"
                    else -> "e-shop"
                }
                // Uses the device's default locale, so 12.5 shows as "12.50€" or "12,50€".
                price.text = String.format("%.2f€", smartdeal.price)

                if (smartdeal.couponType == SmartdealViewHolder.COUPON_TYPE_PRICE_REDUCTION) {
                    description.text =
                        String.format("= %s", smartdeal.couponLabel.toUpperCase())
                    priceReduction.paintFlags = description.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    priceReduction.text = String.format("%.2f€", smartdeal.publicPrice)
                    priceReduction.visibility = View.VISIBLE
                } else {
                    description.text = String.format(
                        "= %s\n%s",
                        smartdeal.facialPrice,
                        smartdeal.couponLabel.toUpperCase()
                    )
                    // Each bind sets visibility explicitly because a recycled holder may still
                    // show the previous row's struck price.
                    priceReduction.visibility = View.GONE
                }

                // Replaced on every bind so a reused row reports its current deal.
                setOnClickListener {
                    listener.invoke(smartdeal)
                }
            }
        }

        companion object {
            private const val COUPON_TYPE_PRICE_REDUCTION = "prix_barre"
        }
    }
}
