/*
 * Shows one brand header row of the basket, putting the sale name and an expedition date range
 * into the row's two text views.
 */
package com.garvezo.android.ui.funnel.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.funnel.viewholder.model.BasketBrandItemModel
import com.garvezo.android.ui.rgpd.DateUtils

class BasketBrandViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val basketBrandName: TextView = view.findViewById(R.id.basketBrandName)
    private val deliveryDate: TextView = view.findViewById(R.id.deliveryDate)


    fun bind(cartBrandName: BasketBrandItemModel) {

        val minimumDeliveryDate = DateUtils.stringDateToDeliveryDate(cartBrandName.basketSale?.sale?.minimumDeliveryDate)
        val MaximumDeliveryDate = DateUtils.stringDateToDeliveryDate(cartBrandName.basketSale?.sale?.maximumDeliveryDate)

         // The sale's minimum and maximum delivery dates, each converted by DateUtils, fill the
         // two arguments of text_expedition_date in that order.
         deliveryDate.text = itemView.context.getString(R.string.text_expedition_date, minimumDeliveryDate, MaximumDeliveryDate)
         basketBrandName.text = cartBrandName.basketSale?.sale?.name

    }

}
