/*
 * Shows the detail screen for a simple product and drives it through a presenter. onCreate injects
 * the presenters, registers them and the event bus, attaches this view, then asks
 * productDetailPresenter to load the product using ids taken from the intent. The loaded product
 * arrives through initProduct, which fills in prices, name, delivery range, description, images,
 * recommendations and share text, and sends analytics. getDelivery reads months, which is assigned
 * only at the end of onCreate. When the basket reports an added product, the cart is reloaded.
 */
package com.garvezo.android.ui.presentation.productDetail.simple

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.garvezo.android.R
import com.garvezo.android.common.event.BasketProductAddedEvent
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.views.ViewPagerIndicator
import com.garvezo.android.ui.presentation.productDetail.BaseProductActivity
import com.garvezo.android.ui.presentation.productDetail.CollapsingContent
import com.garvezo.android.ui.presentation.productDetail.ProductDetailPresenter
import com.garvezo.android.ui.presentation.productDetail.ProductDetailView
import com.garvezo.android.ui.presentation.productDetail.RecommendedProductAdapter
import com.garvezo.android.ui.presentation.productDetail.TrackingProductPresenter
import com.garvezo.android.ui.presenter.CartPresenter
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.asBundle
import com.garvezo.android.utils.old.TextUtils
import com.garvezo.domain.Product
import com.garvezo.domain.ProductType
import com.garvezo.domain.SmartdealSale
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.util.Calendar

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class ProductActivity : BaseProductActivity(), ProductDetailView {

    @Inject lateinit var mCartPresenter: CartPresenter

    @Inject lateinit var productDetailPresenter: ProductDetailPresenter

    @Inject lateinit var trackingProductPresenter: TrackingProductPresenter

    private lateinit var months: Array<String>

    override fun getAppBar(): AppBarLayout = findViewById(R.id.appbar)

    override fun getProductShare(): ImageView = findViewById(R.id.productShare)

    override fun getCtaAddToCart(): Button = findViewById(R.id.ctaAddToCart)

    override fun getGlobalContainer(): FrameLayout = findViewById(R.id.globalContainer)

    override fun expressCheckoutWrapper(): FrameLayout = findViewById(R.id.expressCheckoutContent)

    override fun getProductDetailViewPager(): ViewPager = findViewById(R.id.productDetailViewPager)

    override fun getProductImageIndicator(): ViewPagerIndicator = findViewById(R.id.productImageindicator)

    override fun getCollapsingToolbarLayout(): CollapsingToolbarLayout = findViewById(R.id.collapsingToolbar)

    override fun getLayoutRes(): Int = R.layout.activity_product_detail

    override fun getTopLayoutId(): Int = R.id.rootView

    override fun initSmartdealProduct(smartdealSale: SmartdealSale, productId: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenters are set before any
        // later step in this method uses them.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        lockOrientation()
        displayActionBarHomeButton()

        val saleName = intent.getStringExtra("EXTRA_SALE_NAME")
        // A missing sale name extra gives an empty title instead of null.
        title = saleName ?: ""

        // The view is attached before loading starts, so the presenter has a target for its
        // callbacks.
        productDetailPresenter.setView(this)
        registerPresenter(productDetailPresenter)

        registerPresenter(mCartPresenter)
        registerPresenter(trackingProductPresenter)
        registerEventBus()

        initListeners()

        // The category id extra is asserted non-null, so opening this screen without it throws;
        // the group id may be null.
        productDetailPresenter.loadProduct(
                intent.getStringExtra("EXTRA_CATEGORY_ID")!!,
                intent.getStringExtra("EXTRA_PRODUCT_GROUP_ID")
        )

        // Filled in device order January to December, so the 0-based Calendar.MONTH values index
        // it directly.
        months = resources.getStringArray(R.array.months)
    }

    override fun initProduct(product: ProductType) {
        // Smart cast to Product; any other ProductType throws ClassCastException here.
        product as Product
        this.product = product

        val productPrice = findViewById<TextView>(R.id.productPrice)
        val productPublicPrice = findViewById<TextView>(R.id.productPublicPrice)
        val productDiscount = findViewById<TextView>(R.id.productDiscount)
        val productName = findViewById<TextView>(R.id.productName)

        val string = getString(R.string.price_title)
        productPrice.text = String.format(string, product.price)
        // The public price is shown only when strictly above the price: price 20 and public 25
        // shows both, while public 20 leaves the text null. The strike-through flag is applied
        // either way.
        productPublicPrice.text = if (product.publicPrice <= product.price) null else String.format(string, product.publicPrice)
        productPublicPrice.paintFlags = productPublicPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        productDiscount.text = product.getDiscountPercentage()
        productName.text = product.name
        sendEvent(product.name)

        val productDeliveryInfo = findViewById<CollapsingContent>(R.id.productDeliveryInfo)
        productDeliveryInfo.setContent(getDelivery(product))

        val productDescriptionInfo = findViewById<CollapsingContent>(R.id.productDescriptionInfo)
        // With no short description, only the full description is shown; otherwise the short one
        // is shown, with tech specs and condition text joined by a line break as expandable extra
        // content.
        if (product.descriptionShort == null) {
            productDescriptionInfo.setContent(TextUtils.getSpannedContent(product.description))
        } else {
            productDescriptionInfo.setContent(TextUtils.getSpannedContent(product.descriptionShort))
            productDescriptionInfo.setMoreContent(TextUtils.getSpannedContent(product.techSpecs + "<br />" + product.descriptionCond))
        }

        initViewPager(product.images)

        val recommendedProducts = findViewById<RecyclerView>(R.id.recommendedProducts)
        addRecommendedProducts(recommendedProducts)

        // share
        shareText = "Service: " + product.name + " " + product.productUrl

        // Brings the detail container back to the top each time a product is bound.
        findViewById<View>(R.id.productDetailContainer).scrollTo(0, 0)

        // The add-to-cart button opens express checkout instead of adding the product directly.
        getCtaAddToCart().setOnClickListener { showExpressCheckout() }
    }

    /**
     * Builds the label "<breadcrumb name> <product name>" and sends it both as the product detail
     * event, with the product bundle, and as the screen name. Reads this.product, so initProduct
     * must assign it first.
     */
    private fun sendEvent(productName: String) {
        val sb = StringBuilder()
        sb.append(BreadCrumb.getName(componentName))
        sb.append(" ")
        sb.append(productName)

        val product = product as Product
        val bundle = product.asBundle(category = intent.getStringExtra("EXTRA_CATEGORY_ID"))
        AnalyticsSender.getInstance(this).logProductDetailEvent(sb.toString(), bundle)
        AnalyticsSender.getInstance(this).logScreenNameEvent(sb.toString())
    }

    /**
     * deliveryMin and deliveryMax are epoch seconds; multiplying by 1000 gives milliseconds, read
     * in the device's default time zone. For example, 1700000000 becomes 1700000000000 ms, whose
     * day and month become text such as "14 " plus months[10].
     */
    private fun getDelivery(product: Product): String {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.timeInMillis = product.deliveryMin * 1000L
        val startMonth = startDate.get(Calendar.MONTH)
        val startDay = startDate.get(Calendar.DAY_OF_MONTH)

        endDate.timeInMillis = product.deliveryMax * 1000L
        val endMonth = endDate.get(Calendar.MONTH)
        val endDay = endDate.get(Calendar.DAY_OF_MONTH)

        // Month values outside these checks give an empty string instead of a formatted range.
        if (endMonth <= months.size) {
            return if (startMonth > months.size || startMonth < 0 || endMonth < 0)
                ""
            else
                String.format(resources.getString(R.string.product_delivery_information),
                        "" + startDay + " " + months[startMonth],
                        "" + endDay + " " + months[endMonth])
        }
        return ""
    }

    override fun trackClickOnRecommendation(widgetId: String,
                                            categoryId: String,
                                            groupId: String) {
        // Runs the base handling first, then tags the tracking call with the simple-product type.
        super.trackClickOnRecommendation(widgetId, categoryId, groupId)
        trackingProductPresenter.trackClickOnRecommendation(this,
                widgetId,
                groupId,
                categoryId,
                PRODUCT_TYPE_SIMPLE)
    }

    private fun addRecommendedProducts(recyclerView: RecyclerView) {
        // The recommendations row is shown only when a recommendation exists and its product list
        // is non-empty; otherwise the container is hidden.
        if (product?.recommendation != null &&
                product!!.recommendation!!.recommendedProducts.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.recommendedProductsContainer).visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = RecommendedProductAdapter(product!!.recommendation!!.recommendedProducts) {
                // A click is tracked only when widgetId, categoryId and groupId are all non-null;
                // otherwise it is silently ignored.
                product!!.recommendation!!.widgetId?.let { widgetId ->
                    it.categoryId?.let { categoryId ->
                        it.groupId?.let { groupId ->
                            trackClickOnRecommendation(
                                    widgetId,
                                    categoryId,
                                    groupId)
                        }
                    }
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.recommendedProductsContainer).visibility = View.GONE
        }
    }

    /**
     * EventBus handler; it receives events only because registerEventBus was called in onCreate.
     */
    @Subscribe
    fun onProductAddedToCart(basketProductAddedEvent: BasketProductAddedEvent) {
        mCartPresenter.loadCart()
    }

}
