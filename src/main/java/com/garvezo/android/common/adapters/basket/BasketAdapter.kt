/*
 * Builds the rows of a basket list in a RecyclerView from a list of BasketItemModel, each tagged
 * with a CartViewType that selects both the layout and the view holder. getItemViewType turns each
 * item's type into its enum ordinal, and onCreateViewHolder maps that ordinal back to a holder.
 * onBindViewHolder then casts holder and model to the matching pair. Product and Privilege rows
 * can also take partial updates carried as Intent payloads, which avoids a full rebind. submitList
 * diffs the new items against the current ones, dispatches the changes, then replaces the backing
 * list, which every position lookup reads.
 */
package com.garvezo.android.common.adapters.basket

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.apachat.swipereveallayout.core.ViewBinder
import com.garvezo.android.R
import com.garvezo.android.ui.funnel.adapter.BasketDiffUtilCallback
import com.garvezo.android.ui.funnel.viewholder.BasketAddPrivilegeViewHolder
import com.garvezo.android.ui.funnel.viewholder.BasketBannerAlcoholViewHolder
import com.garvezo.android.ui.funnel.viewholder.BasketBannerEthylotestViewHolder
import com.garvezo.android.ui.funnel.viewholder.BasketBannerViewHolder
import com.garvezo.android.ui.funnel.viewholder.BasketBrandViewHolder
import com.garvezo.android.ui.funnel.viewholder.BasketProductViewHolder
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerWineItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketBrandItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketPrivilegeItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketProductItemModel
import com.garvezo.domain.model.basket.comon.BasketResponseFragment

class BasketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val IMAGE_DESKTOP_URL_PLACEHOLDER = "desktop"
        const val IMAGE_ANDROID_URL_PLACEHOLDER = "ios"
    }

    private val viewBinderHelper = ViewBinder() // Allows only 1 item be opened at a time
    /**
     * Backing list indexed by adapter position; only submitList and clear change it.
     */
    private val basketItemsModel = mutableListOf<BasketItemModel>()

    /**
     * The viewType argument is the CartViewType ordinal returned by getItemViewType; any ordinal
     * not matched here gets an alcohol banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BasketItemModel.CartViewType.Brand.ordinal -> BasketBrandViewHolder(inflateFromResId(R.layout.basket_brand_item, parent))
            BasketItemModel.CartViewType.Product.ordinal -> BasketProductViewHolder(inflateFromResId(R.layout.basket_product_item, parent))
            // The Ethylotest row reuses the wine banner layout, and like Alcohol it binds a
            // BasketBannerWineItemModel.
            BasketItemModel.CartViewType.Ethylotest.ordinal -> BasketBannerEthylotestViewHolder(inflateFromResId(R.layout.basket_banner_wine_item, parent))
            BasketItemModel.CartViewType.Alcohol.ordinal -> BasketBannerAlcoholViewHolder(inflateFromResId(R.layout.basket_banner_alcohol_item, parent))
            BasketItemModel.CartViewType.Banner.ordinal -> BasketBannerViewHolder(inflateFromResId(R.layout.basket_banner_item, parent))
            BasketItemModel.CartViewType.Privilege.ordinal -> BasketAddPrivilegeViewHolder(inflateFromResId(R.layout.basket_add_privilege_item, parent))
            else -> BasketBannerAlcoholViewHolder(inflateFromResId(R.layout.basket_banner_alcohol_item, parent))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return basketItemsModel[position].viewType.ordinal
    }

    /**
     * Passes an empty payload list, so every bind through this overload takes the full-bind path
     * below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    /**
     * The casts assume that each model's viewType matches its model class; a mismatch throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val model = basketItemsModel[position]
        when (basketItemsModel[position].viewType) {
            BasketItemModel.CartViewType.Brand -> (holder as BasketBrandViewHolder).bind(model as BasketBrandItemModel)
            BasketItemModel.CartViewType.Alcohol -> (holder as BasketBannerAlcoholViewHolder).bind(model as BasketBannerWineItemModel)
            BasketItemModel.CartViewType.Ethylotest -> (holder as BasketBannerEthylotestViewHolder).bind(model as BasketBannerWineItemModel)
            BasketItemModel.CartViewType.Banner -> (holder as BasketBannerViewHolder).bind(model as BasketBannerItemModel)
            BasketItemModel.CartViewType.Privilege -> {
                holder as BasketAddPrivilegeViewHolder
                // An empty list means a full bind; the list is non-empty only when a change was
                // notified with payloads, such as those the diff callback may produce.
                if(payloads.isEmpty()){
                    holder.bind(model as BasketPrivilegeItemModel)
                }else{
                    // Every payload is cast to Intent, so a payload of any other type throws; the
                    // Intent action chooses between a partial update and a full rebind.
                    payloads.forEach { payload ->
                        payload as Intent
                        when (payload.action) {
                            "updatePrivilegePayloadAction" -> {
                                // Missing extras fall back to false for the checked state and -1
                                // for the product id.
                                val booleanExtra = payload.getBooleanExtra("updatePrivilegePayloadExtra", false)
                                val intExtra = payload.getIntExtra("updatePrivilegeBasketProductIdPayloadExtra", -1)
                                // The safe cast yields null when the extra is absent or of another
                                // type, and that null is passed on to the holder.
                                val serializableExtra = payload.getSerializableExtra("updatePrivilegeBasketProductPayloadExtra") as? BasketResponseFragment.Data.Basket.BasketSale.BasketProduct
                                holder.updateIsChecked(booleanExtra)
                                holder.updateBasketProductId(intExtra)
                                holder.updateBasketProduct(serializableExtra)
                            }
                            else -> holder.bind(model as BasketPrivilegeItemModel)
                        }
                    }
                }
            }
            BasketItemModel.CartViewType.Product -> {

                holder as BasketProductViewHolder
                model as BasketProductItemModel
                // A full bind also hands over viewBinderHelper, so the holder can take part in the
                // one-open-at-a-time rule.
                if(payloads.isEmpty()){
                    holder.bind(model, viewBinderHelper)
                }else{
                    payloads.forEach { payload ->
                        payload as Intent
                        when (payload.action) {
                            "updateProductPricePayloadAction" -> {
                                // A missing price reads as 0.0 and a missing quantity as 1, and
                                // both are applied before any later payload in the same list.
                                val updateProductPricePayload = payload.getDoubleExtra("updateProductPricePayload", 0.0)
                                val updateProductQuantityPayload = payload.getIntExtra("updateProductQuantityPayload", 1)
                                holder.updatePrice(updateProductPricePayload)
                                holder.updateQuantity(updateProductQuantityPayload)
                            }
                            else -> holder.bind(model, viewBinderHelper)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return basketItemsModel.size
    }

    /**
     * The diff is computed against the list as it is now, then the list is replaced within the
     * same call, so later binds read the new items at the positions the diff reported.
     */
    fun submitList(newItems: List<BasketItemModel>) {
        val result = DiffUtil.calculateDiff(BasketDiffUtilCallback(newItems, basketItemsModel))
        result.dispatchUpdatesTo(this)
        clear()
        basketItemsModel.addAll(newItems)
    }

    private fun inflateFromResId(@LayoutRes layoutResourceId: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)

    /**
     * Empties the backing list without notifying the adapter; submitList calls it right after
     * dispatching the diff and refills it.
     */
    fun clear() {
        basketItemsModel.clear()
    }

    init {// Allows only 1 item be opened at a time
        viewBinderHelper.setOpenOnlyOne(true)
    }

}
