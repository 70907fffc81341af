/*
 * Builds analytics bundles for cart changes, checkout steps and payment confirmation, plus one
 * bundle per basket product. The bodyFor* functions produce a single item bundle through
 * EventBodyCommon.commonCartBody. Callers then hand that bundle to the bundleFor* wrappers, which
 * store it under "items". Basket-based events instead derive their items through
 * basketProductList, which calls basketProductAsBundle for each product. nbStep turns a step
 * number into a title, and coreEvent receives that title as the screen name. confirmationPayment
 * extends checkout2, and TrackEventEventBody also reuses basketProductList.
 */
package com.garvezo.android.utils

import android.os.Bundle
import com.garvezo.android.services.EventConst
import com.garvezo.domain.ProductT
import com.garvezo.domain.Product_
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket.BasketSale.BasketProduct
import com.google.firebase.iid.FirebaseInstanceId

class TunnelEventBody {

    companion object {
        /**
         * Title returned by nbStep for any step that matches none of the first three constants.
         */
        private const val CHECKOUT_4TH_TITLE = "Checkout : Step 4 Confirmation Payement"


        /**
         * step is turned into a label by addToCartEventLabel, and the single product bundle is
         * wrapped in a one-element list.
         */
        fun bundleForAddToCart(screenName: String, product: Bundle, step: Int): Bundle {
            val bundle = EventBodyCommon.coreEvent(screenName)
            bundle.putString("eventAction", "add to cart")
            bundle.putString("eventCategory", "Checkout")

            bundle.putString("eventLabel", TunnelEventBody.addToCartEventLabel(step))
            bundle.putParcelableArrayList("items", arrayListOf(product))
            return bundle
        }

        /**
         * Here the label is the raw step number, e.g. step 3 gives "3", rather than the page text
         * that bundleForAddToCart uses.
         */
        fun bundleForAddQuantityToCart(screenName: String, product: Bundle, step: Int): Bundle {
            val bundle = EventBodyCommon.coreEvent(screenName)
            bundle.putString("screenName", screenName)
            bundle.putString("eventAction", "cart")
            bundle.putString("eventCategory", "Add to cart")
            bundle.putString("eventLabel", step.toString())
            bundle.putString("pageType", "checkout")
            bundle.putString("pageTypeB", "Checkout Step 1_Basket")
            bundle.putString("userId", EventBodyCommon.userID)
            bundle.putString("app_instance_id", FirebaseInstanceId.getInstance().id)
            bundle.putParcelableArrayList("items", arrayListOf(product))
            return bundle
        }

        /**
         * groupId is read with a safe call, but price uses product!!, so a null product throws
         * NullPointerException; callers must pass a product.
         */
        fun bodyForAddToCart(product: ProductT?, sizeItem: String, quantity: Int): Bundle? {
            return EventBodyCommon.commonCartBody(
                product?.groupId,
                sizeItem,
                product!!.price,
                quantity.toLong(),
                product.name,
                product.categoryId
            )
        }

        //**************************************************************************//
        //****************************Remove from cart******************************//
        //**************************************************************************//


        fun bundleForRemoveFromCart(products: List<Bundle>, isSessionExpired: Boolean): Bundle {
            // The screen name is always the step 1 title, and isSessionExpired chooses between the
            // expiry and manual removal actions.
            val bundle = EventBodyCommon.coreEvent(nbStep(EventConst.CHECKOUT_1ST_STEP))
            bundle.putString("eventAction", if (isSessionExpired) "remove_from_cart_expire" else "remove_from_cart_manual")
            bundle.putString("eventCategory", "Checkout")

            bundle.putString("eventLabel", "checkout page")
            bundle.putParcelableArrayList("items", ArrayList(products))
            return bundle
        }

        /**
         * Remove From cart
         * @param[product] Product data
         * @return Bundle
         */
        fun bodyForRemoveProductFromCart(product: BasketProduct): Bundle? {
            // product, publicPrice, productCount and title must all be non-null or !! throws. The
            // category is sent as an empty string, and publicPrice is narrowed to Float for
            // commonCartBody.
            return EventBodyCommon.commonCartBody(
                product.productId.toString(),
                product.size.toString(),
                product.product!!.publicPrice!!.toFloat(),
                product.productCount!!.toLong(),
                product.product!!.title!!,
                ""
            )
        }

        /**
         * Remove From cart (old funnel)
         * @param[product] Product data
         * @param[quantity] quantity removed
         * @return Bundle
         */
        fun bodyForRemoveFromCart(product: Product_, quantity: Int): Bundle {
            // Builds the old-funnel item from Product_ fields: the group id as text, the size
            // string, the unit price and the removed quantity.
            return EventBodyCommon.commonCartBody(
                product.productGroup.id.toString(),
                product.productSize.size,
                product.price,
                quantity.toLong(),
                product.productGroup.name,
                ""
            )
        }

        //**************************************************************************//
        //*********************************Payment**********************************//
        //**************************************************************************//
        /**
         * @param[orderId] input string
         * @param[basketResponse] input basket
         * @return Bundle
         */
        fun confirmationPayment(
            orderId: String,
            basketResponse: Basket
        ): Bundle {
            // checkout2 with step 4 supplies the screen title, cartValue, counts and items; the
            // transaction fields are added on top.
            return checkout2(4, basketResponse).apply {
                putString("transaction_id", orderId)
                putString("affiliation", "Online Store")
                putDouble("value", EventBodyCommon.value(basketResponse))
                putDouble("tax", EventBodyCommon.formatNumber(basketResponse.totalVAT))
                // Shipping is derived as total with shipping minus total, e.g. 54.90 − 49.90 =
                // 5.00 before formatNumber. A missing value counts as 0.0.
                putDouble("shipping", EventBodyCommon.formatNumber((basketResponse.totalPricePlusShipping ?: 0.0) - (basketResponse.totalPrice ?: 0.0)))
                putString("currency", "EUR")
            }
        }

        /**
         * @param[checkoutStep] Step order Number
         * @return Bundle
         */
        fun checkout(checkoutStep: Long): Bundle {
            // No basket data is added; the label is the step as text, e.g. 2 gives "2".
            return EventBodyCommon.coreEvent(TunnelEventBody.nbStep(checkoutStep)).apply {
                putString("eventAction", "Buy")
                putString("eventCategory", "Checkout")
                putString("eventLabel", "$checkoutStep")
                putLong("checkout_step", checkoutStep)
            }
        }

        /**
         * @param[checkoutStep] Step order Number
         * @param[basketResponse] Basket data
         * @return Bundle
         */
        fun checkout2(
            checkoutStep: Long,
            basketResponse: Basket
        ): Bundle {
            return EventBodyCommon.coreEvent(TunnelEventBody.nbStep(checkoutStep)).apply {
                putDouble("cartValue", EventBodyCommon.formatNumber(basketResponse.totalPrice))
                putString("eventAction", "Buy")
                putString("eventCategory", "Checkout")
                putString("eventLabel", "$checkoutStep")
                // Unlike funnelDisplay, a missing count is written as 0 rather than left out.
                putInt("nbSales", basketResponse.countSales ?: 0)
                putInt("nbProducts", basketResponse.productCount ?: 0)
                putInt("nbBrands", basketResponse.countBrands ?: 0)
                putLong("checkout_step", checkoutStep)
                putParcelableArrayList(
                    "items", ArrayList(
                        TunnelEventBody.basketProductList(
                            basketResponse
                        )
                    )
                )
            }
        }

        /**
         * list product datalayer
         * @param[basket] Basket data
         * @return List<Bundle>
         */
        fun basketProductList(
            basket: Basket
        ): List<Bundle> {
            // Flattens the sales in order, keeping each sale's product order. For example, sales
            // holding 2 and 1 products give 3 bundles. basketSales, every sale and every
            // basketProducts list must be non-null.
            return basket.basketSales!!.flatMap { sale ->
                sale!!.basketProducts!!.map { product ->
                    TunnelEventBody.run { basketProductAsBundle(product) }
                }
            }
        }

        /**
         * Single Product to Datalayer
         * @param[basket] Basket product data
         * @return Bundle
         */
        private fun basketProductAsBundle(basket: BasketProduct?): Bundle {
            // Writes the item keys in two passes. When basketProductId is set, the first pass also
            // needs product and productCount non-null. The second pass writes the same keys
            // null-tolerantly and overwrites the first. An item without an id therefore still gets
            // item_name, price and item_variant, possibly null.
            return Bundle().apply {
                if (basket?.basketProductId != null) {
                    putInt("item_id", basket.basketProductId!!)
                    putString("item_name", basket.product!!.title)
                    putInt("quantity", basket.productCount!!)
                    putDouble("price", EventBodyCommon.formatNumber(basket.product!!.sellPrice))
                    putString("item_variant", basket.size)
                    // dimension20 repeats the basket product id stored in item_id.
                    putInt("dimension20", basket.basketProductId!!)
                }
                // new keys to be aligned with firebase
                basket?.basketProductId?.let {
                    putInt("item_id", it)
                }
                putString("item_name", basket?.product?.title)
                basket?.productCount?.let {
                    putInt("quantity", it)
                }
                putDouble("price", EventBodyCommon.formatNumber(basket?.product?.sellPrice))
                putString("item_variant", basket?.size)
                basket?.basketProductId?.let {
                    putInt("dimension20", it)
                }
            }
        }


        /**
         * Event label for the page the product was added to the cart from
         * @param[step] Origin page number
         * @return Event label
         */
        private fun addToCartEventLabel(step: Int): String {
            // 1 gives "list page" and 2 gives "Funnel page"; any other value, including 0 or
            // negative numbers, gives "product page".
            return if (step == 1) {
                "list page"
            } else if (step == 2) {
                "Funnel page"
            } else {
                "product page"
            }

        }

        /**
         * GET NB Step
         * @param[nbStep] Step Number
         * @return Step String
         */
        private fun nbStep(nbStep: Long): String {
            // Each step constant maps to its title, and any other number falls through to the step
            // 4 title.
            return when (nbStep) {
                EventConst.CHECKOUT_1ST_STEP -> CHECKOUT_1ST_TITLE
                EventConst.CHECKOUT_2ND_STEP -> CHECKOUT_2ND_TITLE
                EventConst.CHECKOUT_3RD_STEP -> CHECKOUT_3RD_TITLE
                else -> CHECKOUT_4TH_TITLE
            }
        }

        /**
         * Titles returned by nbStep for the first three step constants.
         */
        private const val CHECKOUT_1ST_TITLE = "Checkout : Step 1 Basket"
        private const val CHECKOUT_2ND_TITLE = "Checkout : Step 2 Address Details"
        private const val CHECKOUT_3RD_TITLE = "Checkout : Step 3 Delivery Choice"

    }


}
