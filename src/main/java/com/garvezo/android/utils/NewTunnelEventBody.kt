/*
 * Builds analytics payloads for adding products to the cart. bundleForAddToCart extends the shared
 * core event Bundle with fixed cart and checkout labels, the user and app instance IDs, and the
 * product. bodyForAddQuantityToCart maps a basket product onto the common cart body from
 * EventBodyCommon.
 */
package com.garvezo.android.utils

import android.os.Bundle
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.google.firebase.iid.FirebaseInstanceId

/**
 * Event body send of the whole tunnel new v1
 *
 */
class NewTunnelEventBody {

    companion object {

        private const val EVENT_ACTION_CART = "Cart"
        private const val EVENT_CATEGORY_CART = "Add to cart"
        private const val PAGE_TYPE_CHECKOUT = "checkout"
        private const val PAGE_TYPE_B_CHECKOUT = "Checkout Step 1_Basket"

        fun bundleForAddToCart(screenName: String, product: Bundle, step: Int): Bundle {
            val bundle = EventBodyCommon.coreEvent(screenName)

            with(bundle) {
                putString("screenName", screenName)
                putString("eventAction", EVENT_ACTION_CART)
                putString("eventCategory", EVENT_CATEGORY_CART)
                // The step is stored as text, so step 2 is sent as the label "2".
                putString("eventLabel", step.toString())
                putString("pageType", PAGE_TYPE_CHECKOUT)
                putString("pageTypeB", PAGE_TYPE_B_CHECKOUT)
                putString("userId", EventBodyCommon.userID)
                putString("app_instance_id", FirebaseInstanceId.getInstance().id)
                // The single product Bundle is wrapped in a one-element list under the items key.
                putParcelableArrayList("items", arrayListOf(product))
            }

            return bundle
        }

        /**
         * Both product and its publicPrice must be non-null, because the !! on publicPrice throws
         * otherwise; quantity is widened to Long.
         */
        fun bodyForAddQuantityToCart(product: BasketResponseFragment.Data.Basket.BasketSale.BasketProduct.Product?,
                                     sizeItem: String,
                                     quantity: Int) = EventBodyCommon.commonCartBody(id = product?.id, variant = sizeItem, price = product?.publicPrice!!.toFloat(),
                quantity = quantity.toLong(), name = product.title.toString(), promoId = "")
    }
}
