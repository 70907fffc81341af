/*
 * Runs the checkout payment step inside a WebView: each time the tab is selected the presenter
 * fetches a payment URL, onPaymentUrlFetched loads it, and MyWebViewClient inspects every
 * navigation. URLs matching the home, SIPS confirmation or ADYEN confirmation patterns are
 * intercepted and end in a toast, a redirect to sales, or onPaymentSuccessful, which sends
 * tracking events and asks the funnel activity to show the confirmation screen. A history list of
 * query-stripped URLs is filled on page start and trimmed by navigateBack. That list decides
 * whether a back event moves back inside the WebView or to the previous funnel step. The basket
 * given through setBasketPaid feeds only the success tracking.
 */
package com.garvezo.android.ui.fragments

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.adjust.sdk.criteo.CriteoProduct
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.event.WebPageNavigationEvent
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.common.view.PaymentView
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.funnel.FunnelTabView
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.PaymentURLPresenter
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.BatchCustomData
import com.garvezo.android.utils.CartUtils_
import com.garvezo.android.utils.SolraRen
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.model.member.GraphqlMemberFragment

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class PaymentFragment : BaseFragment(), FunnelTabView, PaymentView {

    /**
     * Held weakly so the fragment does not keep the activity alive; stays null when the host is
     * not a FunnelActivity2, and then success handling and stepping back to the previous funnel
     * step do nothing.
     */
    private var funnelActivity2: WeakReference<FunnelActivity2>? = null
    private var basketResponse: BasketResponseFragment.Data.Basket? = null

    /**
     * Stores the basket whose prices, quantities and group ids are later sent with the purchase
     * tracking.
     */
    fun setBasketPaid(basketResponse: BasketResponseFragment.Data.Basket?) {
        this.basketResponse = basketResponse
    }

    @Inject
    lateinit var paymentURLPresenter: PaymentURLPresenter

    /**
     * The presenter is injected before it is registered and handed this view; the isRegistered
     * check keeps a repeated onCreate from registering the same subscriber with the event bus
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.get(application).applicationComponent.inject(this)
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        super.onCreate(savedInstanceState)

        (activity as? FunnelActivity2)?.let { funnelActivity2 = WeakReference(it) }
        registerPresenter(paymentURLPresenter)
        paymentURLPresenter.setView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so payment form fields stay
        // visible.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        CookieSyncManager.createInstance(context)
        // Cookies and, below, the cache are cleared each time the view is created, so every
        // payment page starts without earlier session data.
        CookieManager.getInstance().removeAllCookie()
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.allowFileAccess = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.paymentWebView).clearCache(true)
        // Installing MyWebViewClient routes every later navigation through the interception logic
        // below.
        requireView().findViewById<WebView>(R.id.paymentWebView).webViewClient = MyWebViewClient()
    }

    /**
     * Each selection fetches a fresh payment URL; the result arrives through onPaymentUrlFetched.
     */
    override fun onTabSelected() {
        paymentURLPresenter.loadPaymentURL()
        SolraRen.screenName("Checkout : Step 3 Payment")
    }

    override fun getFragment(): Fragment = this

    /**
     * Does nothing once the funnel activity is gone; tracking runs only when a member is
     * available, but the confirmation screen is shown either way.
     */
    fun onPaymentSuccessful(orderId: String) {
        funnelActivity2?.get()?.let { activity ->
            MemberHelper.getGraphQLMember()?.let {
                sendCriteoTrackTransactionNewFunnel(basketResponse, it, orderId)
            }
            activity.showConfirmationFragment(orderId)
        }
    }

    private fun sendCriteoTrackTransactionNewFunnel(
        basketResponse: BasketResponseFragment.Data.Basket?,
        member: GraphqlMemberFragment,
        reference: String
    ) {
        // Both lists come from the same basket call with different mappers: this one builds a
        // CriteoProduct from price, quantity and groupId, the next keeps only groupId.
        val criteoProducts = basketResponse?.getBasketCriteoProduct(CriteoProduct::class.java) { price, quantity, groupId ->
            CriteoProduct(price, quantity, groupId)
        } as List<CriteoProduct>
        val productIds = basketResponse?.getBasketCriteoProduct(CriteoProduct::class.java) { _, _, groupId ->
            groupId
        } as List<String>

        // The confirmation reference drops one trailing slash, so "1234/" becomes "1234", while
        // purchase below receives the reference unchanged.
        AdjustCriteoEvent.confirmation(criteoProducts, reference.removeSuffix("/"), member.id.toString())

        // The third argument is true only when the member's orderCount is 0.
        AdjustCriteoEvent.purchase(
            member.id.toString(),
            reference,
            member.orderCount == 0,
            productIds
        )

        AdjustCriteoEvent.revenue(basketResponse.totalNoTax, member.orderCount == 0)

        // The amount is passed as Float here and turned back into a Double for BatchCustomData.
        transactionEvent(basketResponse.totalNoTax.toFloat(), reference)
    }

    private fun transactionEvent(price: Float, idTransaction: String) {
        SolraRen.transaction(price, idTransaction)
        BatchCustomData.eventTransaction(price.toDouble())
    }

    private inner class MyWebViewClient : WebViewClient() {

        /**
         * The progress indicator stays visible from onPageStarted until the page finishes.
         */
        override fun onPageFinished(view: WebView, url: String) {
            showProgress(false)
            super.onPageFinished(view, url)
        }

        /**
         * Every started page, redirects included, is recorded in history before the progress
         * indicator shows.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

            pushToHistory(url)

            showProgress(true)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Both overloads funnel into shouldOverrideWebViewUrl. In the request form a null request
         * yields the string "null", which matches no pattern and loads normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return shouldOverrideWebViewUrl(url)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            return shouldOverrideWebViewUrl(url)
        }

        /**
         * Returning true stops the WebView from loading the URL; false lets it load. Checks run in
         * order: home, then SIPS confirmation, then ADYEN. Example: "…/confirmcommande__00__ABC"
         * splits into ["…/confirmcommande", "00", "ABC"]; "00" is TRANSACTION_SUCCESS, so
         * onPaymentSuccessful gets "ABC". An ADYEN URL with an unlisted status falls through to
         * false.
         */
        private fun shouldOverrideWebViewUrl(url: String): Boolean {
            if (url.contains(URL_SIPS_HOME)) {
                handleEmptyCartError()
                return true
            } else if (isSipsConfirmationUrl(url)) {
                onPaymentSuccessful(extractOrderIdFromUrl(url))
                return true
            } else if (url.contains(URL_ADYEN_CONFIRMATION)) {
                // dropLastWhile strips empty pieces left by a trailing "__".
                val tabStatus = url.split(Regex("__")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val status = tabStatus[1]

                if (status in arrayOf(
                        TRANSACTION_CANCELED,
                        TRANSACTION_REFUSED,
                        TRANSACTION_SUCCESS,
                        TRANSACTION_TOO_MANY_ATTEMPTS,
                        TRANSACTION_UNAVAILABLE_SERVICE
                    )
                ) {
                    overrideUrlLoading(status, tabStatus[2])
                    return true
                }
            }
            return false
        }

        /**
         * Every non-success status only shows a long toast and keeps the user on the payment page.
         */
        private fun overrideUrlLoading(transactionCodeStatus: String?, id: String) {
            when (transactionCodeStatus) {
                TRANSACTION_CANCELED -> {
                    Toast.makeText(context, R.string.cart_paiement_feedback_17, Toast.LENGTH_LONG).show()
                }

                TRANSACTION_REFUSED -> {
                    Toast.makeText(context, R.string.cart_paiement_feedback_05, Toast.LENGTH_LONG).show()
                }

                TRANSACTION_SUCCESS -> {
                    onPaymentSuccessful(id)
                }

                TRANSACTION_TOO_MANY_ATTEMPTS -> {
                    Toast.makeText(context, R.string.cart_paiement_feedback_75, Toast.LENGTH_LONG).show()
                }

                TRANSACTION_UNAVAILABLE_SERVICE -> {
                    Toast.makeText(context, R.string.cart_paiement_feedback_90, Toast.LENGTH_LONG).show()
                }

                else -> {
                    Toast.makeText(context, R.string.cart_paiement_feedback_else, Toast.LENGTH_LONG).show()
                    Navigator.navigateToSales(context)
                }
            }
        }
    }

    /**
     * "…/confirmation/idcommande/42" counts as a confirmation, but the same URL also containing
     * both "provider" and "DATA=" is left to load in the WebView.
     */
    private fun isSipsConfirmationUrl(url: String): Boolean {
        return url.contains(URL_SIPS_CONFIRMATION) && !(url.contains("provider") && url.contains("DATA="))
    }

    /**
     * Only called after isSipsConfirmationUrl, so the prefix is present. The id runs to the next
     * "/" or, failing that, the next "?": "…/idcommande/42/?a=1" and "…/idcommande/42?a=1" both
     * give "42"; with neither separator the rest of the URL is returned.
     */
    private fun extractOrderIdFromUrl(url: String): String {
        val startIndex = url.indexOf(URL_SIPS_CONFIRMATION, 0, false) + URL_SIPS_CONFIRMATION.length
        // Try to find a path separator or query string after the order id
        var endIndex = url.indexOf("/", startIndex)
        if (endIndex == -1) endIndex = url.indexOf("?", startIndex)
        return if (endIndex == -1) url.substring(startIndex) else url.substring(startIndex, endIndex)
    }

    /**
     * When the fragment is detached nothing happens; otherwise it toasts, navigates to sales and
     * drops the persisted basket.
     */
    private fun handleEmptyCartError() {
        activity?.let { activity ->
            Toast.makeText(activity, requireActivity().getString(R.string.cart_empty), Toast.LENGTH_LONG).show()
            Navigator.navigateToSales(requireActivity())
            CartUtils_.removePersistedBasket()
        }
    }

    /**
     * DOM storage is turned on just before the load; the screen name is logged after the load
     * call.
     */
    override fun onPaymentUrlFetched(url: String) {
        Log.e("onPaymentUrlFetched", String.format("Sending request %s", url))
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.javaScriptEnabled = true

        requireView().findViewById<WebView>(R.id.paymentWebView)
            .loadUrl(url)
        val analyticsSender = AnalyticsSender.getInstance(requireContext())

        analyticsSender.logScreenNameEvent("Checkout : Step 3 Payment")
    }

    /**
     * Query-stripped URLs in first-visit order, each stored once.
     */
    private val history = mutableListOf<String>()

    private fun pushToHistory(currentUrl: String) {
        var currentUrl = currentUrl
        // Remove query parameters from URL to prevent duplicates
        val queryIndex = currentUrl.indexOf("?", 0, false)
        if (queryIndex > 0) {
            currentUrl = currentUrl.substring(0, queryIndex)
        }
        if (!history.contains(currentUrl)) { // Prevent duplicates
            history.add(currentUrl)
        }
    }

    /**
     * Pops from the end until urlToRemove itself has been popped, so later entries go too: [A, B,
     * C] with B leaves [A]. If the URL is absent, the list is emptied.
     */
    private fun removeFromHistory(urlToRemove: String) {
        var isRemoved = false
        while (history.size > 0 && !isRemoved) {
            val currentUrl = history[history.size - 1]
            history.removeAt(history.size - 1) // Remove last element
            if (currentUrl == urlToRemove) {
                isRemoved = true
            }
        }
    }

    /**
     * Strips the query the same way pushToHistory does before popping. With history [A, B] and
     * current page B, [A] remains and the WebView goes back; with [A] and current A, the list
     * empties and the funnel moves to its previous step.
     */
    @Subscribe
    fun navigateBack(event: WebPageNavigationEvent) {
        val currentUrl: String? = requireView().findViewById<WebView>(R.id.paymentWebView).url
        if (currentUrl != null) {
            val queryIndex = currentUrl.indexOf("?", 0, false)
            removeFromHistory(if (queryIndex > 0) currentUrl.substring(0, queryIndex) else currentUrl)
        }
        if (history.size > 0) {
            requireView().findViewById<WebView>(R.id.paymentWebView).goBack()
        } else {
            funnelActivity2?.get()?.selectPreviousStep()
        }
    }

    /**
     * Status codes are compared with the second "__" segment of an ADYEN URL; the URL constants
     * are matched as substrings anywhere in the URL.
     */
    companion object {
        const val TRANSACTION_CANCELED = "17"
        const val TRANSACTION_REFUSED = "05"
        const val TRANSACTION_SUCCESS = "00"
        const val TRANSACTION_TOO_MANY_ATTEMPTS = "75"
        const val TRANSACTION_UNAVAILABLE_SERVICE = "90"
        const val URL_SIPS_HOME = "accueil/index"
        const val URL_SIPS_CONFIRMATION = "confirmation/idcommande/"
        const val URL_ADYEN_CONFIRMATION = "confirmcommande"

        fun newInstance() = PaymentFragment()
    }
}
