/*
 * Binds each product of one basket sale into a cart row: image, name, size, prices and a quantity
 * spinner, all read from the sale's Realm list. Tapping a row opens the product screen. The remove
 * icon asks for confirmation before posting a removal event on the default EventBus. A quantity
 * picked in the spinner is posted as an update event. The view holder's touch flag and its
 * selection listener work as a pair, so only a selection that follows a touch produces an update.
 */
package com.garvezo.android.common.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.common.event.ProductRemovalEvent
import com.garvezo.android.common.event.ProductUpdateEvent
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.domain.BasketProduct
import com.garvezo.domain.BasketSale
import com.squareup.picasso.Picasso
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus

class CartProductAdapter_(
        val sale: BasketSale,
        private val categoryId: String,
        private val salesCount: Int,
        private val salePosition: Int) : RecyclerView.Adapter<CartProductAdapter_.ViewHolder>() {

    val eventBus: EventBus = EventBus.getDefault()
    /**
     * The adapter reads the sale's Realm list directly, so row contents and the count follow
     * whatever that list holds at bind time.
     */
    var products: RealmList<BasketProduct> = sale.basketProducts

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        val image = product!!.imageUrl
        // For an empty URL any pending Picasso load is cancelled first. Otherwise a request
        // started for the row's earlier product could later replace the gray placeholder in this
        // recycled view.
        if (image!!.isNotEmpty()) {
            Picasso.get().load(product!!.imageUrl).resize(100, 100).centerCrop()
                    .placeholder(R.drawable.bg_default_cell_gray)
                    .error(R.drawable.bg_default_cell_gray)
                    .into(holder.itemView.findViewById(R.id.productImageView) as ImageView)
        } else {
            Picasso.get().cancelRequest(holder.itemView.findViewById(R.id.productImageView) as ImageView)
            (holder.itemView.findViewById(R.id.productImageView) as ImageView).setImageResource(R.drawable.bg_default_cell_gray)
        }
        if (product.isVirtual) {
            (holder.itemView.findViewById(R.id.productSizeTextView) as TextView).visibility = View.GONE
        } else {
            (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).visibility = View.VISIBLE
            (holder.itemView.findViewById(R.id.productSizeTextView) as TextView).visibility = View.VISIBLE
        }

        (holder.itemView.findViewById(R.id.productNameTextView) as TextView).text = product!!.name
        (holder.itemView.findViewById(R.id.productSizeTextView) as TextView)!!.text = product!!.size
        // Handlers are set again on every bind so that they refer to the product now shown in the
        // recycled row.
        holder.itemView.setOnClickListener { holder.openProduct(position, holder.itemView.context) }

        holder.itemView.findViewById<ImageView>(R.id.removeAllImageView).setOnClickListener { holder.removeAll(position, holder.itemView.context) }

        val quantity = product!!.quantity
        val quantityMax = product!!.quantityMax
        // The spinner offers 1 to quantityMax and preselects the product's current quantity.
        holder.setSpinnerAdapter(quantity, quantityMax, holder.itemView.context)

        (holder.itemView.findViewById(R.id.priceTextView) as TextView).text = String
                .format(
                        holder.itemView.context.getString(
                                R.string.price_title),
                        product!!.price
                )
        // A struck-through public price appears only when the product sells below it: price 20
        // with public price 30 shows 30 struck out. Otherwise the flag is cleared and the text
        // emptied, because a recycled row may still carry them from an earlier product.
        if (product!!.price < product!!.publicPrice) {
            (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).paintFlags = (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).text = String
                    .format(
                            holder.itemView.context.getString(
                                    R.string.price_title),
                            product!!.publicPrice
                    )
        } else {
            (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).paintFlags = (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            (holder.itemView.findViewById(R.id.publicPriceTextView) as TextView).text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_cart_product, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A Realm list becomes invalid once its Realm is closed or its owner is deleted. Reporting
        // zero rows then stops the adapter from reading it.
        return if (products!!.isValid) products!!.size else 0
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AdapterView.OnItemSelectedListener, View.OnTouchListener {


        /**
         * Set by any touch on the spinner and consumed by the next selection. The setSelection
         * call made during binding therefore posts no update.
         */
        var isClicked: Boolean = false


        fun openProduct(position: Int, context: Context) {
            val product = products[position]

            // A null product yields the text "null" as the group id passed to the navigator.
            Navigator.navigateToNewSimpleProduct(context, product?.groupId.toString(), sale.categoryId, null, false, false)
        }

        fun removeAll(position: Int, context: Context) {
            val alertDialog = AlertDialog.Builder(context)
                    .setTitle(products!![position]!!.name).setMessage(R.string.delete_ask)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { di, _ -> di.cancel() }
                    .setPositiveButton(R.string.delete) { di, _ ->
                        di.cancel()
                        // After the event is posted, the adapter is told that this row is gone and
                        // that every row after it may have shifted.
                        eventBus!!.post(ProductRemovalEvent(sale, products[position]!!))
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount)
                    }
                    .create()
            alertDialog.show()
        }

        fun setSpinnerAdapter(quantity: Int, maxQuantity: Int, context: Context) {
            var q = quantity
            var qM = maxQuantity
            // With maxQuantity 3 the list is 1, 2, 3, and a quantity of 2 selects index 1. A
            // maxQuantity of 0 gives an empty list.
            val list = arrayOfNulls<Int>(qM)
            qM--
            for (i in 0..qM) {
                list[i] = i + 1
            }

            itemView.findViewById<AppCompatSpinner>(R.id.quantitySpinner).adapter = ArrayAdapter(context, R.layout.spinner_layout, list)
            q -= 1
            itemView.findViewById<AppCompatSpinner>(R.id.quantitySpinner).setSelection(q)
            // The same holder is both the touch listener and the selection listener, which ties a
            // touch to the selection that follows it.
            itemView.findViewById<AppCompatSpinner>(R.id.quantitySpinner).setOnTouchListener(this)
            itemView.findViewById<AppCompatSpinner>(R.id.quantitySpinner).onItemSelectedListener = this
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isClicked == true) {
                isClicked = false
                // The spinner index plus one is the chosen quantity, so index 2 posts quantity 3.
                // The product is looked up at the holder's current adapter position.
                eventBus!!.post(ProductUpdateEvent(categoryId, products[adapterPosition]!!.id, position + 1))
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            isClicked = true
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            return false
        }

    }


}
