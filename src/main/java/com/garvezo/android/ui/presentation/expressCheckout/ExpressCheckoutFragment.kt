/*
 * A bottom sheet for picking a size and quantity of one product, shown and removed through the
 * top-level functions beside it. After the view is created, init fills the optional product
 * header, collects one in-stock item per size and feeds those sizes to the size selector. Each
 * size change rebuilds the quantity selector from that item's count. Whenever there is no product,
 * no item or no size in stock, the sheet removes itself through removeExpressCheckoutFragment,
 * which needs listener to be set. The add-to-cart button sends a tracking event for the selected
 * item.
 */
package com.garvezo.android.ui.presentation.expressCheckout

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.helpers.MemberHelper
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.activities.ProductListAct
import com.garvezo.android.ui.fragments.BaseFragment
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.product.list.ProductListActivity
import com.garvezo.android.ui.presenter.UpdateCartPresenter_
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.domain.Product
import com.garvezo.domain.ProductType
import javax.inject.Inject

class ExpressCheckoutFragment : BaseFragment(), ExpressCheckoutView {

    /**
     * Screen bounds cached by isEventInside on its first call that has a view.
     */
    var rect: Rect? = null
    var listener: ExpressCheckoutListener? = null
    var product: ProductType? = null
    var showProductInfo = false
    /**
     * Parallel to the size selector's values: index i holds the item for the i-th size.
     */
    var availableItems = mutableListOf<Product.Item>()

    /**
     * When empty, the product's own category id is used instead.
     */
    var categoryId: String = ""

    var withAnimation = true

    @Inject
    lateinit var mUpdateCartPresenter: UpdateCartPresenter_

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the presenter field is set before the rest of the lifecycle
        // runs.
        App.get(application).applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_express_checkout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Entering uses the animation set by the transaction, or R.anim.empty when none is given;
        // leaving always uses R.anim.empty, since the slide-down is started by
        // removeExpressCheckoutFragment itself.
        val id = if(enter) { if (nextAnim <= 0) R.anim.empty else nextAnim } else R.anim.empty
        val ani = AnimationUtils.loadAnimation(activity, id)
        ani.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                if(enter) {
                    // The host is told the sheet is in place only once the enter animation ends.
                    listener!!.onExpressCheckoutAdded()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        return ani
    }

    private fun init() {
        if (product == null) {
            Log.d("BaseProduct", "=======> product == null")
            removeExpressCheckoutFragment(this.listener!!, this)
            return
        }

        if (showProductInfo) {
            requireView().findViewById<LinearLayout>(R.id.productInfoContainer).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.productInfoSeparator).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.productName).text = product!!.name
            requireView().findViewById<TextView>(R.id.productPrice).text =
                String.format(requireContext().getString(R.string.price_title), product!!.price)
            requireView().findViewById<TextView>(R.id.productPublicPrice).text =
                String.format(requireContext().getString(R.string.price_title), product!!.publicPrice)
            requireView().findViewById<TextView>(R.id.productPublicPrice).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            requireView().findViewById<LinearLayout>(R.id.productInfoContainer).visibility = View.GONE
            requireView().findViewById<View>(R.id.productInfoSeparator).visibility = View.GONE
        }

        if (productItems.isEmpty()) {
            Log.d("BaseProduct", "=======> getProductItems().isEmpty()")
            removeExpressCheckoutFragment(this.listener!!, this)
            return
        }

        val sizes = mutableListOf<String>()
        // Keeps the first item with stock for each size; items [(M,0),(M,2),(L,1)] give sizes [M,
        // L] and availableItems [(M,2),(L,1)].
        for (item in productItems) {
            if(!sizes.contains(item.size) && item.count > 0) {
                sizes.add(item.size)
                availableItems.add(item)
            }
        }
        if(sizes.isEmpty()) {
            Log.d("BaseProduct", "=======> sizes.isEmpty()")
            removeExpressCheckoutFragment(this.listener!!, this)
            return
        }

        requireView().findViewById<ButtonSelector>(R.id.sizeSelector).initValues(sizes)
        // The size listener is attached only afterwards, so the initial select(0) notifies nobody
        // and the first item's quantities are set here; selected is 0 at this point.
        updateQuantitiesForItem(availableItems[requireView().findViewById<ButtonSelector>(R.id.sizeSelector).selected])
        initListeners()
    }

    private fun initListeners() {
        requireView().findViewById<ButtonSelector>(R.id.sizeSelector).listener =
            object : ButtonSelector.ButtonSelectorListener {
                override fun onPositionSelected(position: Int) {
                    val item: Product.Item = availableItems[position]
                    // A size with no stock closes the sheet instead of offering quantities.
                    if(item.count == 0) removeExpressCheckoutFragment(listener!!, this@ExpressCheckoutFragment)
                    else updateQuantitiesForItem(item)
                }

                override fun onValueSelected(value: String) {

                }
            }


        requireView().findViewById<Button>(R.id.ctaAddToCart).setOnClickListener {
            val cat = if(categoryId.isEmpty()) product!!.categoryId else categoryId
            val selectedSize = availableItems[requireView().findViewById<ButtonSelector>(R.id.sizeSelector).selected]
            val member = MemberHelper.member
            // member?.id.toString() yields the string "null" when there is no member.
            AdjustCriteoEvent.addToCart(member?.id.toString(), selectedSize.id)
        }

    }

    private fun addToCartStep(activity: BaseActivity): Int {
        // Returns 1 from product-list and funnel activities and 0 from any other.
        return if (activity is ProductListAct || activity is ProductListActivity) 1 else if (activity is FunnelActivity2) 1 else 0
    }

    private fun getQuantitySelected(): Int {
        // Quantities are listed from 1, so position 0 means one item.
        return requireView().findViewById<ButtonSelector>(R.id.quantitySelector).selected + 1
    }

    /**
     * An item with count 3 gives the choices [1, 2, 3]; a count of 0 or less gives an empty list,
     * which initValues leaves unselected.
     */
    fun updateQuantitiesForItem(item: Product.Item) {
        if(item.count == 1) {
            val qtys = mutableListOf<String>()
            qtys.add("1")
            requireView().findViewById<ButtonSelector>(R.id.quantitySelector).initValues(qtys)
        } else {
            val qtys = mutableListOf<String>()
            for (i in 1..item.count) {
                qtys.add(i.toString())
            }
            requireView().findViewById<ButtonSelector>(R.id.quantitySelector).initValues(qtys)
        }

    }

    fun remove() {
        removeExpressCheckoutFragment(listener!!, this)
    }

    private val productItems: List<Product.Item>
        private get() {
            // Prefers the product's items and falls back to availableItems; yields an empty list
            // when the product or both lists are null.
            return if (product == null) ArrayList<Product.Item>() else if (product!!.items != null) product!!.items else if (product!!.availableItems != null) product!!.availableItems else ArrayList<Product.Item>()
        }

    fun isEventInside(event: MotionEvent?): Boolean {
        return if (view == null || event == null)
            false
        else {
            // Bounds are measured once from the view's on-screen location and size, then reused on
            // later calls.
            if(rect == null) {
                val location = IntArray(2)
                requireView().getLocationOnScreen(location)

                val x = location[0]
                val y = location[1]

                val w = requireView().width
                val h = requireView().height

                rect = Rect(x, y, x + w, y + h)
            }
            rect!!.contains(event.x.toInt(), event.y.toInt())
        }
    }
}
