/*
 * Drives a checkout funnel with up to three pages (cart, an optional delivery step, then payment)
 * in a ViewPager, plus a row of step indicators above it. In setupTabs, the stored basket decides
 * whether the delivery step exists. TabList then fixes the page order, and SectionsPagerAdapter
 * builds one fragment per page type. Moves made by code go through selectNextTab and
 * selectPreviousTab, which record the target page in selectedTabPosition. The page-scroll listener
 * compares the live pager against that target to light the indicators. Page changes reach the
 * shown fragment through the FunnelTabView interface, and back presses and activity results are
 * mapped to step moves or event-bus posts.
 */
package com.garvezo.android.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.garvezo.android.R
import com.garvezo.android.common.event.AddressesLoadingEvent
import com.garvezo.android.common.event.FunnelTabSelectedEvent
import com.garvezo.android.common.event.WebPageNavigationEvent
import com.garvezo.android.common.view.IBaseView
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.fragments.CartFragment
import com.garvezo.android.ui.fragments.ConfirmationFragment
import com.garvezo.android.ui.fragments.DeliveryFragment
import com.garvezo.android.ui.fragments.PaymentFragment
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.MemberPresenter
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.Consts
import com.garvezo.domain.Basket

import io.realm.Realm

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_funnel.*

import org.greenrobot.eventbus.Subscribe

class FunnelActivity : SubstituteBaseActivity(), IBaseView  {

    @Inject
    internal lateinit var memberPresenter: MemberPresenter<IBaseView>

    /**
     * Stays null until setupTabs runs in onCreate.
     */
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    private var lastTabPosition: Int = 0
    /**
     * Page targeted by the last selectNextTab or selectPreviousTab call; swipes never update it.
     */
    private var selectedTabPosition: Int = 0
    val tabList = TabList()
    /**
     * Direction of the last move made by code, true for forward.
     */
    var isGoingForward = true
    /**
     * While true, the next back press only clears this flag and does nothing else.
     */
    var isAccessDetailsDialogShown = false


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or extra means page 0. selectTabAt only moves backwards, so a target at
        // or after the current page is ignored.
        selectTabAt(intent?.getIntExtra("com.garvezo.android.extra.TAB", 0) ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        lockOrientation()

        displayActionBarHomeButton()

        setupTabs()

        // Posted as sticky so subscribers that register later still receive the starting page,
        // which is 0 here.
        eventBus.postSticky(FunnelTabSelectedEvent(getCurrentTabPosition()))
        toolbar_title.text = getString(R.string.cart_tab)
        toolbar_activity_funnel.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getTopLayoutId(): Int {
        return R.id.main_content
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_funnel
    }

    override fun onBackPressed() {
        // Consumes exactly one back press.
        if (isAccessDetailsDialogShown) {
            isAccessDetailsDialogShown = false
            return
        }
        val currentTabPosition = getCurrentTabPosition()
        // The payment page is not left on back; an event is posted for it to handle instead.
        if (tabList.getTypeAtPosition(currentTabPosition) == TAB_PAYMENT) {
            eventBus.post(WebPageNavigationEvent())
        } else if (currentTabPosition > tabList.getTabPosition(TAB_CART) && currentTabPosition < tabList.count() - 1) {
            selectPreviousTab()
        } else if (currentTabPosition == tabList.count() - 1) {
            memberPresenter.loadMember()
            finish()
        } else {
            finish()
        }
    }

    override fun logScreenName() {}


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Every menu item counts as handled, even the ones not matched above.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Consts.SELECT_PICKUP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectNextTab()
        } else if (resultCode == Consts.ADDED_ADDRESS_RESULT_CODE) {
            eventBus.post(AddressesLoadingEvent())
        }
    }

    fun setAppBarExpanded(isExpanded: Boolean) {
        appbar.setExpanded(isExpanded)
    }

    fun showCart(show: Boolean) {
        setCarttMenuItemVisibility(show)
    }

    private fun initTabsIndicator(isShippingTabVisible: Boolean) {
        // The shipping indicator is shown and clickable only when a delivery page exists.
        if (isShippingTabVisible) {
            shipping.visibility = View.VISIBLE
            shipping.isEnabled = true
        } else {
            shipping.visibility = View.GONE
            shipping.isEnabled = false
        }
    }

    private fun setupTabs() {

        val realm = Realm.getDefaultInstance()
        val basket = realm.where(Basket::class.java).findFirst()
        // Computed before the finally block closes the Realm, so no managed Basket object is used
        // after close. A missing basket also hides shipping.
        val isShippingTabVisible = try {
            basket != null && !basket.hasOnlyVirtuals()
        } finally {
            realm.close()
        }
        initTabsIndicator(isShippingTabVisible)

        // Must run before the adapter is created, because getCount and getItem read tabList. The
        // result is cart, delivery, payment, or cart, payment.
        tabList.addTab(TAB_CART)
        if (isShippingTabVisible) {
            tabList.addTab(TAB_DELIVERY)
        }
        tabList.addTab(TAB_PAYMENT)
        // Create the adapter that will return a fragment for each of the
        // primary sections of the activity.
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        viewPager.adapter = mSectionsPagerAdapter


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Scales the pixel offset and caps it at LEVEL_MAX. For example, 300 px gives
                // 3000, and 1500 px gives 15000, which is capped to 10000.
                val ratio = (positionOffsetPixels * 10).coerceAtMost(LEVEL_MAX)
                // True when the pager rests on the selected tab
                val settled = position == selectedTabPosition && (ratio == LEVEL_MAX || ratio == 0)
                val type = tabList.getTypeAtPosition(position)
                // At rest on the cart, later indicators are off. While scrolling away, the next
                // step lights up: shipping if it exists, otherwise payment.
                if (type == TAB_CART) {
                    if (settled) {
                        payment.isEnabled = false
                        shipping.isEnabled = false
                    } else if (isShippingTabVisible) {
                        shipping.isEnabled = true
                    } else {
                        payment.isEnabled = true
                    }
                } else if (type == TAB_DELIVERY) {
                    // On delivery, payment lights up only while the pager is moving.
                    payment.isEnabled = !settled
                }
                tabs?.postInvalidate()
            }

            override fun onPageSelected(position: Int) {
                toolbar_title.text = tabList.getTitle(tabList.getTypeAtPosition(position), context)
                // Hidden on every page change; the newly selected fragment is expected to show it
                // again.
                submit.visibility = View.GONE
                onTabSelected()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The indicators go through selectTabAt, so tapping a later step does nothing and only
        // earlier steps can be reached.
        cart?.setOnClickListener { selectTabAt(tabList.getTabPosition(TAB_CART)) }
        shipping?.setOnClickListener { selectTabAt(tabList.getTabPosition(TAB_DELIVERY)) }
        payment?.setOnClickListener { selectTabAt(tabList.getTabPosition(TAB_PAYMENT)) }
    }

    /**
     * Moves only backwards, one selectPreviousTab call per page. For example, from page 2 to 0 it
     * makes two calls, 2→1 and then 1→0.
     */
    private fun selectTabAt(position: Int) {
        var currentTabPosition = getCurrentTabPosition()
        if (position >= currentTabPosition) {
            return
        }

        while (currentTabPosition != position) {
            if (currentTabPosition < position) {
                selectNextTab()
                currentTabPosition++
            } else {
                selectPreviousTab()
                currentTabPosition--
            }
        }
    }

    fun onTabSelected() {
        // Clears any listener a previous page installed before the new page is told it is
        // selected.
        submit.setOnClickListener {  }
        // Does nothing if the adapter has not registered a fragment for this position yet.
        getCurrentDisplayedFragment()?.onTabSelected()
    }

    fun selectNextTab() {
        val currentTabPosition = getCurrentTabPosition()
        // Stops at the last page, so the pager is never pushed past the end.
        if (currentTabPosition >= tabList.count() - 1) {
            return
        }
        lastTabPosition = currentTabPosition
        selectedTabPosition = currentTabPosition + 1
        viewPager.setCurrentItem(selectedTabPosition, true)
        isGoingForward = true
    }

    fun showConfirmationFragment(orderId: String) {
        val fragment = ConfirmationFragment.newInstance(orderId)
        // Added over the pager in its own container; add does not replace, so each call puts
        // another fragment on top.
        supportFragmentManager.beginTransaction()
            .add(confirmationFragmentContainer.id, fragment, ConfirmationFragment.TAG)
            .commit()
    }

    private fun getCurrentTabPosition(): Int {
        return viewPager.currentItem
    }

    fun getCurrentTabType(): String {
        return tabList.getTypeAtPosition(getCurrentTabPosition())
    }

    /**
     * Unlike selectNextTab there is no bound check. The shown callers call it only when the
     * current page is above the target page.
     */
    fun selectPreviousTab() {
        lastTabPosition = getCurrentTabPosition()
        selectedTabPosition = lastTabPosition - 1

        viewPager.setCurrentItem(selectedTabPosition, true)

        isGoingForward = false
    }

    /**
     * Returns null while the fragment for the current page is not instantiated.
     */
    private fun getCurrentDisplayedFragment(): FunnelActivity.FunnelTabView? {
        return mSectionsPagerAdapter?.getRegisteredFragment(getCurrentTabPosition())
    }

    @Subscribe
    fun closeFunnel() {
        finish()
    }

    fun showAccessDetailsDialog(smallShippingMode: String?) {
        Navigator.navigateToAccessDetails(this, smallShippingMode)
    }

    fun launchScreenViewEvent(screen: String) {
        AnalyticsSender.getInstance(this).logScreenNameEvent(screen)
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Live page fragments by position, so the activity can reach the one shown.
         */
        private val registeredFragments = SparseArray<FunnelTabView>()

        fun getRegisteredFragment(position: Int): FunnelTabView? {
            return registeredFragments.get(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Super returns a fragment the FragmentManager already holds, when one exists, so
            // restored fragments are registered too. Each page fragment must implement
            // FunnelTabView, or the cast throws.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment as FunnelTabView)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Unregistered before it is destroyed, so getRegisteredFragment never returns a
            // destroyed page.
            registeredFragments.remove(position)
            super.destroyItem(container, position, obj)
        }

        override fun getItem(position: Int): Fragment {
            when (tabList.getTypeAtPosition(position)) {
                TAB_CART -> {
                    // Logged only when a new cart fragment is created, not when an existing one is
                    // reattached.
                    launchScreenViewEvent(CART_FRAGMENT_TITLE)
                    return CartFragment.newInstance()
                }
                TAB_DELIVERY -> return DeliveryFragment.newInstance()
                TAB_PAYMENT -> return PaymentFragment.newInstance()
            }
            // Reached only for a type outside the three constants, which addTab never stores.
            throw Exception("tab position is not valid position = $position")
        }

        override fun getCount(): Int {
            return tabList.count()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabList.getTitle(tabList.getTypeAtPosition(position), context)
        }
    }

    class TabList {

        private val types: MutableList<String> = ArrayList()

        fun addTab(type: String) {
            // Duplicates are ignored, so repeated setup keeps one entry per type.
            if (types.indexOf(type) >= 0) {
                return
            }
            when (type) {
                // Insert positions keep cart first, delivery second and payment last. Cart must
                // come before delivery, because add(1, …) on an empty list throws.
                TAB_CART -> types.add(0, type)
                TAB_DELIVERY -> types.add(1, type)
                TAB_PAYMENT -> types.add(type)
            }
        }

        fun count(): Int {
            return types.size
        }

        fun getTitle(type: String, c: Context): CharSequence {
            return when(type) {
                TAB_CART -> c.getString(R.string.cart_tab)
                TAB_DELIVERY -> c.getString(R.string.shipping_tab)
                TAB_PAYMENT -> c.getString(R.string.payment_tab)
                else -> ""
            }

        }

        fun getTabPosition(type: String): Int {
            // Returns -1 for a type that was not added, for example delivery on a basket with only
            // virtual items.
            return types.indexOf(type)
        }

        fun getTypeAtPosition(position: Int): String {
            // Throws IndexOutOfBoundsException for a position outside the list.
            return types[position]
        }
    }

    /**
     * Contract every pager fragment must meet, so the activity can notify it when its page is
     * selected.
     */
    interface FunnelTabView {
        fun onTabSelected()
        fun getFragment(): Fragment
    }

    companion object {
        const val TAB_CART = "tab_cart"
        const val TAB_DELIVERY = "tab_delivery"
        const val TAB_PAYMENT = "tab_payment"
        /**
         * Upper bound of the scaled scroll offset in onPageScrolled.
         */
        private const val LEVEL_MAX = 10000
        /**
         * Screen names sent to analytics through launchScreenViewEvent.
         */
        const val CART_FRAGMENT_TITLE = "Checkout : Step 1 Basket"
        const val DELIVERY_FRAGMENT_TITLE = "Checkout : Step 2 Delivery Choice"
        const val ADDRESS_FRAGMENT_TITLE = "Checkout : Step 2 Address Details"
        const val CONFIRMATION_FRAGMENT_TITLE = "Checkout : Step 4 Payment Confirmation"
        const val TRANSACTION_FRAGMENT_TITLE = "Checkout : Step 3 Payment"
    }
}
