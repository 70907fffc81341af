/*
 * Shows one basket product row with its title, size, quantity, prices, an optional eco-part notice
 * and its first image, and lets the user swipe it open to reveal a delete button. Swipe state
 * lives in a shared ViewBinder keyed by the product id as a string, and SwipeLayout callbacks keep
 * the delete icon and dimming overlay alphas in step with the slide. Quantity and delete actions
 * change the model and then send LocalBroadcastManager intents carrying the basket product, so the
 * list itself is updated elsewhere. bind must run before any click or swipe callback, since they
 * all read the lateinit model.
 */
package com.garvezo.android.ui.funnel.viewholder

import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.apachat.swipereveallayout.core.SwipeLayout
import com.apachat.swipereveallayout.core.ViewBinder
import com.apachat.swipereveallayout.core.interfaces.Swipe
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.funnel.viewholder.model.BasketProductItemModel
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.list.fragments.ProductEssentialInfo
import com.garvezo.android.ui.product.list.fragments.goToDetails
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.ImageUtils
import com.garvezo.android.utils.NewTunnelEventBody

class BasketProductViewHolder(val view: View): RecyclerView.ViewHolder(view), View.OnClickListener, Swipe {

    companion object {
        const val UPDATE_PRODUCT_PRICE_PAYLOAD = "updateProductPricePayload"
        const val UPDATE_PRODUCT_PRICE_PAYLOAD_ACTION = "updateProductPricePayloadAction"
        const val UPDATE_PRODUCT_QUANTITY_PAYLOAD = "updateProductQuantityPayload"
    }

    /**
     * Overlay alpha when fully open; onSlide clamps to it, so an offset of 0.9 gives 0.7.
     */
    private val maxOpeningOverlay = 0.7f

    private val swipeRevealLayout: SwipeLayout = view.findViewById(R.id.swipeRevealLayout)
    private val productInfoContainer: CardView = view.findViewById(R.id.productInfoContainer)
    private val productOverlay: View = view.findViewById(R.id.productOverlay)

    private val productImageView: ImageView = view.findViewById(R.id.productImageView)
    private val basketBrandName: TextView = view.findViewById(R.id.productName)
    private val productSize: TextView = view.findViewById(R.id.productSize)
    private val totalPrice: TextView = view.findViewById(R.id.totalPrice)
    private val publicPrice: TextView = view.findViewById(R.id.publicPrice)
    private val minusQuantity: AppCompatImageButton = view.findViewById(R.id.minusQuantity)
    private val quantityLabel: TextView = view.findViewById(R.id.quantityLabel)
    private val addQuantity: AppCompatImageButton = view.findViewById(R.id.addQuantity)
    private val deleteButton: ImageButton =  view.findViewById(R.id.deleteButton)
    private val deleteProductButton: CardView = view.findViewById(R.id.deleteProductButton)
    private val quantityMax: TextView = view.findViewById(R.id.quantityMax)

    /**
     * Set in bind; a click before bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var basketProductModel: BasketProductItemModel

    private var viewBinderHelper: ViewBinder? = null

    init {
        productInfoContainer.setOnClickListener(this)
        minusQuantity.setOnClickListener(this)
        addQuantity.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
        deleteProductButton.setOnClickListener(this)

        swipeRevealLayout.setSwipeListener(this)

        // OR-ing the flag keeps the existing paint flags while striking through the public price.
        publicPrice.setPaintFlags(publicPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    override fun onClick(view: View) {
        when(view) {

            deleteProductButton -> deleteBasketProduct()

            // Opens the swipe layout under the same product-id key used in bind, revealing
            // deleteProductButton.
            deleteButton -> viewBinderHelper?.openLayout("${basketProductModel.basketProduct.productId}")

            addQuantity -> addQuantity()

            minusQuantity -> minusQuantity()

            productInfoContainer -> {
                // With no groupId the tap does nothing; the name passed on is the title currently
                // shown.
                basketProductModel.basketProduct.groupId?.let { groupId ->
                    val productEssentialInfo = ProductEssentialInfo(basketProductModel.saleId, groupId =  groupId.toString(), name = basketBrandName.text.toString())
                    itemView.context.goToDetails(productEssentialInfo)
                }
            }
        }
    }

    /**
     * Resetting the overlay to non-clickable lets taps reach the product card again.
     */
    override fun onClosed(view: SwipeLayout?) {
        deleteButton.alpha=  1f
        productOverlay.alpha = 0f
        productOverlay.setOnClickListener(null)
        productOverlay.isClickable = false
    }

    /**
     * While open, tapping the dimmed overlay closes this row through the helper using the same
     * key.
     */
    override fun onOpened(view: SwipeLayout?) {
        deleteButton.alpha = 0f
        productOverlay.alpha = maxOpeningOverlay
        productOverlay.isClickable = true
        productOverlay.setOnClickListener {
            viewBinderHelper?.closeLayout("${basketProductModel.basketProduct.productId}")
        }
    }

    /**
     * At offset 0.4 the delete icon is at 0.6 and the overlay at 0.4; at 0.9 the icon is at 0.1
     * and the overlay stays capped at 0.7.
     */
    override fun onSlide(view: SwipeLayout?, slideOffset: Float) {
        deleteButton.alpha = 1 - slideOffset
        productOverlay.alpha = if (slideOffset < maxOpeningOverlay) slideOffset else maxOpeningOverlay
    }

    fun bind(basketProduct: BasketProductItemModel, viewBinderHelper: ViewBinder) {
        this.basketProductModel = basketProduct
        this.viewBinderHelper = viewBinderHelper

        // Registers the layout with the helper under the product id; the alphas are then set from
        // isOpened so a reused holder matches its row's swipe state.
        viewBinderHelper.bind(swipeRevealLayout, "${basketProduct.basketProduct.productId}")

        deleteButton.alpha = if (swipeRevealLayout.isOpened) 0f else 1f
        productOverlay.alpha = if (swipeRevealLayout.isOpened) maxOpeningOverlay else 0f

        basketBrandName.text = basketProduct.basketProduct.product?.title
        productSize.text = itemView.context.getString(R.string.cart_size_lbl, basketProduct.basketProduct.size)

        // Re-enabled because minusQuantity disables it when the quantity drops below 1, and
        // holders are reused across rows.
        minusQuantity.isEnabled = true
        updateQuantity(basketProduct.basketProduct.productCount)
        updatePrice(basketProduct.basketProduct.totalPrice)
        updatePublicPrice(basketProduct.basketProduct.product?.publicPrice)

        // Hidden first so a reused holder doesn't keep a stale notice; it is shown only when
        // ecoPartPrice is non-null and not the string "0".
        itemView.findViewById<TextView>(R.id.ecoPartPrice).visibility = View.GONE
        if (basketProduct.basketProduct.product?.ecoPartPrice != null){
            if (basketProduct.basketProduct.product?.ecoPartPrice != "0") {
                upDateEcoPartPrice(basketProduct.basketProduct.product?.ecoPartPrice)
            }
        }

        // Only the first image's list-page URL is loaded; an empty list, a null entry or a null
        // URL skips loading.
        basketProduct.basketProduct.product?.imagesDatas?.let { imageList ->
            if (imageList.isNotEmpty()) {
                imageList[0]?.let { imageDataModel ->
                    imageDataModel.urlListPage?.let { imageUrl ->
                        ImageUtils(itemView.context).loadWithDefaultPlaceHolder(productImageView, imageUrl)
                    }
                }
            }
        }
    }

    fun updatePrice(price: Double?) {
        totalPrice.text = itemView.context.formatPrice(price)
    }

    /**
     * A null quantity changes nothing. Otherwise it is stored in the model and, when quantityMax
     * is known, quantity 3 with max 3 disables add, shows the max label and selects the selector,
     * while quantity 2 re-enables add and hides the label.
     */
    fun updateQuantity(newQuantity: Int?) {
        newQuantity?.let { quantity ->
            basketProductModel.quantity = quantity

            quantityLabel.text = quantity.toString()

            basketProductModel.basketProduct.quantityMax?.let { quantityMax ->

                addQuantity.isEnabled = quantity < quantityMax

                this.quantityMax.visibility = if(quantity == quantityMax) View.VISIBLE else View.INVISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.quantitySelector).isSelected = quantity == quantityMax
            }
        }
    }

    private fun updatePublicPrice(price: Double?) {
        publicPrice.text = itemView.context.formatPrice(price)
    }

    /**
     * The eco_part_basket template is filled with the price and parsed as HTML, and tapping the
     * text opens the eco-participation screen.
     */
    private fun upDateEcoPartPrice(ecoPartPrice: String?) {
        itemView.findViewById<TextView>(R.id.ecoPartPrice).visibility = View.VISIBLE
         itemView.findViewById<TextView>(R.id.ecoPartPrice).text = Html.fromHtml(String.format(
             itemView.context.getString(R.string.eco_part_basket),
             ecoPartPrice
         ))
        itemView.findViewById<TextView>(R.id.ecoPartPrice).setOnClickListener {
            Navigator.navigateToEcoParticipation(itemView.context)
        }
    }

    private fun getQuantity(): Int = basketProductModel.quantity

    /**
     * Nothing happens when quantityMax is null. The label is not refreshed here; updateQuantity
     * does that. The analytics body dereferences product with !!, so a null product throws after
     * the quantity broadcast has already gone out.
     */
    private fun addQuantity() {
        basketProductModel.basketProduct.quantityMax?.let { _ ->
            basketProductModel.quantity = getQuantity() + 1
            sendSetProductQuantityAction()
            val nameOfScreen = "screenName"
            val body = NewTunnelEventBody.bodyForAddQuantityToCart(
                basketProductModel.basketProduct.product!!,
                sizeItem = "",
                quantity = basketProductModel.quantity
            )
            AnalyticsSender.getInstance(itemView.context).logAddQuantityToCartEvent(
                nameOfScreen,
                body,
                1
            )
        }
    }

    /**
     * Going from 1 to 0 disables the minus button and broadcasts a delete instead of a quantity
     * update; otherwise the new quantity is broadcast.
     */
    private fun minusQuantity() {
        val newQuantity = getQuantity() - 1
        basketProductModel.quantity = newQuantity

        if (newQuantity < 1) {
            minusQuantity.isEnabled = false
            deleteBasketProduct()
        }
        else {
            sendSetProductQuantityAction()
        }
    }

    /**
     * Broadcasts deleteBasketProductAction with the basket product as its only extra.
     */
    private fun deleteBasketProduct() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(itemView.context)
        val intent = Intent("deleteBasketProductAction")

        intent.putExtra("basketProductExtra", basketProductModel.basketProduct)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Carries the product, the quantity already written to the model and the adapter position,
     * which RecyclerView reports as NO_POSITION (-1) if the holder is no longer bound to a
     * position.
     */
    private fun sendSetProductQuantityAction() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(itemView.context)
        val intent = Intent("updateProductQuantityBasketAction")

        intent.putExtra("basketProductExtra", basketProductModel.basketProduct)
        intent.putExtra("updateQuantityBasketProductIdExtra", getQuantity())
        intent.putExtra("basketSetProductQuantityPositionExtra", adapterPosition)

        localBroadcastManager.sendBroadcast(intent)
    }
}
