/*
 * Sends marketing events to Adjust from static helpers on a companion object, several of them with
 * Criteo data injected. Each helper builds an AdjustEvent from a fixed token, attaches member and
 * product or order identifiers, and hands it to trackEventCtrl. trackEventCtrl sends the event
 * only while BZCPrefsManager.rgpdMarketing is true, and appWillOpenUrlCtrl applies the same check
 * to opened URLs. Member ids come either from the caller or from MemberHelper.member.
 */
package com.garvezo.android.utils

import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.criteo.AdjustCriteo
import com.adjust.sdk.criteo.CriteoProduct
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.Product
import com.garvezo.domain.ProductType

import kotlin.text.removeSuffix

class AdjustCriteoEvent {

    /**
     * The event tokens are passed unchanged to AdjustEvent. USER_ID, TRANSACTION_ID and PRODUCT_ID
     * are parameter keys, and CURRENCY is the code attached to revenue.
     */
    companion object {
        private const val ADD_TO_CART = "k1kqzr"
        private const val SIGN_UP = "k0ttbi"
        private const val FIRST_PURCHASE_REVENUE = "grutki"
        private const val REVENUE = "3kb91z"
        private const val LOGIN = "513w77"
        private const val FIRST_PURCHASE = "ndg6ph"
        private const val PURCHASE = "hcdc1r"
        private const val PRODUCT_VIEW = "fukhm9"
        private const val CT_CONFIRMATION = "7k8dlw"
        private const val CT_PRODUCT_DETAIL = "kfqb79"
        private const val CT_PRODUCT_LISTENING = "hf7y8u"
        private const val CT_CART = "v0xdln"

        private const val USER_ID = "user_ID"
        private const val TRANSACTION_ID = "transaction_ID"
        private const val PRODUCT_ID = "product_ID"
        private const val CURRENCY = "EUR"
        private const val CID = "cid"

        @JvmStatic
        fun ctProductListeningEvent(products: List<Product>) {
            val adjustEvent = AdjustEvent(CT_PRODUCT_LISTENING)
            // Products are reduced to group ids, and the listing injected is whatever
            // CriteoUtils.getFirstProduct derives from them.
            val productsGrpId = CriteoUtils.getProductsGrpId(products)
            AdjustCriteo.injectViewListingIntoEvent(
                adjustEvent, CriteoUtils.getFirstProduct(productsGrpId)
            )
            val member = MemberHelper.member
            // With no member, member?.id is null and toString gives the text "null", which is sent
            // as the customer id.
            AdjustCriteo.injectCustomerIdIntoCriteoEvents(member?.id.toString())
            trackEventCtrl(adjustEvent)
        }

        fun addCid() {
            val member = MemberHelper.member
            // The session partner parameter goes straight to Adjust rather than through
            // trackEventCtrl, so rgpdMarketing is not checked here. Nothing is added when no
            // member is set.
            member?.let { Adjust.addSessionPartnerParameter(CID, member.id.toString()) }
        }

        fun ctCart(sales: List<CriteoProduct>) {
            val adjustEvent = AdjustEvent(CT_CART)
            AdjustCriteo.injectCartIntoEvent(adjustEvent, sales)
            AdjustCriteo.injectCustomerIdIntoCriteoEvents(getMemberID())
            trackEventCtrl(adjustEvent)
        }

        fun confirmation(sales: List<CriteoProduct>?, orderId: String, memberId: String) {
            val adjustEvent = AdjustEvent(CT_CONFIRMATION)
            // Only one trailing slash is stripped from the order id. For example, "1042/" becomes
            // "1042", and "1042//" becomes "1042/".
            AdjustCriteo.injectTransactionConfirmedIntoEvent(
                adjustEvent,
                sales,
                orderId.removeSuffix("/"),
                ""
            )
            AdjustCriteo.injectCustomerIdIntoCriteoEvents(memberId)
            trackEventCtrl(adjustEvent)
        }

        fun revenue(preTaxPrice: Double, is1stPurchase: Boolean) {
            // is1stPurchase picks the first-purchase or the regular revenue token. The amount is
            // the pre-tax price in CURRENCY.
            val revenueEvent = if (is1stPurchase) FIRST_PURCHASE_REVENUE else REVENUE
            val adjustEvent = AdjustEvent(revenueEvent)
            adjustEvent.setRevenue(preTaxPrice, CURRENCY)
            trackEventCtrl(adjustEvent)
        }

        fun purchase(
            memberId: String,
            orderId: String,
            is1stPurchase: Boolean,
            idProducts: List<String>
        ) {
            // The same first-or-regular choice applies here. The user and order ids go in both
            // callback and partner parameters.
            val purchaseEvent = if (is1stPurchase) FIRST_PURCHASE else PURCHASE
            val adjustEvent = AdjustEvent(purchaseEvent)
            adjustEvent.addCallbackParameter(USER_ID, memberId)
            adjustEvent.addPartnerParameter(USER_ID, memberId)
            adjustEvent.addCallbackParameter(TRANSACTION_ID, orderId)
            adjustEvent.addPartnerParameter(TRANSACTION_ID, orderId)
            AdjustCriteo.injectViewListingIntoEvent(
                adjustEvent,
                idProducts
            )
            trackEventCtrl(adjustEvent)
        }

        fun addToCart(memberId: String?, productId: String) {
            val adjustEvent = AdjustEvent(ADD_TO_CART)
            // memberId may be null and is passed to the parameter calls unchanged.
            adjustEvent.addCallbackParameter(USER_ID, memberId)
            adjustEvent.addPartnerParameter(USER_ID, memberId)
            adjustEvent.addCallbackParameter(PRODUCT_ID, productId)
            adjustEvent.addPartnerParameter(PRODUCT_ID, productId)
            trackEventCtrl(adjustEvent)
        }

        fun login(memberId: String) {
            val adjustEvent = AdjustEvent(LOGIN)
            adjustEvent.addCallbackParameter(USER_ID, memberId)
            adjustEvent.addPartnerParameter(USER_ID, memberId)
            trackEventCtrl(adjustEvent)
        }

        fun signup(memberId: String) {
            val adjustEvent = AdjustEvent(SIGN_UP)
            adjustEvent.addCallbackParameter(USER_ID, memberId)
            adjustEvent.addPartnerParameter(USER_ID, memberId)
            trackEventCtrl(adjustEvent)
        }

        /**
         * This overload takes the id from productType and the member id from the caller. The
         * overload below takes a product id and reads the member through getMemberID.
         */
        fun productDetail(productType: ProductType, memberId: String) {
            val adjustEvent = AdjustEvent(CT_PRODUCT_DETAIL)
            AdjustCriteo.injectViewProductIntoEvent(adjustEvent, getProductType(productType))
            AdjustCriteo.injectCustomerIdIntoCriteoEvents(memberId)
            trackEventCtrl(adjustEvent)
        }

        fun productDetail(productId: String) {
            val adjustEvent = AdjustEvent(CT_PRODUCT_DETAIL)
            AdjustCriteo.injectViewProductIntoEvent(adjustEvent, productId)
            AdjustCriteo.injectCustomerIdIntoCriteoEvents(getMemberID())
            trackEventCtrl(adjustEvent)
        }

        fun productView(productId: String) {
            val adjustEvent = AdjustEvent(PRODUCT_VIEW)
            adjustEvent.addCallbackParameter(USER_ID, getMemberID())
            adjustEvent.addPartnerParameter(USER_ID, getMemberID())
            adjustEvent.addCallbackParameter(PRODUCT_ID, productId)
            adjustEvent.addPartnerParameter(PRODUCT_ID, productId)
            trackEventCtrl(adjustEvent)
        }

        fun productView(productType: ProductType, memberId: String) {
            val adjustEvent = AdjustEvent(PRODUCT_VIEW)
            adjustEvent.addCallbackParameter(USER_ID, memberId)
            adjustEvent.addPartnerParameter(USER_ID, memberId)
            adjustEvent.addCallbackParameter(PRODUCT_ID, getProductType(productType))
            adjustEvent.addPartnerParameter(PRODUCT_ID, getProductType(productType))
            trackEventCtrl(adjustEvent)
        }

        /**
         * Returns the text "null" when no member is set, because toString on a null receiver
         * yields "null".
         */
        private fun getMemberID(): String {
            val member = MemberHelper.member
            return member?.id.toString()
        }

        /**
         * Only a Product yields an id, its groupId; any other ProductType keeps the empty default.
         */
        private fun getProductType(productType: ProductType): String {
            var id = ""
            if (productType is Product)
                id = productType.groupId
            return id
        }

        /**
         * Every event helper ends here. When rgpdMarketing is false, the event is built but never
         * sent.
         */
        private fun trackEventCtrl(adjustEvent: AdjustEvent?) {
            if (BZCPrefsManager.rgpdMarketing) {
                Adjust.trackEvent(adjustEvent)
            }
        }

        /**
         * Hands an opened URL to Adjust under the same rgpdMarketing condition.
         */
        fun appWillOpenUrlCtrl(url: Uri?) {
            if (BZCPrefsManager.rgpdMarketing) {
                Adjust.appWillOpenUrl(url)
            }
        }
    }
}
