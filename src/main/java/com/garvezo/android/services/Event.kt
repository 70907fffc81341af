/*
 * Turns app actions into analytics events: each public method picks an event name, either a
 * FirebaseAnalytics standard name or an EventConst string, and a Bundle from the EventBody,
 * TunnelEventBody, NewTunnelEventBody or TrackEventEventBody builders, then hands both to
 * logEvents. logEvents sends to Firebase only when RgpdBaseActivity.isPerfSdkEnabled() is true,
 * the bundle is non-null and an analytics instance was given, but writes a debug dump to logcat on
 * every call. The only state carried between calls is salesSet, which impressionEvent fills so
 * that an item id is reported at most once per Event instance.
 */
package com.garvezo.android.services

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.ui.rgpd.RgpdBaseActivity
import com.garvezo.android.utils.EventBody
import com.garvezo.android.utils.NewTunnelEventBody
import com.garvezo.android.utils.Screen
import com.garvezo.android.utils.TrackEventEventBody
import com.garvezo.android.utils.TunnelEventBody
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

/**
 * When firebaseAnalytics is null, every method still builds its bundle and writes it to logcat,
 * but nothing reaches Firebase.
 */
class Event(private val firebaseAnalytics: FirebaseAnalytics?) {

    /**
     * Item ids already sent in a view_item_list event; only impressionEvent reads or adds to it,
     * and nothing in this class removes entries, so the dedupe spans the whole life of the
     * instance.
     */
    private val salesSet = HashSet<String>()
    private var lastBundle: Int = 0

    fun checkoutWithBasketEvent(stepEvent: Long, basketResponse: BasketResponseFragment.Data.Basket){
        // Step 1 maps to BEGIN_CHECKOUT and any other step to CHECKOUT_PROGRESS; for example
        // stepEvent 3 sends CHECKOUT_PROGRESS with the basket-aware body from checkout2.
        logEvents(if (stepEvent == EventConst.CHECKOUT_1ST_STEP) FirebaseAnalytics.Event.BEGIN_CHECKOUT else FirebaseAnalytics.Event.CHECKOUT_PROGRESS,TunnelEventBody.checkout2(stepEvent, basketResponse))
    }

    /**
     * The step body without a basket: no cart value, counts or items.
     */
    fun checkoutEvent(stepEvent: Long){
        logEvents(if (stepEvent == EventConst.CHECKOUT_1ST_STEP) FirebaseAnalytics.Event.BEGIN_CHECKOUT else FirebaseAnalytics.Event.CHECKOUT_PROGRESS,TunnelEventBody.checkout(stepEvent))
    }

    //Events
    fun startAppMode(intent: Intent?) {
        // A null UTM bundle means no app-start event is logged at all, not even to logcat.
        createUtm(intent)?.let {
            logEvents(EventConst.APPSTART_EVENT_NAME,EventBody.appStart(it))
        }
    }

    fun screenName(screenName: String) {
        // The screen bundle carries the current MemberHelper.member data; a null result skips the
        // event.
        screenEventBundle(screenName)?.let {
            logEvents(EventConst.SCREEN_EVENT_NAME,it)
        }
    }

    //Account creation event
    fun accountCreationEvent(screenName: String){
        logEvents(EventConst.SIGNUP_EVENT,EventBody.signupEvent(screenName))
    }

    //First successful login event
    fun firstSuccessfulLoginEvent(screenName: String){
        logEvents(EventConst.TRACK_EVENT,EventBody.signinFirst(screenName))
    }

    /**
     * Worked example: with salesSet {A} and ids [A, B, B, C], only B and C are sent, salesSet
     * becomes {A, B, C}, and a later call with [B] sends nothing and logs no event.
     */
    fun impressionEvent(event: Pair<String, List<Bundle>>, screen: Screen = Screen.SALES) {

        // The filter checks this snapshot and the ids already kept by this call, so an id repeated
        // within one call is sent once.
        val saleList = ArrayList(salesSet)
        // Only items not already reported are sent
        val productListToSend = ArrayList<Bundle>().apply {
            for(b in event.second){
                if(!saleList.contains(b.getString(EventConst.ITEM_ID)) &&
                    none { it.getString(EventConst.ITEM_ID) == b.getString(EventConst.ITEM_ID) }){
                    add(b)
                }
            }
        }
        salesSet.addAll(productListToSend.map {
            // Every kept bundle must hold a non-null ITEM_ID string, or this throws a
            // NullPointerException after the filter has already accepted it.
            it.getString(EventConst.ITEM_ID)!!
        })

        if(productListToSend.isNotEmpty()){
            // event.first is the list name passed to the body builder along with the screen, which
            // defaults to Screen.SALES.
            logEvents(FirebaseAnalytics.Event.VIEW_ITEM_LIST,EventBody.viewList(ArrayList(productListToSend),event.first,screen))
        }
    }

    fun onClickEvent(clickEvent: Bundle?) {
        // The caller builds the whole bundle; a null clickEvent reaches only the logcat dump.
        logEvents(FirebaseAnalytics.Event.SELECT_CONTENT, clickEvent)
    }

    //Events product
    fun productDetailEvent(screenName: String, product : Bundle){
        logEvents(FirebaseAnalytics.Event.VIEW_ITEM, EventBody.productDetail(screenName,product))
    }

    fun addToCartEvent(screenName: String, product: Bundle, step: Int) {
        logEvents(FirebaseAnalytics.Event.ADD_TO_CART, TunnelEventBody.bundleForAddToCart(screenName ,product, step))
    }

    fun removeFromCartEvent(product: List<Bundle>, isSessionExpired: Boolean = false) {
        logEvents(FirebaseAnalytics.Event.REMOVE_FROM_CART, TunnelEventBody.bundleForRemoveFromCart(product,isSessionExpired))
    }

    fun eCommercePurchase(orderId: String, basketResponse: BasketResponseFragment.Data.Basket) {
        // One purchase produces two Firebase events sharing the same bundle, one under
        // ECOMMERCE_PURCHASE and one under PURCHASE.
        val bundle = TunnelEventBody.confirmationPayment(orderId, basketResponse)
        logEvents(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
        logEvents(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    fun changeListDisplayEvent( breadCrumb: String, gridType: String) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.changeListDisplay(breadCrumb, gridType))
    }

    fun filterEvent( breadCrumb: String) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.filterDisplay(breadCrumb))
    }

    fun menuDisplayEvent(breadCrumb: String) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.menuDisplay(breadCrumb))
    }

    fun changeFilterProductEvent(breadCrumb: String) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.changeFilterProduct(breadCrumb))

    }

    fun zoomPhotoProductEvent(breadCrumb: String, productName: String) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.zoomOnPhoto(breadCrumb, productName))
    }

    fun addQuantityToCartEvent(screenName: String, product: Bundle, step: Int) {
        // Same event name as addToCartEvent, but the body comes from NewTunnelEventBody instead of
        // TunnelEventBody.
        logEvents(FirebaseAnalytics.Event.ADD_TO_CART, NewTunnelEventBody.bundleForAddToCart(screenName ,product, step))
    }

    fun photoSwipeProductEvent(breadCrumb: String, productName: String) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.photoSwipeProduct(breadCrumb, productName))
    }

    fun plpPhotoSwipeProductEvent(breadCrumb: String, productName: String?) {
        logEvents(EventConst.TRACK_EVENT,TrackEventEventBody.photoSwipeOnPlpProduct(breadCrumb, productName))
    }

    fun displayRateDialogEvent(breadCrumb: String) {
        logEvents(EventConst.TRACK_EVENT, TrackEventEventBody.genericPopin(breadCrumb))
    }

    fun popinClickRateEvent(breadCrumb: String, response: String) {
        logEvents(EventConst.TRACK_EVENT, TrackEventEventBody.popinClick(breadCrumb, response))
    }

    fun popinIdilizDisplayEvent(breadCrumb: String) {
        logEvents(EventConst.TRACK_EVENT, TrackEventEventBody.idilizPopinDisplay(breadCrumb))
    }

    fun popinClickIdilizEvent(breadCrumb: String, response: String) {
        // The response is lowercased with the device's default locale, so the sent value can vary
        // with locale rules.
        logEvents(EventConst.TRACK_EVENT, TrackEventEventBody.idilizPopinClick(breadCrumb, response.lowercase(Locale.getDefault())))
    }

    fun comingSalesNotificationEvent(breadCrumb: String, response: Boolean, promoName: String ) {
        logEvents(EventConst.TRACK_EVENT, TrackEventEventBody.comingSoonClick(breadCrumb, response, promoName))
    }

    fun enableNotifEvent(events: List<Bundle>) {
        // Each bundle becomes its own trackEvent; an empty list logs nothing.
        events.forEach {
            logEvents(EventConst.TRACK_EVENT, it)
        }
    }

    fun sponsorEvent(breadCrumb: String, nbEmail: String) {
        logEvents(EventConst.TRACK_EVENT, TrackEventEventBody.sponsorChoices(breadCrumb, nbEmail))

    }

    private fun screenEventBundle(breadCrumb: String): Bundle? {
        return EventBody.screenEvent(breadCrumb, MemberHelper.member)
    }

    fun basketScreenEvent(basket: BasketResponseFragment.Data.Basket, funnelScreenName: String) {
        // Uses EventConst.CHECKOUT_PROGRESS, an uppercase custom string distinct from
        // FirebaseAnalytics.Event.CHECKOUT_PROGRESS used by the checkout methods, so these appear
        // as separate event names in Firebase.
        logEvents(EventConst.CHECKOUT_PROGRESS, TrackEventEventBody.funnelDisplay(basket, funnelScreenName))
    }

    fun deliveryChoiceScreenEvent(basket: BasketResponseFragment.Data.Basket, deliveryScreenName: String) {
        logEvents(EventConst.CHECKOUT_PROGRESS, TrackEventEventBody.deliveryChoice(basket, deliveryScreenName))
    }



    //---------------- FIREBASE ANALYTICS ---------------------//

    private fun logEvents(eventTitle: String, eventBundle: Bundle?) {
        // Consent gate: when isPerfSdkEnabled() is false, events are still built and dumped to
        // logcat but never sent.
        if (RgpdBaseActivity.isPerfSdkEnabled() && eventBundle != null) {
            firebaseAnalytics?.logEvent(eventTitle, eventBundle)
        }
        val bundleContent = StringBuilder(" \n")
        // Starts with " \n", so it is never empty and the check below always appends a
        // "promotions" section for any non-null bundle.
        val promoBundleString = StringBuilder(" \n")
        bundleContent.append("==> Start logging event : '$eventTitle'\n")

        if (eventBundle != null) {
            for (key in eventBundle.keySet()) {
                when (key) {

                    EventConst.EVENT_PROMOTIONS -> {
                        // The promotions key is expected to hold a List of Bundles; any other
                        // value makes continue skip to the next top-level key without printing it.
                        val promotions = eventBundle[key] as? List<*>
                            ?: continue
                        for (b in promotions) {
                            (b as? Bundle)?.keySet()?.let { keys ->
                                for (k in keys) {
                                    // Each promotion's keys are printed indented, followed by a
                                    // "----" separator line per promotion.
                                    promoBundleString.append("          $k : ${b[k]}\n")
                                }
                            }
                            promoBundleString.append("         " + " ----\n")
                        }
                    }

                    else -> {
                        // Other values are printed through their string form, so nested bundles or
                        // lists appear in their default toString layout.
                        bundleContent.append("$key : ${eventBundle[key]}\n")
                    }
                }

            }
            if (promoBundleString.isNotEmpty()) bundleContent.append("promotions ").append(promoBundleString)
        }
        // Runs whether or not the event was sent, so logcat output alone does not prove Firebase
        // received it.
        logCat(bundleContent.append("==> End logging event $eventTitle'").toString())
    }

    private fun logCat(message: String) {
        Log.d("TrackingEventClass", message)
    }
}
