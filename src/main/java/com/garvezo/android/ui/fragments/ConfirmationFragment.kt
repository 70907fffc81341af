/*
 * Shows the order confirmation after a successful payment: the order id taken from the fragment
 * arguments, the client's first name and email read from stored preferences, and an optional
 * loyalty web page. Dependencies are injected in onCreate before super runs; onCreateView then
 * registers the injected presenter and attaches this fragment as its view. Every text is filled in
 * onViewCreated, where the layout exists, because each helper looks up views through requireView.
 * The back button clears the cart, lets a FunnelActivity2 host handle back, and then opens the
 * sales screen.
 */
package com.garvezo.android.ui.fragments

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.view.IBaseView
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.android.ui.presenter.MemberPresenter
import com.garvezo.android.ui.rgpd.RgpdBaseActivity
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.ViewUtils
import com.garvezo.data.locale.BZCPreferences
import javax.inject.Inject

/**
 * ConfirmationFragment
 *
 * This Fragment is displayed if payment has been performed successfully. User can
 * navigate back in the app to see market by clicking on the "back" button
 *
 */
class ConfirmationFragment : BaseFragment() {

    /**
     * Set by the application component in onCreate; onCreateView uses it, so injection must happen
     * first.
     */
    @Inject
    internal lateinit var memberPresenter: MemberPresenter<IBaseView>

    companion object {

        val TAG: String = ConfirmationFragment::class.java.name

        // Parameters of this fragement are stored in a bundle Extra
        val PAYMENT_ORDER_ID_EXTRA = "paymentOrderIdExtra"

        /**
         * This method should be used to create [ConfirmationFragment] parametrized with
         * the order id
         *
         * @param orderId order id to pass to [ConfirmationFragment]
         * @return the [ConfirmationFragment] object
         */
        fun newInstance(orderId: String): ConfirmationFragment {
            // The order id is passed through the arguments bundle, which the framework keeps when
            // it recreates the fragment, rather than through a constructor.
            val bundle = Bundle()
            bundle.putString(PAYMENT_ORDER_ID_EXTRA, orderId)
            val fragment = ConfirmationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter field is set before any later
        // lifecycle step reads it.
        App.get(application).applicationComponent.inject(this)
        AnalyticsSender.getInstance(requireContext()).logScreenNameEvent("Checkout : Step 3 Payment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Registered with the base fragment on each view creation, then given this fragment as its
        // view.
        registerPresenter(memberPresenter as BasePresenter<*>)
        memberPresenter.setView(this)

        val view = inflater.inflate(R.layout.fragment_order_confirmation, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loyalty WebView is set up only when the market SDK check passes; otherwise it keeps
        // its layout state.
        if (RgpdBaseActivity.isMarketSdkEnabled())
            loadLoyaltyWebView()

        super.onViewCreated(view, savedInstanceState)

        // The order matters: the cart is emptied first, back is delegated only when the host is a
        // FunnelActivity2 (the safe cast skips other hosts), and the sales screen is opened last.
        requireView().findViewById<Button>(R.id.back).setOnClickListener { v ->
            CartComponent.getInstance().clear()
            (activity as? FunnelActivity2)?.onBackPressed()
            Navigator.navigateToSales(context)
        }

        // With no arguments the payment text is left as inflated; a missing key hands null to
        // setPaymentValidatedText.
        arguments?.apply {
            val paymentOrderId = getString(PAYMENT_ORDER_ID_EXTRA)
            setPaymentValidatedText(paymentOrderId)
        }


        setClientName()
        setEmailAddress()
        SolraRen.screenName("Checkout : Step 3 Payment")
        // The keyboard is hidden here and again in onResume, so it stays hidden when the user
        // returns to this screen.
        ViewUtils.hideKeyboard(activity)
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.hideKeyboard(activity)
    }

    private fun setClientName() {
        val clientNameView = requireView().findViewById<TextView>(R.id.clientNameTextView)
        // Reads the first name from the default shared preferences, falls back to
        // default_user_name, and inserts it into the text_client_name format.
        val textClientName = String.format(getString(R.string.text_client_name),
                PreferenceManager.getDefaultSharedPreferences(context).getString("firstname_storage", resources.getString(R.string.default_user_name)))
        clientNameView.text = textClientName

    }

    private fun loadLoyaltyWebView() {
        // JavaScript is enabled and a chrome client set before the page is loaded, so the page
        // runs with both in place.
        requireView().findViewById<WebView>(R.id.loyaltyWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.loyaltyWebView).webChromeClient = WebChromeClient()
        requireView().findViewById<WebView>(R.id.loyaltyWebView).loadUrl(getString(R.string.webloyalty_path))
    }

    // Set payment validated text
    private fun setPaymentValidatedText(orderId: String?) {
        // Builds the text as payment_validated unstyled, then order_id_text plus the order id
        // styled. If payment_validated is 20 characters long, the styling covers everything from
        // index 20 to the end.
        val paymentValidatedTextSpan = SpannableStringBuilder()

        val redColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.header_text_color))
        val underline = UnderlineSpan()

        paymentValidatedTextSpan.append(getString(R.string.payment_validated))

        val startLengthColorSpan = paymentValidatedTextSpan.length

        paymentValidatedTextSpan.append(getString(R.string.order_id_text))
        // removeSuffix drops only one trailing slash, so "A123/" becomes "A123" and "A123//"
        // becomes "A123/".
        paymentValidatedTextSpan.append(orderId?.removeSuffix("/"))

        // With INCLUSIVE_EXCLUSIVE the colour would also cover text inserted at its start, whereas
        // the EXCLUSIVE_EXCLUSIVE underline would not.
        paymentValidatedTextSpan.setSpan(redColor, startLengthColorSpan,
                paymentValidatedTextSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        paymentValidatedTextSpan.setSpan(underline, startLengthColorSpan,
                paymentValidatedTextSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.paymentValidatedTextView).text = paymentValidatedTextSpan
    }

    // Set expected email address textview
    private fun setEmailAddress() {
        // The email comes from BZCPreferences, a different store from the default shared
        // preferences that supply the first name.
        requireView().findViewById<TextView>(R.id.emailExpectedTextView).text = getString(R.string.email_reception_expected, BZCPreferences.getInstance().getString("mail_storage", ""))
    }
}
