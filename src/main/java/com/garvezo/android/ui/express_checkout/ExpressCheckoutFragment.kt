/*
 * A bottom sheet shows one sale item, lets the user pick an in-stock size and a quantity, and
 * passes the choice to the host through ExpressCheckoutBridge. newInstance puts the SaleItems into
 * the arguments, and onViewCreated reads it back to fill the price labels, bind the size list and
 * choose the first size as the default. The fields quantity and selectedProduct are shared by the
 * size-list callback and the button click handler. The add and remove buttons keep quantity
 * between 1 and the selected size's count.
 */
package com.garvezo.android.ui.express_checkout

import android.content.Context
import android.graphics.Paint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.garvezo.android.R
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.ui.express_checkout.adapter.SizeSelectorAdapter
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutView
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.SolraRen
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.model.SizeItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.android.synthetic.main.express_checkout_layout.view.*

import okhttp3.internal.format

class ExpressCheckoutFragment : BottomSheetDialogFragment(), ExpressCheckoutView,
    View.OnClickListener {

    /**
     * Starts at 1, and choosing a size lowers it to that size's count if it was higher.
     */
    private var quantity: Int = 1
    /**
     * Set in onViewCreated to the first listed size, then replaced by each size the user taps in
     * the list.
     */
    private lateinit var selectedProduct: SizeItem
    /**
     * Assigned in onAttach only when the host Context implements the interface, and used by the
     * add-to-cart handler.
     */
    private lateinit var bridge: ExpressCheckoutBridge

    companion object {

        const val EXPRESS_CHECKOUT_PARCEL_KEY: String = "express_checkout_parcel_key"

        /**
         * getArgument reads this parcel back with !!, so the fragment has to be built through this
         * method.
         */
        fun newInstance(saleItem: SaleItems) = ExpressCheckoutFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXPRESS_CHECKOUT_PARCEL_KEY, saleItem)
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Passing theme makes the dialog use the style that getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.express_checkout_layout, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExpressCheckoutBridge) {
            bridge = context
        }
    }

    /**
     * The layout manager is set before the adapter. first() throws when every size has a count of
     * zero, so the sale needs at least one size in stock.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerViewManager()
        initView(getArgument())
        val sizeList = getSizeListData()
        requireView().quantity_label.text = quantity.toString()
        selectedProduct = sizeList.first()
        requireView().collapse.text = selectedProduct.size
        setRecyclerViewAdapter(sizeList)
        addListener()
    }

    private fun addListener() {
        requireView().collapse.setOnClickListener(this)
        requireView().add_to_cart_button.setOnClickListener(this)
        requireView().add.setOnClickListener(this)
        requireView().remove.setOnClickListener(this)
    }

    /**
     * Both prices must be non-null. The starting-from label is hidden only when appliedPrice is
     * true.
     */
    private fun initView(saleItem: SaleItems) {
        designCell()
        // The discount is truncated to a whole percent before toFloat, so a public price of 30 and
        // a sell price of 19.99 shows 33.
        val percentage = getReduction(saleItem.publicPrice!!, saleItem.sellPrice!!).toFloat()
        requireView().discount.text = format(getString(R.string.percentage_title), percentage)
        requireView().brand.text = saleItem.title
        requireView().sell_price.text = requireContext().formatPrice(saleItem.sellPrice)
        requireView().public_price.text = requireContext().formatPrice(saleItem.publicPrice)
        requireView().startingFromLabel.visibility =
            if (saleItem.appliedPrice) View.GONE else View.VISIBLE
    }

    /**
     * Strikes through the public price so it reads as the old price next to the sell price.
     */
    private fun designCell() {
        requireView().public_price.paintFlags = requireView().public_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Keeps the list order, so the first size with a count other than zero becomes the default
     * selection.
     */
    private fun getSizeListData(): List<SizeItem> {
        return getArgument().availableSizeItems!!.filter {
            it.count != 0
        }
    }

    private fun getArgument(): SaleItems {
        return this.arguments?.getParcelable(EXPRESS_CHECKOUT_PARCEL_KEY)!!
    }

    private fun setRecyclerViewManager() {
        val manager = LinearLayoutManager(this.activity)
        requireView().sizeList.layoutManager = manager
    }

    /**
     * The adapter's click goes to the private onClick(SizeItem) overload, not to the View
     * listener.
     */
    private fun setRecyclerViewAdapter(list: List<SizeItem>) {
        val adapter = SizeSelectorAdapter(list)
        adapter.onClick = {
            onClick(it)
        }
        requireView().sizeList.adapter = adapter
    }

    /**
     * Caps quantity at the new size's count: quantity 5 with a size of count 3 gives 3, which
     * disables add (3 < 3 is false) and enables remove (3 > 1). The list and divider are then
     * hidden, which closes the selector.
     */
    private fun onClick(
        item: SizeItem
    ) {
        selectedProduct = item
        quantity = minOf(quantity, item.count)
        requireView().quantity_label.text = quantity.toString()
        requireView().add.isEnabled = quantity < item.count
        requireView().remove.isEnabled = quantity > 1
        requireView().sell_price.text = requireContext().formatPrice(item.sellPrice)
        requireView().collapse.text = selectedProduct.size
        requireView().sizeList.visibility = View.GONE
        requireView().divider.visibility = View.GONE
    }

    /**
     * Finds the tapped view by comparing it against the synthetic view references.
     */
    override fun onClick(view: View) {
        when (view) {
            // Flips the selector's activated state and shows or hides the size list together with
            // its divider.
            requireView().collapse -> {
                (requireView().collapse as Button).isActivated = !(requireView().collapse as Button).isActivated
                when (requireView().sizeList.visibility) {
                    View.VISIBLE -> {
                        requireView().sizeList.visibility = View.GONE
                        requireView().divider.visibility = View.GONE
                    }
                    View.GONE -> {
                        requireView().sizeList.visibility = View.VISIBLE
                        requireView().divider.visibility = View.VISIBLE
                    }
                }
            }
            (requireView().add) -> {
                // With a count of 4 and quantity 3, quantity becomes 4, and the equality check
                // below then disables add.
                if (quantity < selectedProduct.count) {
                    quantity++
                    requireView().remove.isEnabled = true
                }
                if (quantity == selectedProduct.count) {
                    requireView().add.isEnabled = false
                    requireView().remove.isEnabled = quantity > 1
                }
                requireView().quantity_label.text = quantity.toString()
            }
            requireView().add_to_cart_button -> {
                // The sale id goes as categoryId; the size's idProduct fills both groupId and
                // categoryId of the ProductT, and name is left empty.
                bridge.addToCart(
                    getArgument().saleId.toString(),
                    selectedProduct.idProduct,
                    this.quantity,
                    ProductT(
                        groupId = selectedProduct.idProduct,
                        price = selectedProduct.sellPrice!!.toFloat(),
                        name = "",
                        categoryId = selectedProduct.idProduct
                    )
                )
                // These tracking calls run after the bridge call. A null member turns into the
                // string "null" through toString.
                SolraRen.screenName("ajout au panier - selection quantité")
                AdjustCriteoEvent.addToCart(
                    MemberHelper.member?.id.toString(),
                    selectedProduct.idProduct
                )
                // Closes the sheet once the item has been handed to the host.
                dismiss()
            }
            // Works the same way as add in reverse: going from 2 to 1 disables remove and enables
            // add again.
            requireView().remove -> {
                if (quantity > 1) {
                    quantity--
                    requireView().add.isEnabled = true
                }
                if (quantity == 1) {
                    requireView().remove.isEnabled = false
                    requireView().add.isEnabled = true
                }
                requireView().quantity_label.text = quantity.toString()
            }
        }
    }

    /**
     * Gives the percentage by which price is below oldPrice, truncated toward zero; for example,
     * 50 and 40 give 20.
     */
    @Suppress("SameParameterValue")
    private fun getReduction(oldPrice: Double, price: Double): Int {
        return ((oldPrice - price) * 100 / oldPrice).toInt()
    }
}
