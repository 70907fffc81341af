/*
 * Shows one sale product in a RecyclerView row and handles taps on the row, the availability alert
 * button and the express button. bind stores the SaleItems and fills the texts, prices, stock
 * state, photo pager with its tab dots, and the listeners; bind must run before any tap, since
 * onClick reads the lateinit saleItems. A tap opens the details, asks the host to show an
 * availability alert or an express checkout, or adds a single-size item straight to the cart.
 * Click and photo-swipe analytics carry the host's breadcrumb and a 1-based row position.
 */
package com.garvezo.android.ui.product.list.fragments.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.list.DisplayType
import com.garvezo.android.ui.product.list.fragments.goToDetails
import com.garvezo.android.ui.search.SearchActivity
import com.garvezo.android.utils.EventBody
import com.garvezo.android.utils.asBundle
import com.garvezo.android.utils.asProductEssentialInfo
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.setTabIndicatorMargin
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.SaleItems
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.lang.ref.WeakReference

class ProductViewHolder(val productView: View, val displayType: DisplayType) :
    RecyclerView.ViewHolder(productView), View.OnClickListener {

    private var itemContext: Context = itemView.context
    private val brand: AppCompatTextView
    private val desc: AppCompatTextView
    private val price: AppCompatTextView
    private val publicPrice: AppCompatTextView
    private val saleExpress: FrameLayout
    private val avatar: ViewPager2
    private val tabLayout: TabLayout
    private val outOfStockContainer: FrameLayout
    private val availibilityAlert: Button
    private val startFromLabel: TextView
    private lateinit var saleItems: SaleItems
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabMediator: TabLayoutMediator? = null

    private val contextRef: WeakReference<Context> = WeakReference(itemView.context)

    val context: Context?
        get() = contextRef.get()

    /**
     * The view's context must implement FragmentBridge; otherwise, or once the weak reference is
     * cleared, this cast throws.
     */
    private val bridge: FragmentBridge
        get() = context as FragmentBridge

    init {
        brand = productView.findViewById(R.id.brand)
        desc = productView.findViewById(R.id.desc)
        price = productView.findViewById(R.id.price)
        publicPrice = productView.findViewById(R.id.public_price)
        saleExpress = productView.findViewById(R.id.sale_express)
        avatar = productView.findViewById(R.id.avatar)
        tabLayout = productView.findViewById(R.id.tab_layout)
        outOfStockContainer = productView.findViewById(R.id.out_of_stock_container)
        availibilityAlert = productView.findViewById(R.id.unavailable_alert_btn)
        startFromLabel = productView.findViewById(R.id.startingFromLabel)
    }

    override fun onClick(view: View?) {
        if (view == productView) {
            logClickEvent(saleItems)
            // Taps on an out-of-stock product are still logged but never open the details.
            if (saleItems.hasStock) {
                itemContext.goToDetails(saleItems.asProductEssentialInfo())
            }
        } else if (view == availibilityAlert) {
            bridge.displayAlertAvailability(saleItems)
        } else if (view === saleExpress) {
            // For a single-size product the first available size is added with quantity 1 and no
            // checkout screen; if that list is null or empty nothing happens. A null sellPrice on
            // that item throws at the !!.
            if(saleItems.isUniqueSize()) {
                val item = saleItems.availableSizeItems?.firstOrNull()
                item?.let {
                    CartComponent.getInstance().addToCart(
                        saleItems.saleId.toString(),
                        item.idProduct,
                        1,
                        ProductT(
                            item.idProduct,
                            item.sellPrice!!.toFloat(),
                            "",
                            item.idProduct
                        ))
                }

            }else {
                bridge.expressCheckout(saleItems)
            }
        }
    }

    fun bind(saleProducts: SaleItems) {
        saleItems = saleProducts
        describeHolder(saleProducts)
    }

    private fun describeHolder(saleProducts: SaleItems) {
        brand.visibility = if (saleProducts.isBrandNameShown) View.VISIBLE else View.GONE
        brand.text = saleProducts.brand
        desc.text = saleProducts.title
        price.text = itemContext.formatPrice(saleProducts.sellPrice)
        publicPrice.text = itemContext.formatPrice(saleProducts.publicPrice
        )
        // The visibility is changed only when publicPrice is non-null, so a null price keeps
        // whatever visibility this recycled view had before; INVISIBLE rather than GONE keeps the
        // price row's layout space.
        saleProducts.publicPrice?.toDouble()?.let {
            publicPrice.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
        }

        // urls must be non-null here. The dots appear only for two or more photos, so one URL
        // leaves the tab layout invisible.
        tabLayout.visibility =
            if(saleProducts.urls!!.size > 1) View.VISIBLE else View.INVISIBLE
        setOutOfStockUi(saleProducts.hasStock)
        addAdapterToAvatar(saleProducts)
        addListener(saleProducts)
        startFromLabel.visibility = if (saleProducts.appliedPrice) View.GONE else View.VISIBLE
        designCell()
    }

    private fun setOutOfStockUi(hasStock: Boolean) {
        outOfStockContainer.visibility = if (hasStock) View.GONE else View.VISIBLE
        availibilityAlert.visibility = if (!hasStock) View.VISIBLE else View.GONE
        // INVISIBLE keeps the express button's space, so the cell layout does not shift between
        // in-stock and out-of-stock rows.
        saleExpress.visibility = if (!hasStock) View.INVISIBLE else View.VISIBLE
    }

    private fun addAdapterToAvatar(saleProducts: SaleItems) {
        // The previous mediator is detached before the adapter is replaced, so the tabs are
        // rebuilt only from the new product's pages. The adapter is set before attach, because
        // attach needs the pager to have an adapter.
        tabMediator?.detach()
        avatar.adapter =
                AvatarAdapterViewPager(saleProducts.urls!!, saleProducts, ::logClickEvent,  displayType == DisplayType.MONO  )
        tabMediator = TabLayoutMediator(tabLayout, avatar) { _, _ -> }.also { it.attach() }
    }

    private fun designCell() {
        // The strike-through flag is OR-ed in, so other paint flags are kept and repeated binds
        // leave the flags unchanged.
        publicPrice.setPaintFlags(publicPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        tabLayout.setTabIndicatorMargin()
    }


    private fun addListener(saleProducts: SaleItems) {
        productView.setOnClickListener(this)
        availibilityAlert.setOnClickListener(this)
        saleExpress.setOnClickListener(this)
        // A recycled holder keeps only the callback of the product it currently shows
        pageChangeCallback?.let { avatar.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // This reads the pager's own scrollState rather than the state argument and logs a
                // swipe once the pager settles toward a page after release.
                if (ViewPager2.SCROLL_STATE_SETTLING == avatar.scrollState) {
                    logEventSwipePhoto(saleProducts)
                }
            }
        }
        pageChangeCallback = callback
        avatar.registerOnPageChangeCallback(callback)
    }

    fun logClickEvent(saleProduct: SaleItems) {
        // adapterPosition is 0-based, so the first row is reported as position 1.
        val productClickedBundle =
            saleProduct.asBundle(adapterPosition + 1)
        // Rows hosted in SearchActivity send a search-click event; all other hosts send a
        // product-click event.
        val bundle = if (itemContext is SearchActivity) {
            EventBody.clickSearch(breadCrumb(), productClickedBundle)
        } else {
            EventBody.clickProduct(breadCrumb(), productClickedBundle)
        }
        AnalyticsSender.getInstance(itemView.context)
            .logOnClickEvent(bundle)
    }

    private fun logEventSwipePhoto(saleProducts: SaleItems) {
        // Products without a name send no swipe event.
        val product = saleProducts.name
        product?.let {
            AnalyticsSender.getInstance(itemView.context).logPhotoSwipeProductEvent(
                breadCrumb(), product
            )
        }
    }

    /**
     * The breadcrumb always comes from the host through the FragmentBridge cast, so it follows the
     * same context rule as bridge.
     */
    private fun breadCrumb(): String {
        return bridge.breadcrumb()
    }

}
