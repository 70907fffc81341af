/*
 * Funnels the app's analytics calls through one process-wide sender that forwards each event to an
 * Event built from the application's firebaseService. getInstance creates that sender lazily with
 * double-checked locking and binds it to the application context, so later callers share the same
 * Event. Construction runs init at once, which must succeed before any log method is used, because
 * fireEvent is lateinit. Most methods pass their arguments straight through; a few first drop null
 * screen names or null list entries, and logScreenNameEvent also sends the name to SolraRen.
 */
package com.garvezo.android.services

import android.content.Intent
import android.os.Bundle
import com.garvezo.android.App
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.Screen
import com.garvezo.domain.model.basket.comon.BasketResponseFragment

/**
 * The type parameter named Context shadows android.content.Context inside this class; the
 * companion always fixes it to android.content.Context. The private constructor leaves getInstance
 * as the only way to build one.
 */
class AnalyticsSender<Context> private constructor(val context: Context) {

    /**
     * Assigned by init, which the init block runs during construction; a log call reaching an
     * unassigned fireEvent would throw UninitializedPropertyAccessException.
     */
    private lateinit var fireEvent: Event

    init {
        init()
    }

    fun init(){
        // The cast requires the held context to be the App instance; getInstance passes
        // applicationContext, so any other context fails here with ClassCastException during
        // construction. Calling init again swaps fireEvent for a new Event.
        val  firebaseService = (context as App).firebaseService
        fireEvent = Event(firebaseService)
    }

    companion object {

        /**
         * Volatile so a thread reading instance outside the lock sees the fully constructed
         * sender.
         */
        @Volatile
        private var instance: AnalyticsSender<android.content.Context>? = null

        fun getInstance(context: android.content.Context): AnalyticsSender<android.content.Context> {
            // The first call wins: a context passed on any later call is ignored. The unlocked
            // read skips synchronisation once set, and the second check inside the lock stops two
            // threads from both constructing.
            return instance ?: synchronized(this) {
                // Stores applicationContext rather than the caller's context, so a passed Activity
                // is not held by the singleton.
                instance ?: AnalyticsSender<android.content.Context>(context.applicationContext).also { instance = it }
            }
        }
    }

    fun appStartEvent(intent: Intent?) {
        fireEvent.startAppMode(intent)
    }

    /**
     * A null name is dropped. Otherwise fireEvent and SolraRen both get the same name.
     */
    fun logScreenNameEvent(screenNameEventValue: String?) {
        screenNameEventValue?.let {
            fireEvent.screenName(it)
            SolraRen.screenName(it)
        }
    }

    fun logPhotoSwipeProductEvent(breadCrumb: String, productName: String) {
        fireEvent.photoSwipeProductEvent(breadCrumb, productName)
    }

    fun logChangeFilterProductEvent(breadcrumb: String) {
        fireEvent.changeFilterProductEvent(breadcrumb)
    }

    fun logZoomPhotoProductEvent(breadCrumb: String, productName: String) {
        fireEvent.zoomPhotoProductEvent(breadCrumb, productName)
    }

    fun logProductDetailEvent(breadCrumb: String, bundle: Bundle) {
        fireEvent.productDetailEvent(breadCrumb, bundle)
    }

    fun logChangeListDisplayEvent(breadcrumb: String, listType: String) {
        fireEvent.changeListDisplayEvent(breadcrumb, listType)
    }

    fun logFilterEvent(breadcrumb: String) {
        fireEvent.filterEvent(breadcrumb)
    }

    fun logViewListEvent(event: Pair<String?, List<Bundle?>>, screen: Screen) {
        // A null label becomes an empty string and null bundles are removed; for example (null,
        // [b1, null, b2]) goes on as ("", [b1, b2]).
        fireEvent.impressionEvent(Pair(event.first ?: "", event.second.filterNotNull()), screen)
    }

    fun comingSalesNotificationEvent(breadCrumb: String, response: Boolean, name : String) {
        fireEvent.comingSalesNotificationEvent(breadCrumb, response, name)
    }

    fun logOnClickEvent(bundle: Bundle?) {
        fireEvent.onClickEvent(bundle)

    }

    fun logAccountCreation(name: String) {
        fireEvent.accountCreationEvent(name)
    }

    fun logFirstSuccessfullLoginEvent() {
        // Always sends the fixed label "Login"; callers cannot choose it.
        fireEvent.firstSuccessfulLoginEvent("Login")
    }

    fun logPopinilizDisplayEvent(breadCrumb: String) {
        fireEvent.popinIdilizDisplayEvent(breadCrumb)
    }

    fun logPopinClickIdilizEvent(breadCrumb: String, reponseValue: String) {
        fireEvent.popinClickIdilizEvent(breadCrumb, reponseValue)
    }

    fun logDisplayDialogEvent(breadCrumb: String) {
        // Forwards to displayRateDialogEvent despite the shorter method name.
        fireEvent.displayRateDialogEvent(breadCrumb)
    }

    fun logPopinClickRateEvent(breadCrumb: String, response: String) {
        fireEvent.popinClickRateEvent(breadCrumb, response)
    }

    fun logSponsoringEvent(screenName: String, nbEmail: String) {
        fireEvent.sponsorEvent(screenName, nbEmail)
    }

    fun logEnableNotificationEvent(events: List<Bundle>) {
        fireEvent.enableNotifEvent(events)
    }

    fun logMenuDisplayEvent(breadCrumb: String) {
        fireEvent.menuDisplayEvent(breadCrumb)

    }

    /**
     * stepTunnel is passed on unchanged with no range check; logCheckoutStepEvent takes its step
     * as a Long instead.
     */
    fun logAddToCartEvent(breadcrumb: String, commonCartBundle: Bundle, stepTunnel: Int) {
        fireEvent.addToCartEvent(breadcrumb, commonCartBundle, stepTunnel)
    }

    fun logAddQuantityToCartEvent(breadcrumb: String, commonCartBundle: Bundle, stepTunnel: Int) {
        fireEvent.addQuantityToCartEvent(breadcrumb, commonCartBundle, stepTunnel)
    }

    /**
     * isSessionExpired defaults to false, so callers that omit it pass false.
     */
    fun logRemoveFromCartEvent(productsRemoved: List<Bundle>, isSessionExpired: Boolean = false) {
        fireEvent.removeFromCartEvent(productsRemoved, isSessionExpired)
    }

    fun logCheckoutStepEvent(stepNumber: Long) {
        fireEvent.checkoutEvent(stepNumber)
    }

    fun logCheckoutStepEventWithBasket(stepNumber: Long, basketResponse: BasketResponseFragment.Data.Basket) {
        fireEvent.checkoutWithBasketEvent(stepNumber, basketResponse)
    }

    fun logECommercePurchase(orderId: String, basketResponse: BasketResponseFragment.Data.Basket) {
        fireEvent.eCommercePurchase(orderId, basketResponse)
    }

    /**
     * A null screen name drops the whole event, basket included; unlike logScreenNameEvent,
     * nothing goes to SolraRen.
     */
    fun logFunnelEvent(basket: BasketResponseFragment.Data.Basket, screenNameEventValue: String?) {
        screenNameEventValue?.let {
            fireEvent.basketScreenEvent(basket, it)
        }
    }

    /**
     * Same null rule as logFunnelEvent, but the basket goes to deliveryChoiceScreenEvent.
     */
    fun logDeliveryAdressEvent(basket: BasketResponseFragment.Data.Basket, screenNameEventValue: String?) {
        screenNameEventValue?.let {
            fireEvent.deliveryChoiceScreenEvent(basket, it)
        }
    }
}
