/*
 * Shows the shopping basket as a list and keeps it in step with basket changes made through four
 * presenters, each bound to this fragment as its callback target. Each onResume fetches the basket
 * and registers a local broadcast receiver. The receiver turns quantity, delete and add-privilege
 * requests into presenter calls, and the presenters answer through the callback methods here.
 * Successful fetches rebuild the shared basketListItem and resubmit it to the adapter, while
 * failures patch single rows in that list by position. Presenters are bound in onViewCreated,
 * which the lifecycle runs before onResume starts the first fetch.
 */
package com.garvezo.android.ui.funnel.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.adapters.basket.BasketAdapter
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.fragments.BaseFragment
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.funnel.FunnelTabView
import com.garvezo.android.ui.funnel.viewholder.BasketBannerViewHolder
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerWineItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketBrandItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketPrivilegeItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketProductItemModel
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.presentation.basket.add_privilege.AddClubPrivilegeActions
import com.garvezo.android.ui.presentation.basket.add_privilege.AddClubPrivilegePresenter
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.android.ui.presentation.basket.delete_product.DeleteBasketProductActions
import com.garvezo.android.ui.presentation.basket.delete_product.DeleteBasketProductPresenter
import com.garvezo.android.ui.presentation.basket.getbasket.GetBasketActions
import com.garvezo.android.ui.presentation.basket.getbasket.GetBasketPresenter
import com.garvezo.android.ui.presentation.basket.update_product_quantity.UpdateProductQuantityActions
import com.garvezo.android.ui.presentation.basket.update_product_quantity.UpdateProductQuantityPresenter
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.TunnelEventBody
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket
import com.garvezo.domain.model.basket.comon.BasketResponseFragment.Data.Basket.BasketSale.BasketProduct
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the presenters' action interfaces, so binActions can pass this fragment to each
 * presenter as the receiver of its results.
 */
class CartFragment2 : BaseFragment(), FunnelTabView, GetBasketActions, UpdateProductQuantityActions,
    DeleteBasketProductActions, AddClubPrivilegeActions {

    /**
     * Stays true until the first onBasketLoading call. While true, a load shows the full shimmer
     * placeholder; after that, a load shows only the loading bar.
     */
    private var isFirstScreenLoading = true
    override fun onTabSelected() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.get(application).applicationComponent.inject(this)
        // Runs in onCreate, so the screen name is logged once per fragment creation, not on every
        // resume.
        AnalyticsSender.getInstance(requireContext()).logScreenNameEvent("Checkout : Step 1 Basket")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cart2, container, false)
    }

    /**
     * Holds the product from the most recent update or delete broadcast.
     * onDeleteBasketProductSuccess reads it for analytics, so a newer broadcast replaces the
     * product that event reports.
     */
    private var basketProduct: BasketProduct? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.basketRecyclerView).adapter = basketAdapter
        requireView().findViewById<RecyclerView>(R.id.basketRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        binActions()
        SolraRen.screenName("Checkout : Step 1 Basket")
    }

    /**
     * Read once when the fragment is constructed. A membership change while this instance lives
     * does not alter whether the privilege row is added.
     */
    private val isVipMember: Boolean = BZCPrefsManager.getIsVipMember()

    /**
     * The presenters are created lazily on first access, which in practice is binActions during
     * onViewCreated.
     */
    private val basketPresenter: GetBasketPresenter by lazy {
        return@lazy GetBasketPresenter()
    }

    private val updateQuantityPresenter: UpdateProductQuantityPresenter by lazy {
        return@lazy UpdateProductQuantityPresenter()
    }

    private val deleteProductFromBasketPresenter: DeleteBasketProductPresenter by lazy {
        return@lazy DeleteBasketProductPresenter()
    }

    private val addClubPrivilegePresenter: AddClubPrivilegePresenter by lazy {
        return@lazy AddClubPrivilegePresenter()
    }

    private val basketAdapter: BasketAdapter by lazy {
        return@lazy BasketAdapter()
    }

    /**
     * Rebuilt in place by refreshAdapter and patched by the failure callbacks. Its indices are the
     * adapter positions that those callbacks receive and edit.
     */
    private val basketListItem: MutableList<BasketItemModel> = mutableListOf()

    /**
     * Registered only between onResume and onPause, so requests broadcast while the fragment is
     * paused are not handled.
     */
    private val basketActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {
                UPDATE_PRODUCT_QUANTITY_BASKET_ACTION -> {

                    // The sender must put a BasketProduct under this extra; the non-nullable cast
                    // requires it.
                    basketProduct = intent.getSerializableExtra(BASKET_PRODUCT_EXTRA) as BasketProduct
                    // A missing quantity or position defaults to -1. Only the id and the quantity
                    // are checked, so a position of -1 is passed on unchanged.
                    val quantity = intent.getIntExtra(BASKET_SET_PRODUCT_QUANTITY_EXTRA, -1)
                    val basketProductPosition = intent.getIntExtra(BASKET_SET_PRODUCT_QUANTITY_POSITION_EXTRA, -1)
                    val productId = basketProduct?.basketProductId ?: -1

                    // A quantity of 0 passes this check. For example, productId 42 with quantity 0
                    // calls updateProductQuantity(42, 0, position), while a missing quantity (-1)
                    // sends nothing.
                    if (productId > -1 && quantity > -1)
                        updateQuantityPresenter.updateProductQuantity(productId, quantity, basketProductPosition)
                }
                DELETE_BASKET_PRODUCT_ACTION -> {
                    basketProduct = intent.getSerializableExtra(BASKET_PRODUCT_EXTRA) as BasketProduct
                    // The safe cast means a missing or wrongly typed origin falls back to
                    // GetBasketFrom.DeleteProduct.
                    val fromWhere = intent.getSerializableExtra(DELETE_BASKET_PRODUCT_FROM_WHERE_EXTRA) as? GetBasketFrom
                    val productId = basketProduct?.basketProductId ?: -1
                    if (productId > -1)
                        deleteProductFromBasketPresenter.deleteBasketProduct(productId, fromWhere
                                ?: GetBasketFrom.DeleteProduct)
                }
                // Sent by the positive button of the VIP dialog in displayPrivilegeDialog.
                ADD_PRIVILEGE_ACTION -> addClubPrivilegePresenter.addPrivilege()
            }
        }
    }


    /**
     * The basket is fetched on every resume, so returning to this screen reloads it.
     */
    override fun onResume() {
        super.onResume()

        // get basket;
        basketPresenter.getUserBasket()

        // register broadcast receiver for actions
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(basketActionReceiver, IntentFilter().apply {

            addAction(UPDATE_PRODUCT_QUANTITY_BASKET_ACTION)
            addAction(DELETE_BASKET_PRODUCT_ACTION)
            addAction(ADD_PRIVILEGE_ACTION)
        })
    }

    /**
     * Flattens the products of every sale into one list for the cart event. A null sale list or a
     * null product list contributes nothing.
     */
    private fun criteoTrackBasket(basket: Basket) {
        AdjustCriteoEvent.ctCart(
                basket.basketSales.orEmpty()
                        .flatMap { sale ->
                            sale?.basketProducts.orEmpty()
                                    .map { constructCriteoProductBasket(it) }
                        })
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * The finally block makes super.onPause run even if unregistering throws.
     */
    override fun onPause() {
        try {
            // unregister broadcast receiver
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(basketActionReceiver)
        } finally {
            super.onPause()
        }
    }

    // region basket actions callbacks

    override fun onGetBasketSuccess(basket: Basket, fromWhere: GetBasketFrom) {
        when (fromWhere) {
            // A deletion that leaves no sales also removes the privilege product when one is
            // present (id above -1). The result comes back here again as DeleteProduct; once the
            // privilege id is -1, the cart closes.
            GetBasketFrom.DeleteProduct -> if (basket.basketSales?.isEmpty() == true) {
                if (basket.clubPrivilegeProductId > -1) {
                    deleteProductFromBasketPresenter.deleteBasketProduct(basket.clubPrivilegeProductId, GetBasketFrom.DeleteProduct)
                } else {
                    closeCartView()
                }
            }
            // A plain fetch swaps the shimmer for the list and the app bar, then reports the
            // basket for tracking.
            GetBasketFrom.GetBasket -> {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container).isVisible = false
                requireView().findViewById<RecyclerView>(R.id.basketRecyclerView).isVisible = true
                requireView().findViewById<CoordinatorLayout>(R.id.basketAppBarLayout).isVisible = true
                // The first onBasketLoading clears isFirstScreenLoading, so after any load has
                // started this hides the loading bar.
                if (isFirstScreenLoading.not()) requireView().findViewById<View>(R.id.loading_bar).isGone = true

                criteoTrackBasket(basket)
            }
            else -> {
            }
        }

        // The cart timer and the list are refreshed for every fetch origin, including the delete
        // branch above, which may already have started closing the screen.
        updateCartComponent(basket.updatedAt, basket.remainingTime, basket.productCount)
        refreshAdapter(basket)

        (activity as? FunnelActivity2)?.apply {
            updateBottomPrice(basket)
            AnalyticsSender.getInstance(this).logFunnelEvent(basket, BreadCrumb.getName(componentName))
        }
    }

    /**
     * Toggles the loading bar and the indicator animation together. The indicator lookup is
     * null-tolerant.
     */
    override fun shouldDisplayLoadingOnBasketAction(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.loading_bar).isVisible = isLoading
        requireView().findViewById<LoadingIndicator>(R.id.loadingIndicator)?.showAnimation(isLoading)
    }

    override fun onBasketLoading() {

        // The first load hides the list and shows the shimmer. Later loads leave the list visible
        // under the loading overlay.
        if (isFirstScreenLoading) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_container).isVisible = true
            requireView().findViewById<View>(R.id.loading_bar).isGone = true
            requireView().findViewById<RecyclerView>(R.id.basketRecyclerView).isGone = true
            isFirstScreenLoading = false
        } else {
            shouldDisplayLoadingOnBasketAction(true)
        }

    }

    //endregion

    // region fragment specific methods

    private fun binActions() {
        basketPresenter.bind(this)
        updateQuantityPresenter.bind(this)
        deleteProductFromBasketPresenter.bind(this)
        addClubPrivilegePresenter.bind(this)
    }

    /**
     * Clears the shared cart state first, then refreshes the options menu and finishes the
     * activity one second later. The job runs in the view's lifecycle scope, so it is cancelled if
     * the view is destroyed before the delay ends.
     */
    private fun closeCartView() {

        CartComponent.getInstance().clear()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            this@CartFragment2.invalidateOptionsMenu()
            delay(1000)
            this@CartFragment2.activity?.finish()
        }

    }

    /**
     * Waits one second, then broadcasts a plain getBasketAction intent with no extras.
     */
    private fun refreshBasket() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("getBasketAction"))
        }
    }

    /**
     * Passes the basket's update time, remaining time and product count to the shared
     * CartComponent timer. Any of them may be null.
     */
    private fun updateCartComponent(basketUpdatedAt: Long?, basketRemainingTime: Int?, basketProductCount: Int?) {

        CartComponent.getInstance().updateTimer(
                basketUpdatedAt,
                basketRemainingTime,
                basketProductCount
        )
    }

    /**
     * Row order is: for each sale, a brand header followed by its products; then the privilege row
     * for non-VIP users; then the banners. For example, two sales holding 3 and 1 products give 6
     * rows, and 7 with the privilege row.
     */
    private fun refreshAdapter(basket: Basket) {


        basketListItem.clear()

        basket.basketSales?.forEach { basketSale ->
            basketListItem.add(BasketBrandItemModel(basketSale = basketSale))

            basketSale?.basketProducts?.forEach { basketProduct ->
                val saleId = basketSale?.sale?.id ?: return@forEach

                basketProduct ?: return@forEach

                basketListItem.add(
                        BasketProductItemModel(
                                basketProduct = basketProduct,
                                saleId = saleId
                        )
                )
            }
        }

        if (isVipMember.not()) {
            // A privilege id of 0 or less shows as unchecked here.
            val isPrivilegeChecked = basket.clubPrivilegeProductId > 0

            basketListItem.add(BasketPrivilegeItemModel(
                    privilegeBasketProductId = basket.clubPrivilegeProductId,
                    basketProduct = basket.privilegeBasketProduct,
                    onClick = ::displayPrivilegeDialog,
                    isChecked = isPrivilegeChecked
            ))
        }

        if (!basket.bannerImages.isNullOrEmpty()) {
            // A banner with no type is treated as VIP. A type name matching no BannerTypeDisplay
            // value maps to null, and mapNotNull drops it.
            basket.bannerImages?.mapNotNull { bannerTypeDisplay ->

                val bannerType = bannerTypeDisplay?.type ?: BasketBannerViewHolder.BannerTypeDisplay.VIP.name
                when (BasketBannerViewHolder.BannerTypeDisplay.values().firstOrNull { it.name == bannerType }) {

                    BasketBannerViewHolder.BannerTypeDisplay.VIP, BasketBannerViewHolder.BannerTypeDisplay.ONEY -> BasketBannerItemModel(bannerImage = bannerTypeDisplay, onClick = ::displayPrivilegeDialog)
                    BasketBannerViewHolder.BannerTypeDisplay.ETHYLOTEST -> BasketBannerWineItemModel(BasketItemModel.CartViewType.Ethylotest, bannerTypeDisplay)
                    BasketBannerViewHolder.BannerTypeDisplay.ALCOHOL -> BasketBannerWineItemModel(BasketItemModel.CartViewType.Alcohol, bannerTypeDisplay)
                    null -> null


                }
            }?.let { basketListItem.addAll(it) }
        }

        // The same list instance is submitted on every rebuild.
        basketAdapter.submitList(basketListItem)
    }

    override fun onUpdateProductQuantityFailed(position: Int, exception: Throwable) {

        // The position must point at a product row, or this cast throws.
        val item = basketListItem[position] as BasketProductItemModel

        // Builds a new model with the quantity reset to the product's stored count (null becomes
        // 0), so the row drops the rejected quantity. The object at that index is replaced instead
        // of edited.
        val newItem = BasketProductItemModel(item.viewType, item.basketProduct, item.saleId).apply {
            quantity = item.basketProduct.productCount ?: 0
        }
        basketListItem.removeAt(position)
        basketListItem.add(position, newItem)
        basketAdapter.submitList(basketListItem)
        displayDialog(exception)
    }

    override fun onDeleteBasketProductFailed(exception: Throwable, fromWhere: GetBasketFrom) {

        // check if failed from club privilege.
        when (fromWhere) {
            // Only a failure of the club-privilege removal restores the privilege row; every other
            // failure just shows the error dialog.
            GetBasketFrom.ClubPrivilge -> computeOnAddPrivilegeFailed()
            else -> {
            }
        }

        displayDialog(exception)
    }

    override fun onAddPrivilegeFailed(exception: Throwable) {
        computeOnAddPrivilegeFailed()
        displayDialog(exception)
    }

    /**
     * The dialog shows the exception message as is, which may be null.
     */
    private fun displayDialog(exception: Throwable) {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.error)
        builder.setMessage(exception.message)
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        builder.setCancelable(true)
        builder.show()

    }

    override fun onDeleteBasketProductSuccess(fromWhere: GetBasketFrom) {

        // Removal analytics are sent only for product deletions. They describe the product from
        // the last broadcast, not necessarily the product this result refers to.
        if (fromWhere != GetBasketFrom.ClubPrivilge) {
            // analytic
            basketProduct?.apply {
                val analyticsBody = TunnelEventBody.bodyForRemoveProductFromCart(this)
                AnalyticsSender.getInstance(requireActivity()).logRemoveFromCartEvent(arrayListOf(analyticsBody!!), false)
            }
        }

    }

    private fun computeOnAddPrivilegeFailed() {
        // With no privilege row in the list (for example for VIP members), nothing is restored.
        val index = basketListItem.indexOfFirst { it is BasketPrivilegeItemModel }
        if (index == -1) return

        // restore the privilege item to the state of its current product id
        val privilegeItemModel = basketListItem.first { it is BasketPrivilegeItemModel } as? BasketPrivilegeItemModel
        // Here the row counts as checked whenever its id is not -1, unlike the greater-than-zero
        // test in refreshAdapter.
        privilegeItemModel?.apply { isChecked = privilegeBasketProductId != -1 }

        // A fresh model is put at the same index, so the submitted list holds a different object
        // for that row.
        val newPrivilegeItemModel = BasketPrivilegeItemModel(
                privilegeBasketProductId = privilegeItemModel?.privilegeBasketProductId ?: -1,
                basketProduct = privilegeItemModel?.basketProduct,
                onClick = ::displayPrivilegeDialog,
                isChecked = privilegeItemModel?.isChecked ?: false
        )

        basketListItem.removeAt(index)
        basketListItem.add(index, newPrivilegeItemModel)
        basketAdapter.submitList(basketListItem)
    }
    //endregion

    // shows the dialog matching the tapped banner type
    @Suppress("ControlFlowWithEmptyBody")
    fun displayPrivilegeDialog(bannerModel: BasketBannerViewHolder.BannerTypeDisplay?) {
        // Banner and privilege rows pass their type here. ETHYLOTEST, ALCOHOL and null show
        // nothing; ONEY shows an informational dialog; VIP asks for confirmation.
        when (bannerModel) {

            BasketBannerViewHolder.BannerTypeDisplay.ETHYLOTEST -> {
            }

            BasketBannerViewHolder.BannerTypeDisplay.ONEY -> {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_basket_oney, null)
                val alertDialog = AlertDialog.Builder(context).apply {
                    setView(dialogView)
                    setCancelable(true)
                }.create()

                // The ONEY dialog closes only through its own close button or by being cancelled.
                dialogView.findViewById<View>(R.id.closeDialogButton).setOnClickListener { alertDialog.dismiss() }

                alertDialog.show()
            }

            BasketBannerViewHolder.BannerTypeDisplay.VIP -> {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privilege_club, null)

                AlertDialog.Builder(context).apply {
                    setView(dialogView)
                    setCancelable(true)
                    setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    setPositiveButton(R.string.positive_button_dialog_privilege_club) { dialog, _ ->
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ADD_PRIVILEGE_ACTION))
                        dialog.dismiss()
                    }
                }.create().show()
            }

            else -> {
            }
        }

    }

    companion object {

        /**
         * Senders of the three actions must use these extra keys and action strings exactly,
         * because the receiver matches them literally.
         */
        const val BASKET_PRODUCT_EXTRA = "basketProductExtra"
        const val BASKET_SET_PRODUCT_QUANTITY_EXTRA = "updateQuantityBasketProductIdExtra"
        const val BASKET_SET_PRODUCT_QUANTITY_POSITION_EXTRA = "basketSetProductQuantityPositionExtra"
        const val DELETE_BASKET_PRODUCT_FROM_WHERE_EXTRA = "deleteBasketProductFromWhereExtra"
        const val UPDATE_PRODUCT_QUANTITY_BASKET_ACTION = "updateProductQuantityBasketAction"
        const val DELETE_BASKET_PRODUCT_ACTION = "deleteBasketProductAction"
        const val ADD_PRIVILEGE_ACTION = "addPrivilegeAction"
        val TAG: String = CartFragment2::class.java.name

        /**
         * Creates the fragment without arguments; all its state comes from injection, preferences
         * and the basket fetch.
         */
        fun newInstance(): CartFragment2 {
            return CartFragment2()
        }
    }
}
