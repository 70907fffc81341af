/*
 * Shows a product's checkout row, with prices, eco-participation, a size selector and a quantity
 * stepper, and hands the chosen size and quantity to the host activity to add to the cart.
 * Arguments are read in onCreate, so info and, for a single-size product, selectedProduct exist
 * before onViewCreated sets visibility, fills values, strikes through the public price and wires
 * listeners, in that order. A size chosen in ExpressSizeProductFragment comes back through
 * onProductSelected, which animates the price and clamps the quantity to the new size's maximum.
 * The add, remove and add-to-cart listeners all read the shared quantity and selectedProduct.
 */
package com.garvezo.android.ui.product.details.fragment.second_bloc

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garvezo.android.R
import com.garvezo.android.ui.express_checkout.ExpressCheckoutBridge
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.details.TrackingEventProductScreen
import com.garvezo.android.ui.product.details.navigation_data.CheckoutInfoProduct
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.formatPublicPrice
import com.garvezo.android.utils.reductionPercent
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.WebviewFallback
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.product_checkout_fragment.*
import java.lang.ref.WeakReference

class ProductCheckoutFragment : Fragment() , SelectProductBridge{

    /**
     * Starts at 1, and checkVisibility disables remove at start, so the stepper never goes below
     * 1.
     */
    private var quantity: Int = 1
    /**
     * Set in getArgument when there is only one size, otherwise by the first onProductSelected;
     * check isProductSelected before reading it.
     */
    private lateinit var selectedProduct: SizeData
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The host is held weakly and set in onAttach only if it implements the interface; otherwise
     * the getters below return null.
     */
    private var bridgeRefCheckout : WeakReference<ExpressCheckoutBridge>? = null
    private var bridgeRefEvent : WeakReference<TrackingEventProductScreen>? = null
    private val bridgeCheckout : ExpressCheckoutBridge? get() = bridgeRefCheckout?.get()
    private val bridgeEvent : TrackingEventProductScreen? get() = bridgeRefEvent?.get()
    private val isProductSelected get() = this::selectedProduct.isInitialized
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is ExpressCheckoutBridge){
            bridgeRefCheckout = WeakReference(context)
        }
        if(context is TrackingEventProductScreen){
            bridgeRefEvent = WeakReference(context)
        }
    }


    private lateinit var info : CheckoutInfoProduct

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because every view step there reads info.
        getArgument()
    }

    private fun getArgument() {
        // The fragment must be built through newInstance so that this parcelable is present.
        info  = arguments?.getParcelable(PRODUCT_CHECKOUT_KEY)!!
        // With a single size, no picker is needed, so the size is selected at once and addListener
        // leaves the size label without a click listener.
        if(info.hasOnlyOneProduct){
            selectedProduct = info.sizeData.first()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        inst: Bundle?
    ): View? {
        return inflater.inflate(R.layout.product_checkout_fragment,container,false)
    }


    override fun onViewCreated(view: View, instanceState: Bundle?) {
        super.onViewCreated(view, instanceState)
        checkVisibility()
        putValue()
        designCell()
        addListener()
    }


    private fun putValue() {
   
        sell_price.text = formatString(info.sellPrice)
        public_price.text = formatStringPrice(info.publicPrice)
        // This is a string comparison, so the line is hidden only for the exact text "0".
        if(info.ecoParticipation!="0"){
            eco_part.visibility = View.VISIBLE
            eco_part.text = Html.fromHtml(String.format(getString(R.string.eco_part),info.ecoParticipation))
        }
        discount.text = formatDiscount(info.discount)
        if(info.hasOnlyOneProduct){
            size.text = selectedProduct.size
        }
        start_from_price.visibility = if(info.isSizeGroup) View.GONE else View.VISIBLE
        eco_part.setOnClickListener {
            Navigator.navigateToEcoParticipation(requireActivity())
        }

        info_button.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity())

            // Puts publicPriceYear into the suggested-price message.
            builder.setMessage(String.format(getString(R.string.suggested_price_vendor),info.publicPriceYear))

            builder.setCancelable(true)

            val dialog:AlertDialog = builder.create()

            dialog.show()
        }
    }

    private fun formatDiscount(amout: Double) = requireContext().reductionPercent(amout)
    private fun formatString(amout: Double)= requireContext().formatPrice(amout)

    private fun formatStringPrice(amout: Double)= requireContext().formatPublicPrice(amout)

    private fun checkVisibility() {
        // Remove starts disabled because quantity starts at 1.
        remove.isEnabled = false
        val shimmer = checkout_row_header_shimmer
        shimmer.visibility = View.GONE

        val price = checkout_row_header
        price.visibility = View.VISIBLE

        if(info.isSizeGroup){
            start_from_price.visibility = View.GONE
        }

        // With no size chosen, add stays disabled; with one, add is enabled only while quantity is
        // below maxQuantity, and a null maxQuantity leaves the layout's state.
        if(!isProductSelected){
            add.isEnabled = false
        } else {
            selectedProduct.maxQuantity?.let { add.isEnabled = quantity < it }
        }

        if(info.sizeGuideLink != null){
            size_helper.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the row's layout space when there is no price or
        // discount.
        public_price.visibility =if (info.publicPrice > 0) View.VISIBLE else View.INVISIBLE
        discount.visibility = if (info.discount > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun designCell() {
        public_price.paintFlags = public_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun addListener() {
        add.setOnClickListener {
            // Example with maxQuantity 3: at quantity 2 a tap gives 3, then add is disabled and
            // remove stays enabled.
            if(quantity < selectedProduct.maxQuantity!!){
                quantity+=1
                remove.isEnabled = true
            }
            if (quantity == selectedProduct.maxQuantity!!){
                it.isEnabled = false
                remove.isEnabled = quantity > 1
            }
            quantity_label.text = quantity.toString()
        }
        remove.setOnClickListener {
            // Example: at quantity 2 a tap gives 1, then remove is disabled and add is enabled
            // again.
            if(quantity > 1){
                quantity-=1
                add.isEnabled = true
            }
            if(quantity == 1){
                it.isEnabled = false
                add.isEnabled = true
            }
            quantity_label.text = quantity.toString()
        }

        if(!info.hasOnlyOneProduct) {
            size.setOnClickListener {
                displaySizePicker()
            }
        }

        // With no size chosen, the button opens the picker instead. Otherwise it records the
        // screen name and sends the sale id, product id, quantity and a ProductT built from the
        // selected size to the host.
        add_to_cart_button.setOnClickListener {
            if(!isProductSelected){
                displaySizePicker()
            } else {
                SolraRen.screenName("ajout au panier - selection quantité")
                bridgeCheckout!!.addToCart("${info.saleId}","${selectedProduct.productId}",
                    quantity ,ProductT("${selectedProduct.productId}",
                        selectedProduct.sellPrice!!.toFloat(),"","${selectedProduct.productId}"))
            }

        }

        size_helper.setOnClickListener {
            openPDF(requireActivity(),info.sizeGuideLink)
        }
    }

    // Opens the PDF through the Google Docs embedded viewer
    private fun openPDF(activity: Activity, pdfLink: String?) {
        // The link is URL-encoded so that its own query characters do not break the viewer's query
        // string.
        WebviewFallback().openUri(activity, Uri.parse("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(pdfLink)}"))
    }

    private fun displaySizePicker(){
        // Reports the size-filter click to the tracking host, then shows the picker, which calls
        // back onProductSelected through attachBridge.
        bridgeEvent!!.onSizeFilterClick()
        ExpressSizeProductFragment.newInstance(info.sizeData).apply {
            attachBridge(this@ProductCheckoutFragment)
        }.show(requireActivity().supportFragmentManager,"express_checkout")
    }

    companion object{
        const val PRODUCT_CHECKOUT_KEY = "product_checkout"
        const val DELAY_MILLIS: Long = 1000


        /**
         * Use this factory so that getArgument finds the parcelable under PRODUCT_CHECKOUT_KEY.
         */
        fun newInstance(checkoutInfo : CheckoutInfoProduct): ProductCheckoutFragment {
            return ProductCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PRODUCT_CHECKOUT_KEY,checkoutInfo)
                }
            }
        }
    }

    override fun onProductSelected(productSelected: SizeData) {
        // Animates from the price now shown to the new size's price. The start is the base
        // sellPrice if no size was chosen yet, otherwise the previous size's price, so this must
        // run before selectedProduct is replaced.
        animatorPrice(if(!isProductSelected) info.sellPrice.toFloat() else
            selectedProduct.sellPrice!!.toFloat(),
            productSelected.sellPrice!!.toFloat())
        start_from_price.visibility = View.GONE
        selectedProduct = productSelected
        size.text = selectedProduct.size
        add.isEnabled = true
        selectedProduct.maxQuantity?.let { max ->
            if (quantity > max) quantity = max
            add.isEnabled = quantity < max
            remove.isEnabled = quantity > 1
        }
        quantity_label.text = quantity.toString()

    }

    private fun animatorPrice(firstPrice: Float, lastPrice: Float) {
        // Runs for 100 ms and formats each frame's value with formatPrice, so the label counts
        // between the two prices.
        val animator = ValueAnimator.ofFloat(firstPrice, lastPrice)
        animator.addUpdateListener { valueAnimator ->
            run {
                sell_price.text = requireContext().formatPrice((valueAnimator.animatedValue as Float).toDouble())
            }
        }
        animator.duration = 100
        animator.start()
    }
}
