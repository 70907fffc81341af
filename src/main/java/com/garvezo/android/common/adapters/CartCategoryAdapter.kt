/*
 * Renders a basket as a list of category rows followed by one footer row. getItemCount adds one to
 * the number of basket sales, and getItemViewType maps every position below that number to a
 * category row and the last one to the footer. Each category row hosts its own nested product
 * list. The footer shows totals, the voucher choice and the privilege club state. User actions in
 * the footer are not applied here; they are posted on the default EventBus as VoucherUpdateEvent
 * or PrivilegeUpdateEvent for other code to handle.
 */
package com.garvezo.android.common.adapters

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.common.dialogs.PrivilegeClubDialog
import com.garvezo.android.common.event.PrivilegeUpdateEvent
import com.garvezo.android.common.event.VoucherUpdateEvent
import com.garvezo.domain.Basket
import com.garvezo.domain.BasketSale
import com.garvezo.domain.Member
import com.garvezo.domain.Voucher_
import com.google.android.material.checkbox.MaterialCheckBox

import io.realm.Realm

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * The basket is read again on every bind, so a newly assigned basket only shows after the
 * RecyclerView is notified of the change.
 */
class CartCategoryAdapter(var basket : Basket) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val eventBus = EventBus.getDefault()

    private val TYPE_ITEM = 1
    /**
     * The footer type is 0 and the item type is 1; onCreateViewHolder only accepts these two
     * values.
     */
    private var TYPE_FOOTER = 0
    /**
     * Formats shipping dates as day and month only, in the device locale.
     */
    private val formater = SimpleDateFormat("dd/MM", Locale.getDefault())

    inner class Item(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Footer(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun getSelectedVoucher() : Voucher_? {
            // Returns null when no voucher is marked selected, including when the list is empty.
            return basket.vouchers.firstOrNull { it.isSelected }
        }

        // Both click listeners are set again on each call, replacing the earlier ones rather than
        // stacking.
        private fun setPrivilegeClubListener(){
            itemView.findViewById<MaterialCheckBox>(R.id.privilegeClubCheckBox).apply{
                this.setOnClickListener{
                    // The checked state is read at click time, after the checkbox has toggled, so
                    // the event carries the new state.
                    eventBus.post(PrivilegeUpdateEvent(itemView.findViewById<MaterialCheckBox>(R.id.privilegeClubCheckBox).isChecked))
                }
            }

            itemView.findViewById<ImageView>(R.id.info).apply{
                this.setOnClickListener{
                    // The context is cast to Activity to reach its fragmentManager for showing the
                    // dialog.
                    PrivilegeClubDialog().show((itemView.context as Activity).fragmentManager, "PrivilegeClubDialog")
                }
            }
        }

        fun setPrivilegeClubVisibility(member: Member?) {
            // A null member counts the same as a member without privilege: both go to
            // updatePrivilegeLayout, which may offer the subscription.
            when(member != null && member.hasPrivilege()){
                false -> this.updatePrivilegeLayout()
                true -> {
                    itemView.findViewById<RelativeLayout>(R.id.privilegeClubLayout).apply{
                        this.visibility = View.GONE
                    }
                    itemView.findViewById<View>(R.id.privilegeClubCostLayout).visibility = View.GONE
                    itemView.findViewById<MaterialCheckBox>(R.id.privilegeClubCheckBox).isChecked = false
                }
            }
        }

        fun setTotal(){
            // For a basket with only virtual products, the savings row is hidden and the total is
            // labelled as having no shipping.
            when(basket.hasOnlyVirtuals()){
                true -> {
                    itemView.findViewById<TextView>(R.id.savings_label).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.savings).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tax_free_label).text = itemView.context.getString(R.string.label_total_no_shipping)
                }
                false -> {
                    itemView.findViewById<TextView>(R.id.savings_label).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.savings).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tax_free_label).text = itemView.context.getString(R.string.label_tax_free_total)

                    // The savings text is written on every bind, so a recycled footer never keeps
                    // an earlier amount.
                    if(basket.savings > 0) {
                        itemView.findViewById<TextView>(R.id.savings).apply{
                            this.text = String.format(itemView.context.getString(R.string.price_title), basket.savings)
                            this.visibility = View.VISIBLE
                        }
                        itemView.findViewById<TextView>(R.id.savings_label).visibility = View.VISIBLE
                    } else {
                        // When savings are zero or below, the amount is still written, and the row
                        // stays visible from the lines above.
                        itemView.findViewById<TextView>(R.id.savings).text = String.format(itemView.context.getString(R.string.price_title), basket.savings)
                    }
                }
            }

            // Price and eco tax are formatted in both branches with the same price_title pattern.
            itemView.findViewById<TextView>(R.id.tax_free_total).text = String.format(itemView.context.getString(R.string.price_title), basket.price)
            itemView.findViewById<TextView>(R.id.eco_tax).text = String.format(itemView.context.getString(R.string.price_title), basket.ecoTax)
        }

        // Builds a chooser listing the basket's vouchers in list order, so the clicked index maps
        // straight back into basket.vouchers.
        private fun setVoucherDialog(){
            val builder = AlertDialog.Builder(itemView.context)
            builder.setTitle(R.string.cart_foot_livraison_bon_choose)
            builder.setCancelable(true)

            val vouchersName = mutableListOf<CharSequence>()
            basket.vouchers.forEach {
                // Each entry uses the same text_voucher pattern (value, name, minimum cart value)
                // as the footer label.
                vouchersName.add("${String.format(itemView.context.getString(R.string.text_voucher), it.value, it.name, it.minimumCartValueRequired)}")
            }

            builder.setItems(vouchersName.toTypedArray(), DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                // The label is updated locally at once, before any subscriber reacts to the posted
                // event.
                this.setVoucherLabel(basket.vouchers[which])
                eventBus.post(VoucherUpdateEvent(basket.vouchers[which]!!.id, true))
            })
            builder.setPositiveButton(R.string.delete, DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                // Removing the voucher posts id -1 with false and resets the label to its default
                // text.
                eventBus.post(VoucherUpdateEvent(-1, false))
                this.setVoucherLabel(null)
            })

            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        // With no voucher, the label shows the default prompt in a normal typeface; a chosen
        // voucher is shown in bold.
        private fun setVoucherLabel(voucher : Voucher_? = null) {
            when(voucher){
                null -> {
                    itemView.findViewById<TextView>(R.id.voucherTextView).apply{
                        this.setText(R.string.cart_foot_livraison_bon)
                        this.setTypeface(Typeface.DEFAULT)
                    }
                }
                else -> itemView.findViewById<TextView>(R.id.voucherTextView).apply{
                    this.text = String.format(itemView.context.getString(R.string.text_voucher), voucher.value, voucher.name, voucher.minimumCartValueRequired)
                    this.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
        }

        fun setVouchers(){
            // Hidden first so that a recycled footer never keeps the layout from an earlier
            // basket.
            itemView.findViewById<RelativeLayout>(R.id.voucherLayout).visibility = View.GONE
            // The voucher row is shown only when vouchers exist and the basket holds at least one
            // non-virtual product.
            if(basket.vouchers.size > 0 && !basket.hasOnlyVirtuals()) {
                this.setVoucherLabel(this.getSelectedVoucher())

                itemView.findViewById<RelativeLayout>(R.id.voucherLayout).apply{
                    this.visibility = View.VISIBLE
                    this.setOnClickListener { setVoucherDialog() }
                }
            }
        }

        // Opens the default Realm to read the first stored Member. For example, with no vouchers
        // and no stored member, the discount layout is hidden.
        fun updateDiscountLayout(){
            val realm = Realm.getDefaultInstance()
            val member = realm.where(Member::class.java).findFirst()
            // With vouchers present, the discount layout is visible even if the member already has
            // privilege.
            if(basket.vouchers.size > 0 || (member != null && !member!!.hasPrivilege())) {
                itemView.findViewById<LinearLayout>(R.id.discountLayout)?.apply{
                    this.visibility = View.VISIBLE
                }
            }
            else {
                itemView.findViewById<LinearLayout>(R.id.discountLayout)?.apply{
                    this.visibility = View.GONE
                }
            }
            this.setVouchers()
            this.setPrivilegeClubVisibility(member)
            // Closed only after setPrivilegeClubVisibility has used the member, because a managed
            // Realm object cannot be read once its Realm is closed.
            realm.close()
        }

        private fun updatePrivilegeLayout(){
            // Without a privilege subscription in the basket, an unchecked checkbox is offered.
            // Otherwise the subscription's name, price and active period are shown instead.
            if(!basket.isPrivilegeSubscription()) {
                itemView.findViewById<MaterialCheckBox>(R.id.privilegeClubCheckBox).isChecked = false
                itemView.findViewById<View>(R.id.privilegeClubCostLayout).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.privilegeClubLayout).visibility = View.VISIBLE
                this.setPrivilegeClubListener()
            }
            else{
                itemView.findViewById<RelativeLayout>(R.id.privilegeClubLayout).visibility = View.GONE
                itemView.findViewById<View>(R.id.privilegeClubCostLayout).visibility = View.VISIBLE

                basket.privilegeClub?.let{
                    itemView.findViewById<TextView>(R.id.privilegeClubSubscriptionTextView).text = String.format(itemView.context.getString(R.string.text_privilege_club_name), basket.privilegeClub.name)

                    itemView.findViewById<TextView>(R.id.privilegeClubCostTextView).text = String.format(itemView.context.getString(R.string.price_title), basket.privilegeClub.price)

                    // startsAt and endsAt are treated as seconds and multiplied by 1000 for Date.
                    // For example, 86400 becomes 86,400,000 ms, then formatted with the default
                    // date style.
                    itemView.findViewById<TextView>(R.id.privilegeClubActiveDateTextView).text = String.format(itemView.context.getString(R.string.text_privilege_club_active_date),
                            DateFormat.getDateInstance().format(Date(basket.privilegeClub.startsAt*1000)), DateFormat.getDateInstance().format(Date(basket.privilegeClub.endsAt*1000)))

                    itemView.findViewById<ImageView>(R.id.cancelImageView).apply {
                        // Cancelling the subscription only posts a false privilege update; the
                        // layout changes when the footer is bound again.
                        this.setOnClickListener { eventBus.post(PrivilegeUpdateEvent(false)) }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 sales there are 4 rows: positions 0 to 2 are categories and position
        // 3 is the footer. An invalid basket makes every position a footer.
        return if (basket.isValid && basket.basketSales != null && position < basket.basketSales.size) TYPE_ITEM
        else TYPE_FOOTER
    }

    override fun getItemCount(): Int {
        // An invalid basket or a null sales list still yields one row, so the footer is always
        // present.
        return if (!basket.isValid || basket.basketSales == null) 1
        else basket.basketSales.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Item -> {
                // Safe to index here because category rows exist only at positions below
                // basketSales.size.
                val basketSale: BasketSale = basket.basketSales[position]!!
                Log.d("CartCatAdapt", "=======> basketSale.name = " + basketSale.name)
                holder.itemView.findViewById<TextView>(R.id.categoryNameTextView).text = basketSale.name

                if (!basketSale.isOnlyVirtualProducts) {
                    holder.itemView.findViewById<TextView>(R.id.shippingDateTextView).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.shippingDateTextView).apply {
                        text = formatShippingDate(holder.itemView.context, formatDate(basketSale.minDeliveryDate), formatDate(basketSale.maxDeliveryDate))
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.shippingDateTextView).visibility = View.GONE
                }

                // Nested scrolling is turned off so the outer list handles scrolling. A new layout
                // manager and adapter are attached on every bind.
                holder.itemView.findViewById<RecyclerView>(R.id.productsRecyclerView).setNestedScrollingEnabled(false)
                holder.itemView.findViewById<RecyclerView>(R.id.productsRecyclerView).setLayoutManager(LinearLayoutManager(holder.itemView.context))
                // The nested adapter receives the sale, its category id, the total number of sales
                // and this row's position.
                holder.itemView.findViewById<RecyclerView>(R.id.productsRecyclerView).setAdapter(CartProductAdapter_(basketSale, basketSale.categoryId, basket.basketSales.size, position))
            }
            is Footer -> {
                // For an invalid basket, the footer is left as it was, without totals or discount
                // content.
                if (basket.isValid) {
                    holder.setTotal()
                    holder.updateDiscountLayout()
                }
            }
        }
    }

    private fun formatShippingDate(context: Context, minDate: String, maxDate: String): String {
        return String.format(context.getString(R.string.text_expedition_date), minDate, maxDate)
    }

    // date is a timestamp in seconds
    private fun formatDate(date: Long): String {
        // The seconds value is multiplied by 1000 because Date expects milliseconds.
        return formater.format(Date(date * 1000))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == TYPE_ITEM -> return Item(LayoutInflater.from(parent.context).inflate(R.layout.cell_cart_category, parent, false))
            viewType == TYPE_FOOTER -> return Footer(LayoutInflater.from(parent.context).inflate(R.layout.cell_deals, parent, false))
            else -> throw RuntimeException("There is no type that matches the type $viewType + make sure your using types correctly")
        }
    }
}
