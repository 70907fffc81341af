/*
 * Shows one product's detail screen. onCreate reads the product and sale ids from the intent, sets
 * up the toolbar, binds a ProductDetailsPresenter and asks it for the product. When the presenter
 * answers through showData, the activity stores the result, sets the toolbar title, adds the
 * content fragments and attaches swipe handling that opens the neighbouring product. The stored
 * product is the only shared state, and screen-name analytics log nothing until it is set. The
 * other analytics events read the title back from the toolbar view.
 */
package com.garvezo.android.ui.product.details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.commun.InfoPageBuilder
import com.garvezo.android.ui.product.details.fragment.first_bloc.ProductDetailsActions
import com.garvezo.android.ui.product.details.fragment.first_bloc.ProductDetailsFragment
import com.garvezo.android.ui.product.details.fragment.first_bloc.ProductDetailsPresenter
import com.garvezo.android.ui.product.details.fragment.last_bloc.ProductSuggestionFragment
import com.garvezo.android.ui.product.details.fragment.navigation_bloc.ProductNavigationFragment
import com.garvezo.android.ui.product.details.fragment.second_bloc.ProductCheckoutFragment
import com.garvezo.android.ui.product.details.fragment.third_bloc.ProductDescriptionFragment
import com.garvezo.android.ui.product.details.navigation_data.checkoutInfo
import com.garvezo.android.ui.product.details.navigation_data.descriptionProduct
import com.garvezo.android.ui.product.details.navigation_data.lightInsight
import com.garvezo.android.ui.product.facet.SelectedFacetsManager
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.utils.FragmentUtils
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.NavigationProductData
import com.garvezo.domain.model.Product
import com.garvezo.domain.model.product.product_detail.ProductAndSaleById

/**
 * Shows one product and its sale, read from the PRODUCT_ID_KEY and SALE_ID_KEY intent extras. The
 * content blocks are built only after the presenter calls showData.
 */
class ProductDetailsActivity : SubstituteBaseActivity(), ProductDetailsActions,
    TrackingEventProductScreen {

    /**
     * Both lateinit ids are set by retrievePlpModel in onCreate, before getProduct reads them;
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var productId: String
    private lateinit var saleId: String
    private lateinit var productDetailsPresenter: ProductDetailsPresenter
    /**
     * This stays null until showData runs, so the onResume call to screenNameView before the data
     * arrives logs nothing.
     */
    private var product: ProductAndSaleById? = null

    /**
     * Both extras must be present, because retrievePlpModel applies !! to each and a missing one
     * throws a NullPointerException in onCreate.
     */
    companion object {
        const val PRODUCT_ID_KEY = "product_id"
        const val SALE_ID_KEY = "sale_id"
    }

    /**
     * This runs on every return to the foreground, but it logs only once a product has been
     * stored.
     */
    override fun onResume() {
        super.onResume()
        screenNameView()
    }

    /**
     * Left empty; this screen logs its name through screenNameView, from onResume and showData.
     */
    override fun logScreenName() {}

    override fun getLayoutRes(): Int = R.layout.product_detail_activity

    override fun getTopLayoutId(): Int = R.id.topLayout

    /**
     * The flag is only written to the log; no progress view is shown or hidden.
     */
    override fun showProgression(play: Boolean) {
        Logger.d(play)
    }

    /**
     * A null neighbour, meaning there is no next product, does nothing. The only difference from
     * onPreviousSwipe is the last argument, true here and false there.
     */
    private fun onNextSwipe(nextProduct: NavigationProductData?) {
        nextProduct?.let {
            Navigator.navigateToNewSimpleProduct(
                this,
                it.productId,
                it.saleId,
                null,
                true,
                true
            )
        }
    }

    private fun onPreviousSwipe(previousProduct: NavigationProductData?) {
        previousProduct?.let {
            Navigator.navigateToNewSimpleProduct(
                this,
                it.productId,
                it.saleId,
                null,
                true,
                false
            )
        }
    }

    /**
     * The product is stored first so that screenNameView at the end can log. The touch listener
     * goes on the scroll view, where a leftward fling gives onSwipeNext and a rightward one gives
     * onSwipePrevious.
     */
    override fun showData(productAndSaleById: ProductAndSaleById) {
        product = productAndSaleById
        addTitleName(productAndSaleById)
        addListFragment(productAndSaleById)
        findViewById<View>(R.id.product_scroll).setOnTouchListener(object : SwipeGestureListener(this@ProductDetailsActivity) {
            override fun onSwipeNext() = onNextSwipe(productAndSaleById.nextProduct)
            override fun onSwipePrevious() = onPreviousSwipe(productAndSaleById.previousProduct)
        })
        // This call is needed because the call from onResume came before any product was stored.
        screenNameView()
    }

    override fun showError(error: Exception) {
        Logger.d(error)
    }

    /**
     * The title is read from the toolbar, which holds the product title only after showData has
     * set it.
     */
    override fun onZoomClick() {
        AnalyticsSender.getInstance(this)
            .logZoomPhotoProductEvent(
                breadcrumb(),
                findViewById<TextView>(R.id.toolbar_title).text.toString()
            )
    }

    override fun onSwipePhotos() {
        AnalyticsSender.getInstance(this)
            .logPhotoSwipeProductEvent(
                breadcrumb(),
                findViewById<TextView>(R.id.toolbar_title).text.toString()
            )
    }

    /**
     * The breadcrumb and the product title are joined directly, with no separator between them.
     */
    override fun screenNameView() {
        product?.let {
            AnalyticsSender.getInstance(this)
                .logScreenNameEvent(breadcrumb() + it.productFragmentGraphql.title)
        }
    }

    /**
     * This is the same breadcrumb-plus-title concatenation, but the title comes from the toolbar
     * view.
     */
    override fun onSizeFilterClick() {
        AnalyticsSender.getInstance(this)
            .logChangeFilterProductEvent(breadcrumb() + findViewById<TextView>(R.id.toolbar_title).text)
    }

    /**
     * The ids must be read before getProduct, and bind must come before it so that the presenter
     * can call showData or showError back on this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retrievePlpModel(intent)
        settingToolbar()
        productDetailsPresenter = ProductDetailsPresenter()
        productDetailsPresenter.bind(this)
        productDetailsPresenter.getProduct(productId, saleId, emptyMap())
    }

    /**
     * Home clears the facet selection before going back and consumes the event. The cart item
     * opens the payment funnel and then still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                SelectedFacetsManager.releaseOptions()
                super.onBackPressed()
                return true
            }

            R.id.cart_menu_item -> {
                Navigator.navigateToPaymentFunnel(this, false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A tap on the navigation icon goes straight to onBackPressed, with no facet release.
     */
    private fun settingToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_details_product))
        findViewById<Toolbar>(R.id.toolbar_details_product).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun retrievePlpModel(it: Intent) {
        productId = it.getStringExtra(PRODUCT_ID_KEY)!!
        saleId = it.getStringExtra(SALE_ID_KEY)!!
    }

    /**
     * Up to five fragments are added, each into its own frame. The suggestion fragment is added
     * only when the product id is non-null.
     */
    private fun addListFragment(productAndSaleById: ProductAndSaleById) {
        FragmentUtils.addFragment(
            manager = supportFragmentManager,
            fragment = ProductDetailsFragment.newInstance(
                productAndSaleById.lightInsight()
            ),
            frame = R.id.fragment_content
        )

        FragmentUtils.addFragment(
            manager = supportFragmentManager,
            fragment = ProductCheckoutFragment.newInstance(
                productAndSaleById.checkoutInfo()
            ),
            frame = R.id.fragment_content_checkout
        )

        FragmentUtils.addFragment(
            manager = supportFragmentManager,
            fragment = ProductDescriptionFragment.newInstance(
                productAndSaleById.descriptionProduct()
            ),
            frame = R.id.fragment_content_description
        )

        FragmentUtils.addFragment(
            manager = supportFragmentManager,
            fragment = ProductNavigationFragment.newInstance(
                productAndSaleById.previousProduct,
                productAndSaleById.nextProduct
            ),
            frame = R.id.fragment_content_navigation
        )

        // Missing ids become empty strings here. The product id fills both the first and third
        // arguments, and the screen size is passed as pixel strings.
        val toInfoPageList = InfoPageBuilder.buildInfoPageList(
            productAndSaleById.productFragmentGraphql.id ?: "",
            productAndSaleById.sale.rootId ?: "",
            productAndSaleById.productFragmentGraphql.id ?: "",
            App.displayMetrics.widthPixels.toString(),
            App.displayMetrics.heightPixels.toString()
        )
        productAndSaleById.productFragmentGraphql.id?.let {
            FragmentUtils.addFragment(
                manager = supportFragmentManager,
                fragment = ProductSuggestionFragment.newInstance(
                    id = it,
                    infoPage = toInfoPageList
                ), frame = R.id.fragment_content_other
            )
        }
    }

    private fun addTitleName(product: Product) {
        findViewById<TextView>(R.id.toolbar_title).text =
            product.lightInsight().title
    }

    /**
     * This is the overload showData uses. The title set here is what the zoom, photo-swipe and
     * size-filter events read back.
     */
    private fun addTitleName(product: ProductAndSaleById) {
        findViewById<TextView>(R.id.toolbar_title).text =
            product.lightInsight().title
    }
}
