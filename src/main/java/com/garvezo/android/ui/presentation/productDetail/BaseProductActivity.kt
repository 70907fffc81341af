/*
 * Base screen for product details: subclasses supply the views through abstract getters, and this
 * class wires the collapsing toolbar title, the share button, the image pager and an express
 * checkout overlay. Showing express checkout hides the add-to-cart button on phones. The
 * fragment's added and removed callbacks then tint the status bar and show or hide the global
 * container, whose touch listener closes the overlay on outside taps. Back press and a basket
 * event also remove the overlay. The product field must be set before sharing, showing checkout or
 * building the pager.
 */
package com.garvezo.android.ui.presentation.productDetail

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.content.Intent

import androidx.viewpager.widget.ViewPager

import com.garvezo.android.R
import com.garvezo.android.common.adapters.SimpleImagePagerAdapter
import com.garvezo.android.common.event.BasketLoadingEvent
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presentation.common.views.ViewPagerIndicator
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutFragment
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutListener
import com.garvezo.android.ui.presentation.expressCheckout.showExpressCheckoutFragment
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.CartUtils_
import com.garvezo.domain.Product
import com.garvezo.domain.ProductType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import org.greenrobot.eventbus.Subscribe

abstract class BaseProductActivity : BaseActivity(), ExpressCheckoutListener, BaseProductView {

    abstract fun getProductShare(): ImageView

    abstract fun getAppBar(): AppBarLayout?

    abstract fun getCollapsingToolbarLayout(): CollapsingToolbarLayout?

    abstract fun getGlobalContainer(): ViewGroup?

    open protected fun initListeners() {
        Log.d("BaseProduct", "=======> initListeners")
        // Transparent Toolbar leave way to product title
        if (!isTablet) {
            // Both variables are captured by the listener below, so they keep their values between
            // offset callbacks; scrollRange is read once, on the first callback, and then reused.
            var isShow = true
            var scrollRange = -1
            getAppBar()?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { barLayout, verticalOffset ->
                when {
                    scrollRange == -1 -> scrollRange = barLayout.totalScrollRange
                }
                when {
                    // verticalOffset is 0 when fully expanded and grows negative while collapsing,
                    // so the sum is the scroll distance left; with a range of 300 and an offset of
                    // -280 it is 20, within 30, so the title shows.
                    scrollRange + verticalOffset <= 30 -> {
                        getCollapsingToolbarLayout()?.title = title
                        isShow = true
                    }
                    // isShow starts true, so the first callback while expanded blanks the title,
                    // and later ones skip the call until the bar collapses again.
                    isShow -> {
                        getCollapsingToolbarLayout()?.title = " "
                        isShow = false
                    }
                }
            })
        }

        // Share button
        getProductShare().setOnClickListener {
            // Taps are ignored until a product is loaded; shareText is whatever the subclass set.
            if (product != null) {
                shareProduct()
            }
        }
        // The container is only visible while the overlay is added, so this catches taps around
        // it: a touch outside a visible fragment removes it, is turned into a cancel and is
        // consumed, and any other touch passes through.
        getGlobalContainer()?.setOnTouchListener(View.OnTouchListener { v, event ->
            var fragment = findExpressCheckoutFragment()

            if (fragment != null && fragment.isVisible) {

                if (!fragment.isEventInside(event)) {
                    fragment = findExpressCheckoutFragment()
                    fragment?.remove()

                    // cancel the touch and consume it
                    event?.setAction(MotionEvent.ACTION_CANCEL)
                    return@OnTouchListener true
                }
            }
            false
        })
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding the menu reruns onCreateOptionsMenu, so the cart item matches the current
        // cart whenever the screen returns.
        invalidateOptionsMenu()
        updateColorText()
    }

    private fun updateColorText() {
        val upArrow = toolbar?.navigationIcon
        // mutate gives the icon its own state, so the black filter does not tint other drawables
        // loaded from the same resource.
        upArrow?.mutate()
        upArrow?.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP)
    }

    var product: ProductType? = null

    fun findExpressCheckoutFragment(): ExpressCheckoutFragment? {
        // Returns null when no fragment sits in the express checkout container.
        val expressCheckout = supportFragmentManager.findFragmentById(R.id.express_checkout_fragment) ?: return null
        return expressCheckout as ExpressCheckoutFragment?
    }

    fun showExpressCheckout() {
        Log.d("BaseProduct", "=======> showExpressCheckout")
        // Without a product nothing is shown; on phones the hidden add-to-cart button is restored
        // in onExpressCheckoutRemoved.
        if (product == null) {
            return
        }
        if (!isTablet) {
            getCtaAddToCart().visibility = View.GONE
        }
        Log.d("BaseProduct", "=======> showExpressCheckout product ${product}")

        showExpressCheckoutFragment(this, supportFragmentManager, R.id.express_checkout_fragment, product, !isTablet, false)
    }

    open fun trackClickOnRecommendation(widgetId: String, categoryId: String, groupId: String) {
    }

    /**
     * Darkens the status bar and the wrapper, and shows the global container so its touch listener
     * can close the overlay.
     */
    override fun onExpressCheckoutAdded() {
        updateStatusBarColor("#000000")
        (expressCheckoutWrapper() as ViewGroup).setBackgroundColor(resources.getColor(R.color.blackTransparentGradientStart))
        getGlobalContainer()?.visibility = View.VISIBLE

    }

    /**
     * Undoes onExpressCheckoutAdded and brings back the phone add-to-cart button hidden by
     * showExpressCheckout.
     */
    override fun onExpressCheckoutRemoved() {
        setOriginalStatusBarColor()
        expressCheckoutWrapper()?.setBackgroundColor(Color.TRANSPARENT)
        getGlobalContainer()?.visibility = View.GONE
        if (!isTablet) {
            getCtaAddToCart().visibility = View.VISIBLE
        }
    }

    abstract fun expressCheckoutWrapper(): FrameLayout?
    abstract fun getCtaAddToCart(): Button
    protected var cartMenuItem: MenuItem? = null

    override val activity: BaseActivity
        get() = this

    override fun onBackPressed() {
        val expressCheckout = findExpressCheckoutFragment()
        // Back closes a shown overlay first; only when none is visible does the screen close, with
        // a slide animation.
        if (expressCheckout == null || !expressCheckout.isAdded || !expressCheckout.isVisible) {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            expressCheckout.remove()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_home, menu)
        cartMenuItem = menu?.findItem(R.id.cart_menu_item)
        // The cart item is drawn through CartUtils_ when the cart has contents and hidden
        // otherwise; returning true keeps the menu shown.
        if (!CartUtils_.isCartEmpty()) {
            CartUtils_.displayCartMenuItem(this, cartMenuItem)
        } else {
            cartMenuItem?.isVisible = false
        }

        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow goes through onBackPressed, so an open overlay is closed instead
                // of leaving; it then falls through to the superclass result.
                onBackPressed()
            }
            R.id.cart_menu_item -> {
                Navigator.navigateToPaymentFunnel(this, false)
                return true
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun shareProduct() {
        val sendIntent = Intent()
        // Sends shareText as plain text through a system chooser.
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.send_to)))
    }

    protected var shareText = ""

    protected fun initViewPager(images: List<Product.Image>) {
        // The screen name is the breadcrumb name followed by the action bar title; product!!
        // throws if no product is set yet.
        val listItemScreenName = BreadCrumb.getName(componentName) + actionBarTitle

        val adapter = SimpleImagePagerAdapter(images.map { it.smallFormat }, images.map { it.bigFormat }, context, listItemScreenName, product!!.name)
        getProductDetailViewPager().adapter = adapter

        // One image hides the indicator; zero or several leave it visible and attached to the
        // pager.
        if (images.size == 1) {
            getProductImageIndicator().visibility = View.INVISIBLE
        } else {
            getProductImageIndicator().visibility = View.VISIBLE
            getProductImageIndicator().setupViewPager(getProductDetailViewPager())
        }
    }

    abstract fun getProductDetailViewPager(): ViewPager

    abstract fun getProductImageIndicator(): ViewPagerIndicator

    /**
     * When the basket loads, the overlay is closed, the menu is rebuilt so the cart item updates,
     * and the cart alert is refreshed.
     */
    @Subscribe
    fun onCartFetched(basketLoadingEvent: BasketLoadingEvent) {
        //cart label might need to be updated as well
        val expressCheckout = findExpressCheckoutFragment()
        expressCheckout?.remove()
        invalidateOptionsMenu()
        CartUtils_.updateAlert(this)
    }
}
