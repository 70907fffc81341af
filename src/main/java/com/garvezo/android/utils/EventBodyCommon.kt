/*
 * Holds the shared pieces of analytics bundles: breadcrumb parsing into screen and page names, the
 * core bundle that breadcrumb-based events start from, the cart item bundle and two-decimal price
 * rounding. Breadcrumbs are split on ":" at each call, and a string without colons is treated as a
 * single page and returned unchanged. userID is re-read from MemberHelper on every access and
 * falls back to the Firebase instance id when no member is loaded.
 */
package com.garvezo.android.utils

import android.os.Bundle

import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.google.firebase.iid.FirebaseInstanceId

class EventBodyCommon {
    companion object {
        private fun getPagesSize(breadcrumb: String): Int {
            return splitedBC(breadcrumb).size
        }

        private fun splitedBC(breadcrumb: String): List<String> {
            return breadcrumb.split(":")
        }

        /**
         * Uses the second-to-last segment, untrimmed, as the page type: "Home:Shoes:Sneakers"
         * gives "Shoes", and "Home:Shoes" gives "Home".
         */
        private fun extractPageType(breadcrumb: String): String {
            val pagesSize: Int = getPagesSize(breadcrumb)
            if (pagesSize == 1) {
                return breadcrumb
            }

            return splitedBC(breadcrumb)[
                if (pagesSize == 2) {
                    0
                } else {
                    pagesSize - 2
                }
            ]
        }

        val userID: String
            get() = if (MemberHelper.member == null) {
                FirebaseInstanceId.getInstance().id
            } else {
                MemberHelper.member!!.id.toString()
            }

        /**
         * Joins the last two trimmed segments, so "Home : Shoes : Sneakers" gives "Shoes :
         * Sneakers". A single segment is returned untrimmed.
         */
        fun extractScreenName(breadcrumb: String): String {
            val pagesSize: Int = getPagesSize(breadcrumb)
            if (pagesSize == 1) {
                return breadcrumb
            }
            val arr: List<String> = splitedBC(breadcrumb)
                .map {
                    it.trim()
                }

            return arr[pagesSize - 2] + " : " + arr[pagesSize - 1]
        }

        fun coreEvent(breadcrumb: String) : Bundle {
            return Bundle().apply {
                putString("screenName", extractScreenName(breadcrumb))
                putString("pageType", extractPageType(breadcrumb))
                // The full breadcrumb is kept as pageTypeB only when it has three or more segments
                // or starts with "Checkout". "Home:Shoes" alone gets no pageTypeB.
                if (getPagesSize(breadcrumb) > 2 || breadcrumb.startsWith("Checkout")) {
                    putString("pageTypeB", breadcrumb)
                }
                putString("app_instance_id", FirebaseInstanceId.getInstance().id)
                putString("userId", userID)
            }
        }

        fun commonCartBody(
            id: String?,
            variant: String,
            price: Float?,
            quantity: Long,
            name: String,
            promoId: String
        ): Bundle {
            return Bundle().apply {
                putString(
                    "item_id",
                    id
                )
                putString("item_variant", variant)
                // The price is rounded to two decimals through formatNumber, and a null price
                // becomes 0.0.
                putDouble("price", formatNumber(price))
                putLong("quantity", quantity)
                putString("item_name", name)
                putString("dimension20", promoId) // Promo code
            }
        }

        fun value(basketResponse: BasketResponseFragment.Data.Basket): Double {
            return formatNumber(basketResponse.totalPrice ?: 0.0)
        }

        /**
         * Rounds by formatting with the default locale and parsing the text back. The comma
         * replacement turns "3,14" from comma-decimal locales into "3.14", so 3.14159 gives 3.14
         * in either case. If parsing fails, the unrounded value is returned.
         */
        fun formatNumber(price: Number?): Double {
            if (price == null) {
                return 0.0
            }

            try {
                return String.format("%.2f", price).replace(",", ".").toDouble()
            } catch (e: NumberFormatException) {

                return price.toDouble()
            }
        }

    }

}
