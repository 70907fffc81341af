/*
 * Runs the basket step of the checkout funnel. Once the view exists it asks the cart presenter to
 * load the cart, then shows the Basket read from the default Realm in a RecyclerView. EventBus
 * handlers take basket-loaded, quantity, voucher, privilege and removal events and hand them to
 * the three injected presenters. A delayed local broadcast asks for a fresh basket. The fragment
 * also drives the host activity's shared submit button: its visibility, label, enabled state and
 * click action. The Realm instance opened when the fragment is built is closed in onDestroy.
 */
package com.garvezo.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.criteo.CriteoProduct
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.adapters.CartCategoryAdapter
import com.garvezo.android.common.event.BasketLoadingEvent
import com.garvezo.android.common.event.FunnelTabSelectedEvent
import com.garvezo.android.common.event.PrivilegeUpdateEvent
import com.garvezo.android.common.event.ProductRemovalEvent
import com.garvezo.android.common.event.ProductUpdateEvent
import com.garvezo.android.common.event.SaleRemovalEvent
import com.garvezo.android.common.event.UpdateShippingModesEvent
import com.garvezo.android.common.event.VoucherUpdateEvent
import com.garvezo.android.common.view.ICartView_
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.services.EventConst
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.activities.FunnelActivity
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.CartPresenter
import com.garvezo.android.ui.presenter.UpdateCartPresenter_
import com.garvezo.android.ui.presenter.UpdateVoucherPresenter_
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.TunnelEventBody
import com.garvezo.domain.Basket
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * Acts as the view for all three presenters and as a funnel tab, so the host activity can tell it
 * when the cart tab is selected.
 */
class CartFragment : BaseFragment(), ICartView_, FunnelActivity.FunnelTabView {

    @Inject
    internal lateinit var cartPresenter: CartPresenter

    @Inject
    internal lateinit var mUpdateCartPresenter: UpdateCartPresenter_

    @Inject
    internal lateinit var mUpdateVoucherPresenter: UpdateVoucherPresenter_

    /**
     * Opened once per fragment instance and closed in onDestroy. It is used both to read the
     * stored Basket and to wrap writes to the adapter's managed basket in transactions.
     */
    val realm: Realm = Realm.getDefaultInstance()

    override fun getFragment(): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before registration so the lateinit presenters are set before any
        // @Subscribe handler can use them. The isRegistered guard stops a second register call,
        // which EventBus rejects with an exception.
        App.get(application).getApplicationComponent().inject(this)
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Presenters are registered and bound to this view before the layout is inflated, so they
        // have a view before loadCart runs in onViewCreated.
        registerPresenters()
        cartPresenter.setView(this)
        mUpdateCartPresenter.setView(this)
        mUpdateVoucherPresenter.setView(this)
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only here because the render callbacks call requireView(), which needs
        // the created view.
        cartPresenter.loadCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onResume() {
        super.onResume()
        // A sticky tab-selection event may have been posted before this fragment resumed. If it
        // names the cart tab, it is removed so it is not handled again, and the submit button is
        // set up. The cast requires the host to be a FunnelActivity.
        eventBus.getStickyEvent(FunnelTabSelectedEvent::class.java)?.let {
            if (it.tabPosition == (activity as FunnelActivity).tabList.getTabPosition("tab_cart")) {
                eventBus.removeStickyEvent(it)
                initSubmitButton()
            }
        }

    }

    override fun onTabSelected() {
        SolraRen.screenName("Checkout : Step 1 Basket")
        initSubmitButton()
    }

    override fun isGoingForward(): Boolean {
        return (activity as FunnelActivity).isGoingForward
    }

    fun initSubmitButton() {
        // Returns early when the host layout has no submit button, leaving it untouched.
        if ((activity as FunnelActivity).findViewById<Button>(R.id.submit) == null) {
            return
        }
        (activity as FunnelActivity).findViewById<Button>(R.id.submit).visibility = VISIBLE
        (activity as FunnelActivity).findViewById<Button>(R.id.submit).text =
            getString(R.string.text_button_payment)

        (activity as FunnelActivity).findViewById<Button>(R.id.submit).setOnClickListener {
            // The button is shared with the activity, so each setup replaces its click listener
            // with this presenter call.
            cartPresenter.onSubmitClicked()
        }
    }

    fun registerPresenters() {
        registerPresenter(cartPresenter)
        registerPresenter(mUpdateCartPresenter)
        registerPresenter(mUpdateVoucherPresenter)
    }

    override fun closeCartView() {
        // Clears the CartComponent singleton before the screen closes.
        CartComponent.getInstance().clear()

        // Give the menu time to refresh before closing the screen
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            invalidateOptionsMenu()
            // The coroutine is tied to the view lifecycle. If the view is destroyed within this
            // 1000 ms wait, the activity is not finished.
            delay(1000L)
            activity?.finish()
        }

    }

    override fun updateCartComponentTimer() {
        // Passes true, so the basket broadcast goes out at once instead of after the one-second
        // delay.
        refreshBasket(true)
    }

    override fun loadCart() {
        // The button stays disabled until onBasketLoaded enables it again.
        setPaymentButtonEnabled(false)
        cartPresenter.loadCart()
    }

    override fun loadCartProperties() {
        setPaymentButtonEnabled(false)
        cartPresenter.loadCartProperties()
    }

    override fun setPaymentButtonEnabled(isEnabled: Boolean) {
        activity?.findViewById<Button>(R.id.submit)?.let {
            it.isEnabled = isEnabled
        }
    }

    override fun updateEmptyBasketUI(isBasketEmpty: Boolean) {
        if (isBasketEmpty) {
            // Empty basket: hides the submit button and the list, shows the empty image, and shows
            // an enabled back-to-sales button that goes to the sales screen.
            activity?.findViewById<Button>(R.id.submit)?.visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.cart_items_list_view).visibility = GONE
            showCartIsEmpty(isVisible = true)
            requireView().findViewById<Button>(R.id.backToSales).visibility = VISIBLE
            requireView().findViewById<Button>(R.id.backToSales).isEnabled = true
            requireView().findViewById<Button>(R.id.backToSales).setOnClickListener {
                Navigator.navigateToSales(context)
            }
        } else {
            // Non-empty basket: shows the list and hides the back-to-sales button and the empty
            // image. The submit button is not changed here.
            requireView().findViewById<RecyclerView>(R.id.cart_items_list_view).visibility = VISIBLE
            requireView().findViewById<Button>(R.id.backToSales).visibility = GONE
            showCartIsEmpty(isVisible = false)
        }
    }

    override fun setUI(basket: Basket) {

        // A basket with zero products switches to the empty layout. The adapter is still created
        // or updated below.
        updateEmptyBasketUI(basket.countProducts == 0)

        val shoppingCartView = requireView().findViewById<RecyclerView>(R.id.cart_items_list_view)
        // The first render builds the layout manager and adapter. Later renders reuse the adapter
        // and only swap in the new basket.
        if (shoppingCartView.adapter == null) {
            val layoutManager = LinearLayoutManager(context)
            shoppingCartView.layoutManager = layoutManager
            shoppingCartView.adapter = CartCategoryAdapter(basket)
        } else {
            val adapter = shoppingCartView.adapter as CartCategoryAdapter
            adapter.basket = basket
            if (adapter.basket.privilegeClub == null) {
                // The Basket comes from Realm, so writing its privilegeClub needs a transaction.
                realm.executeTransaction {
                    adapter.basket.privilegeClub = basket.privilegeClub
                }
            }
            // Refreshes only the row just past the last sale. For example, with three sales at
            // positions 0 to 2 it refreshes position 3.
            adapter.notifyItemChanged(basket.basketSales.size)
        }
    }

    override fun showProgressFooter(enabled: Boolean) {
        (activity as FunnelActivity).showProgress(enabled)
    }

    override fun showCartIsEmpty(isVisible: Boolean) {
        requireView().findViewById<ImageView>(R.id.emptyBasketImage).visibility = when {
            isVisible -> VISIBLE
            else -> GONE
        }
    }

    override fun updateShippingModes() {
        eventBus.post(UpdateShippingModesEvent())
    }

    override fun showErrorConnection(isVisible: Boolean) {
        // The error panel is set here and set again in the branches below.
        requireView().findViewById<View>(R.id.errorConnection).visibility = when {
            isVisible -> VISIBLE
            else -> GONE
        }

        val retryButton = requireView().findViewById<Button?>(R.id.retryConnection)
        if (isVisible) {
            // Error shown: hides the list, the back-to-sales button and the submit button. The
            // retry button reloads the cart.
            requireView().findViewById<View>(R.id.errorConnection).visibility = VISIBLE
            retryButton?.let {
                it.visibility = VISIBLE
                it.setOnClickListener {
                    cartPresenter.loadCart()
                }
            }
            requireView().findViewById<RecyclerView?>(R.id.cart_items_list_view)?.visibility = GONE
            requireView().findViewById<Button?>(R.id.backToSales)?.visibility = GONE
            activity?.findViewById<Button?>(R.id.submit)?.visibility = GONE
        } else {

            // Error hidden: removes the retry listener and makes the list, back-to-sales and
            // submit buttons all visible, whatever the basket's empty state.
            requireView().findViewById<View>(R.id.errorConnection).visibility = GONE
            retryButton?.setOnClickListener(null)
            retryButton?.visibility = GONE
            requireView().findViewById<RecyclerView?>(R.id.cart_items_list_view)?.visibility = VISIBLE
            requireView().findViewById<Button?>(R.id.backToSales)?.visibility = VISIBLE
            activity?.findViewById<Button?>(R.id.submit)?.visibility = VISIBLE
        }
    }

    fun criteoTrackBasket(basket: Basket) {
        // Flattens every product of every sale into one list. For example, two sales holding 3 and
        // 1 products give 4 entries.
        val criteoBasket: ArrayList<CriteoProduct> = ArrayList()
        basket.basketSales.forEach {
            val basketSale = it
            basketSale.basketProducts.forEach {
                criteoBasket.add(constructCriteoProduct(it))
            }
        }

        AdjustCriteoEvent.ctCart(criteoBasket)
    }

    @Subscribe
    fun onBasketLoaded(basketLoadingEvent: BasketLoadingEvent) {
        // Reads the first Basket stored in Realm. The !! throws if none is stored. The handler
        // then re-enables the submit button, renders the basket, sends the basket to Criteo and
        // logs checkout step 1.
        invalidateOptionsMenu()
        setPaymentButtonEnabled(true)
        val basket = realm.where(Basket::class.java).findFirst()!!
        setUI(basket)
        criteoTrackBasket(basket)

        AnalyticsSender.getInstance(requireContext()).logCheckoutStepEvent(EventConst.CHECKOUT_1ST_STEP)
    }

    @Subscribe
    fun updateProductCount(event: ProductUpdateEvent) {
        // After the presenter updates the quantity, refreshBasket asks for a fresh basket one
        // second later.
        mUpdateCartPresenter.updateProductQuantity(event.categoryId,
            event.productId,
            event.quantity)
        refreshBasket()
    }

    @Subscribe
    fun updateVoucher(event: VoucherUpdateEvent) {
        mUpdateVoucherPresenter.updateVoucher(event.voucherId, event.isSelected)
    }

    @Subscribe
    fun onPrivilegeClubChecked(event: PrivilegeUpdateEvent) {
        // Checked adds privileges and unchecked cancels them.
        if (event.isChecked) {
            mUpdateCartPresenter.addPrivileges()
        } else {
            mUpdateCartPresenter.cancelPrivileges()
        }
    }

    @Subscribe
    fun removeProduct(event: ProductRemovalEvent) {
        // Counts sales in the adapter's basket and products in the event's sale to choose a
        // removal path. The removal is sent to analytics first on every path.
        val adapter = requireView().findViewById<RecyclerView>(R.id.cart_items_list_view).adapter as CartCategoryAdapter
        val basketSales = adapter.basket.basketSales
        val salesCount = basketSales.size
        val basketProducts = event.sale.basketProducts
        val lastProduct = basketProducts.size == 1
        val multipleSales = salesCount > 1
        sendRemoveGAEvent(event)

        if (lastProduct) {
            // Last product of a sale while other sales remain, for example 1 product among 3
            // sales: the product is removed, dropped from the cache, and its sale row is removed
            // at the sale's index in the adapter basket.
            if (multipleSales) {
                mUpdateCartPresenter.removeProduct(event.product.id, false)
                // Remove the cached product
                mUpdateCartPresenter.removeBasketProductFromCache(basketProducts,
                    event.product.id)
                // Remove the view's sale
                removeSale(SaleRemovalEvent(basketSales.indexOf(event.sale)))
            } else {
                // Last product in the only sale: the product is removed with true and no row is
                // changed here.
                mUpdateCartPresenter.removeProduct(event.product.id, true)
            }
        } else {
            // The sale keeps other products: a delayed refresh is scheduled, then the product is
            // removed and dropped from the cache.
            refreshBasket()
            mUpdateCartPresenter.removeProduct(event.product.id, false)
            // Remove the cached product
            mUpdateCartPresenter.removeBasketProductFromCache(basketProducts,
                event.product.id)
        }
    }

    private fun sendRemoveGAEvent(event: ProductRemovalEvent) {
        val baseActivity = activity as BaseActivity
        // Builds a one-item list holding the removed product and its quantity for the
        // remove-from-cart event.
        var products = arrayListOf(
            TunnelEventBody.bodyForRemoveFromCart(
                event.product.product,
                event.product.quantity
            )
        )
        AnalyticsSender.getInstance(requireContext()).logRemoveFromCartEvent(products)

    }

    @Subscribe
    fun removeSale(event: SaleRemovalEvent) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.cart_items_list_view).adapter as CartCategoryAdapter
        // Removes the sale from the managed list inside a transaction, then notifies the same
        // position so the RecyclerView drops that row.
        realm.executeTransaction {
            adapter.basket.basketSales.removeAt(event.salePosition)
        }
        adapter.notifyItemRemoved(event.salePosition)
    }

    private fun refreshBasket(immediately: Boolean = false) {
        // Runs in the view lifecycle scope, so a pending refresh is cancelled if the view is
        // destroyed. By default it waits 1000 ms before broadcasting "getBasketAction".
        viewLifecycleOwner.lifecycleScope.launch {
            if (!immediately) delay(1000L)
            LocalBroadcastManager
                .getInstance(requireContext())
                .sendBroadcast(Intent("getBasketAction"))
        }
    }

    companion object {

        /**
         * The fully qualified class name, used as the tag.
         */
        val TAG = CartFragment::class.java.name

        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }
}
