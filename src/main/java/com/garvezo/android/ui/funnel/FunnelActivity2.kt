/*
 * Runs a three-step checkout (basket, delivery, payment) in a ViewPager filled by
 * CheckoutStepAdapter, with a radio group that mirrors the current page and a collapsible bottom
 * sheet that shows the basket totals. The page-change listener is the only place where
 * currentFunnelStep changes. It finds the step enum by page position, then updates the toolbar
 * title, logs the screen and re-syncs the radio group and the bottom bar. Public methods let other
 * code push basket totals, move between steps or show the order confirmation. basketResponse is
 * shared state: updateBottomPrice sets it, and getBasketResponse, the payment step and purchase
 * logging read it. Back navigation steps backward through the funnel, posts a
 * WebPageNavigationEvent on the payment step, and leaves for sales once a confirmation fragment is
 * shown.
 */
package com.garvezo.android.ui.funnel

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.garvezo.android.R
import com.garvezo.android.common.event.AddressesLoadingEvent
import com.garvezo.android.common.event.WebPageNavigationEvent
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.fragments.ConfirmationFragment
import com.garvezo.android.ui.fragments.PaymentFragment
import com.garvezo.android.ui.funnel.adapter.CheckoutStepAdapter
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.PaymentURLPresenter
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.Consts
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.SolraRen
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.android.synthetic.main.funnel_activity_2.*

class FunnelActivity2 : SubstituteBaseActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    // Filled by activityComponent.inject at the start of onCreate.
    @Inject
    lateinit var paymentURLPresenter: PaymentURLPresenter

    // Resolved on first use, which is in handleBottomSheetBehaviour after super.onCreate.
    // BottomSheetBehavior.from throws if bottom_sheet_parent's layout params carry no
    // BottomSheetBehavior.
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> by lazy { BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.bottom_sheet_parent)) }

    // Null until updateBottomPrice runs. getBasketResponse throws on null, while the payment step
    // and purchase logging receive whatever is stored.
    private var basketResponse: BasketResponseFragment.Data.Basket? = null
    // Assigned only in the pager's onPageSelected callback, so setting
    // checkoutViewPager.currentItem is how every step change happens.
    private var currentFunnelStep = FunnelCheckoutStep.CHECKOUT_STEP_BASKET

    // Read once from preferences in the init block, so a change made while this activity lives is
    // not seen.
    private val isVipMember: Boolean

    override fun getLayoutRes(): Int = R.layout.funnel_activity_2
    override fun getTopLayoutId(): Int = R.id.main_content

    // Result 2000 asks for the addresses to be reloaded
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful pickup selection moves the funnel forward just as the submit path does.
        if (requestCode == Consts.SELECT_PICKUP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectNextStep()
        } else if (resultCode == Consts.ADDED_ADDRESS_RESULT_CODE) {
            getEventBus().post(AddressesLoadingEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before anything later in
        // creation uses them.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        // The toolbar is optional in the layout; without it there is no action bar and no
        // navigation click handling.
        if (findViewById<Toolbar>(R.id.basketToolbar) != null) {
            setSupportActionBar(findViewById(R.id.basketToolbar))
            findViewById<Toolbar>(R.id.basketToolbar)?.elevation = 1f
            findViewById<Toolbar>(R.id.basketToolbar)?.setNavigationOnClickListener { handleOnBackPressed() }
        }

        // initView checks radioBasket before initViewListener attaches the checked-change
        // listener, so that first check does not trigger onCheckedChanged.
        initView()
        handleBottomSheetBehaviour()
        initViewListener()
        initViewPager()
    }

    override fun onClick(view: View?) {
        when (view) {
            submitButton -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // Triggers onPageSelected, which updates currentFunnelStep. On the payment step
                // next is payment again, so the page does not move.
                checkoutViewPager.currentItem = currentFunnelStep.next.position
            }
            bottomsheet -> {
                val state = bottomSheetBehavior.state
                // Any state other than collapsed, including dragging or settling, collapses the
                // sheet.
                bottomSheetBehavior.state = if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onBackPressed() {
        handleOnBackPressed()
    }

    // Maps the checked button to a page by its child index, so the radio children must be in pager
    // order 0 to 2. An id that matches no child changes nothing.
    override fun onCheckedChanged(radioGroup: RadioGroup, identifier: Int) {
        for (index in 0 until radioGroup.childCount) {
            if (radioGroup.getChildAt(index).id == identifier) {
                checkoutViewPager.currentItem = index
            }
        }
    }

    /*
     * Interface to manage the price
     **/
    fun updateBottomPrice(basketResponse: Basket) {
        this.basketResponse = basketResponse
        bottom_sheet_parent.visibility = View.VISIBLE
        submitButton.visibility = View.VISIBLE
        // Texts are cleared first so no value from an earlier basket stays on screen.
        clearBottomPrice()
        basketBottomTotalValue.text = getString(R.string.basket_price_format, basketResponse.totalPrice)

        // The club price line appears only when the user is not a VIP member and the basket
        // reports a club subscriber.
        if (!isVipMember && basketResponse.isClubPrivilegeSubscriber) {
            basketBottomClubValue.visibility = View.VISIBLE
            basketBottomClub.visibility = View.VISIBLE
            basketBottomClubValue.text = this.formatPrice(basketResponse.clubPrivilegePrice)
        } else {
            basketBottomClubValue.visibility = View.GONE
            basketBottomClub.visibility = View.GONE
        }

        // A null productCount falls back to 1 both for choosing the plural and for the shown
        // number. For example, a count of 3 picks the form for 3 and prints 3.
        basketBottomSubTotal.text = resources.getQuantityString(R.plurals.basket_subtotal_article_quantity, basketResponse.productCount?.toInt() ?: 1, basketResponse.productCount?.toInt() ?: 1)
        basketBottomSubTotalValue.text = this@FunnelActivity2.formatPrice(basketResponse.productsPrice)
        basketBottomSavedValue.text = this@FunnelActivity2.formatPrice(basketResponse.totalSaving)
    }

    // Throws a NullPointerException if updateBottomPrice has not run yet.
    fun getBasketResponse(): Basket {
        // Explode if page isn't calculated
        return basketResponse!!
    }

    // Returns the step's tag string, such as "tab_cart", not the localized title.
    fun getCurrentTabType(): String = currentFunnelStep.stepTitle

    /*
     * Interface to navigate through funnel
     **/
    fun selectNextStep() {
        // ViewPager dispatches onPageSelected during this call when the page changes, so the check
        // below already sees the new step. From delivery, the page moves to 2 and
        // currentFunnelStep becomes payment.
        checkoutViewPager.currentItem = currentFunnelStep.next.position

        if (currentFunnelStep == FunnelCheckoutStep.CHECKOUT_STEP_PAYMENT) {

            // When we're skipping payment, do as if webview called confirmation
            // Fake orderId to trigger display confirmation but NOT order client side
            if (BZCUrlManager.paymentManager.isSkipPaymentEnabled) {
                showConfirmationFragment("FakeOrderId")
            } else {
                // The payment page must be registered with the adapter and wrap a PaymentFragment;
                // otherwise the cast throws.
                val stepAdapter = checkoutViewPager.adapter as CheckoutStepAdapter
                (stepAdapter.getRegisteredFragment(currentFunnelStep.position)?.getFragment() as PaymentFragment).setBasketPaid(basketResponse)
            }
        }
    }

    // From the basket step, previous is the basket again, so nothing moves.
    fun selectPreviousStep() {
        checkoutViewPager.currentItem = currentFunnelStep.previous.position
    }

    // Adds the confirmation over the pager in confirmationFragmentContainer. handleOnBackPressed
    // checks that container's children. The purchase is logged with every "/" removed from the
    // order id, so "A/B" becomes "AB", and only when a basket is stored.
    fun showConfirmationFragment(orderId: String) {
        val confirmationFragment = ConfirmationFragment.newInstance(orderId)

        supportFragmentManager.beginTransaction()
                .add(confirmationFragmentContainer.id, confirmationFragment, ConfirmationFragment.TAG)
                .commit()

        // Log ecommerce purchase

        basketResponse?.run { AnalyticsSender.getInstance(this@FunnelActivity2).logECommercePurchase(orderId.replace("/", ""), this) }

        SolraRen.screenName(CONFIRMATION_FRAGMENT_TITLE)
    }

    private fun initView() {
        submitButton.visibility = View.GONE
        bottom_sheet_parent.visibility = View.GONE
        radioBasket.isChecked = true

        // strike through the saved amount
        basketBottomSavedValue.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    // Handle the bottomSheet
    private fun handleBottomSheetBehaviour() {
        // The slide offset runs from 0 when collapsed to 1 when expanded. The shimmer alpha
        // follows it, and the arrow rotates by offset times 180, so an offset of 0.5 gives 90
        // degrees and a fully expanded sheet gives 180.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, offset: Float) {
                basketShimmer.alpha = offset
                arrowBottomSheet.rotation = offset * 100f * 180 / 100f
            }

            override fun onStateChanged(p0: View, @BottomSheetBehavior.State state: Int) {
                when (state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Tapping the shimmer collapses the sheet only while it is expanded.
                        // Setting a click listener also makes the view clickable.
                        basketShimmer.setOnClickListener {
                            basketShimmer.isClickable = true
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // When collapsed, the listener is removed and the shimmer is made
                        // non-clickable.
                        basketShimmer.setOnClickListener(null)
                        basketShimmer.isClickable = false
                    }
                }
            }
        })
    }

    private fun initViewListener() {
        submitButton.setOnClickListener(this)
        basketStepRadioGroup.setOnCheckedChangeListener(this)
        bottomsheet.setOnClickListener(this@FunnelActivity2)
    }

    private fun initViewPager() {
        checkoutViewPager.apply {
            adapter = CheckoutStepAdapter(supportFragmentManager)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // first throws if no step has this position, so adapter pages must match the
                    // enum positions 0 to 2.
                    FunnelCheckoutStep.values().first { it.position == position }.let { selected ->
                        currentFunnelStep = selected
                        toolbarFunnelTitle.text = getTitleWithStep(currentFunnelStep)
                        this@FunnelActivity2.onPageSelected()

                        // Screen names are logged here for each step, which is why logScreenName
                        // is left empty.
                        when (position) {
                            0 -> AnalyticsSender.getInstance(this@FunnelActivity2).logScreenNameEvent(CART_FRAGMENT_TITLE)
                            1 -> AnalyticsSender.getInstance(this@FunnelActivity2).logScreenNameEvent(DELIVERY_FRAGMENT_TITLE)
                            2 -> AnalyticsSender.getInstance(this@FunnelActivity2).logScreenNameEvent(TRANSACTION_FRAGMENT_TITLE)
                        }
                    }
                }
            })
        }
    }

    private fun getTitleWithStep(currentFunnelStep: FunnelCheckoutStep): String = when (currentFunnelStep) {
        FunnelCheckoutStep.CHECKOUT_STEP_BASKET -> getString(R.string.cart_tab)
        FunnelCheckoutStep.CHECKOUT_STEP_DELIVERY -> getString(R.string.shipping_tab)
        FunnelCheckoutStep.CHECKOUT_STEP_PAYMENT -> getString(R.string.payment_tab)
    }

    // Back navigation through the funnel steps; goes to sales once the order is confirmed
    private fun handleOnBackPressed() {
        // The confirmation is showing, so the cart is cleared before going to sales instead of
        // moving back a step.
        if (confirmationFragmentContainer.childCount > 0) {
            CartComponent.getInstance().clear()
            Navigator.navigateToSales(context)
        } else {
            when (currentFunnelStep) {
                // Only the basket step falls through to the default back behaviour and leaves the
                // activity.
                FunnelCheckoutStep.CHECKOUT_STEP_BASKET -> super.onBackPressed()
                FunnelCheckoutStep.CHECKOUT_STEP_PAYMENT -> eventBus.post(WebPageNavigationEvent())
                else -> checkoutViewPager.currentItem = currentFunnelStep.previous.position
            }
        }
    }

    // Returns null when the adapter is not a CheckoutStepAdapter or when no fragment is registered
    // for the current position.
    private fun getCurrentDisplayedFragment(): FunnelTabView? =
            (checkoutViewPager.adapter as? CheckoutStepAdapter)?.getRegisteredFragment(currentFunnelStep.position)

    // used to restore the good state of the step radio group on pageSelected
    private fun onPageSelected() {
        getCurrentDisplayedFragment()?.onTabSelected()

        for (index in 0 until basketStepRadioGroup.childCount) {
            val curentRadioButton = basketStepRadioGroup.getChildAt(index)

            // Buttons up to the current step stay enabled. On delivery (1), indices 0 and 1 are
            // enabled and 2 is disabled, so the radio group can go back but never forward.
            curentRadioButton.isEnabled = index <= currentFunnelStep.position

            // prevent onCheckedChanged from being called
            if (currentFunnelStep.position == index) {
                basketStepRadioGroup.setOnCheckedChangeListener(null)
                basketStepRadioGroup.check(curentRadioButton.id)
                basketStepRadioGroup.setOnCheckedChangeListener(this)
            }
        }

        // bottomBar management
        computeBottomPriceVisibility(currentFunnelStep == FunnelCheckoutStep.CHECKOUT_STEP_BASKET)
    }

    // Called from updateBottomPrice before new values are written.
    private fun clearBottomPrice() {
        basketBottomTotalValue.text = ""
        basketBottomClubValue.text = ""
        basketBottomSubTotal.text = ""
        basketBottomSubTotalValue.text = ""
        basketBottomSavedValue.text = ""
    }

    // onPageSelected passes true only on the basket step. updateBottomPrice also makes the sheet
    // and the submit button visible whenever it runs.
    private fun computeBottomPriceVisibility(isVisible: Boolean) {
        if (isVisible) {
            bottom_sheet_parent.visibility = if (isVisible) View.VISIBLE else View.GONE
            bottomsheet.visibility = if (isVisible) View.VISIBLE else View.GONE
            separator.visibility = if (isVisible) View.VISIBLE else View.GONE
            submitButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            bottom_sheet_parent.visibility = View.GONE
            bottomsheet.visibility = View.GONE
            separator.visibility = View.GONE
            submitButton.visibility = View.GONE
        }
    }

    // Enum using position as key to manage the fragment status
    enum class FunnelCheckoutStep(val position: Int, val stepTitle: String) {
        /**
         * Each position is both the pager page index and the radio child index; stepTitle is what
         * getCurrentTabType returns.
         */
        CHECKOUT_STEP_BASKET(0, TAB_CART),
        CHECKOUT_STEP_DELIVERY(1, TAB_DELIVERY),
        CHECKOUT_STEP_PAYMENT(2, TAB_PAYMENT);

        /**
         * Saturates at payment, so calling next on payment returns payment.
         */
        val next: FunnelCheckoutStep
            get() = when (this) {
                CHECKOUT_STEP_BASKET -> CHECKOUT_STEP_DELIVERY
                else -> CHECKOUT_STEP_PAYMENT
            }

        /**
         * Saturates at basket, so calling previous on basket returns basket.
         */
        val previous: FunnelCheckoutStep
            get() = when (this) {
                CHECKOUT_STEP_PAYMENT -> CHECKOUT_STEP_DELIVERY
                else -> CHECKOUT_STEP_BASKET
            }
    }

    // Screen names are logged per step when a page is selected
    override fun logScreenName() {}

    companion object {

        private const val LEVEL_MAX = 10000

        /**
         * Screen names sent to AnalyticsSender and SolraRen as plain strings when a step or the
         * confirmation is shown.
         */
        const val CART_FRAGMENT_TITLE = "Checkout : Step 1 Basket"
        const val ADDRESS_FRAGMENT_TITLE = "Checkout : Step 2 Address Details"
        const val DELIVERY_FRAGMENT_TITLE = "Checkout : Step 2 Delivery Choice"
        const val TRANSACTION_FRAGMENT_TITLE = "Checkout : Step 3 Payment"
        const val CONFIRMATION_FRAGMENT_TITLE = "Checkout : Step 4 Payment Confirmation"

        /**
         * Tag values carried by the step enum as stepTitle.
         */
        const val TAB_CART = "tab_cart"
        const val TAB_DELIVERY = "tab_delivery"
        const val TAB_PAYMENT = "tab_payment"
        const val IS_FROM_ABANDONED_BASKET_EXTRA = "isFromAbandonedBasketExtra"
    }

    // Runs at construction, before onCreate, so the VIP flag is fixed for the activity's life.
    init {
        isVipMember = BZCPrefsManager.getIsVipMember()
    }
}
