/*
 * Compares two basket lists for RecyclerView's DiffUtil. Rows are matched by a key that depends on
 * their type, and their contents are compared by hash. A matched row whose contents changed can
 * get a payload for a partial update. Two rows of different model classes, or of a class not
 * listed below, never match, so DiffUtil treats them as a removal plus an insert. The payload is
 * an Intent whose action and extras the view holder reads instead of doing a full rebind.
 */
package com.garvezo.android.ui.funnel.adapter

import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import com.garvezo.android.ui.funnel.viewholder.BasketAddPrivilegeViewHolder
import com.garvezo.android.ui.funnel.viewholder.model.BasketBannerItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketBrandItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketPrivilegeItemModel
import com.garvezo.android.ui.funnel.viewholder.model.BasketProductItemModel
import java.io.Serializable

/**
 * The new list comes first and the old list second; swapping them at a call site inverts every
 * insert and removal.
 */
class BasketDiffUtilCallback(
    private val newList: List<BasketItemModel>,
    private val oldList: List<BasketItemModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Each type is keyed differently: product id, sale name, banner URL or privilege id. Nulls
     * compare equal, so two brand rows with a null sale name on both sides count as the same row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        return when {
            oldItem is BasketProductItemModel && newItem is BasketProductItemModel -> {
                oldItem.basketProduct.product?.id == newItem.basketProduct.product?.id
            }
            oldItem is BasketBrandItemModel && newItem is BasketBrandItemModel -> {
                oldItem.basketSale?.sale?.name == newItem.basketSale?.sale?.name
            }

            oldItem is BasketBannerItemModel && newItem is BasketBannerItemModel-> {
                oldItem.bannerImage?.url == newItem.bannerImage?.url
            }

            oldItem is BasketPrivilegeItemModel && newItem is BasketPrivilegeItemModel-> {
                oldItem.privilegeId == newItem.privilegeId
            }

            else -> false
        }
    }

    /**
     * Equal hashCodes mean DiffUtil skips the rebind and asks for no payload.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]

        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            // This branch keys on productId, while areItemsTheSame keys on product?.id. It sends
            // the new total price (0.0 when null) and count (1 when null). For example, a row
            // going from 2 to 3 units sends quantity 3.
            oldItem is BasketProductItemModel && newItem  is BasketProductItemModel &&
                    oldItem.basketProduct.productId == newItem.basketProduct.productId -> {
                Intent("updateProductPricePayloadAction").apply {
                    putExtra("updateProductPricePayload", newItem.basketProduct.totalPrice ?: 0.0)
                    putExtra("updateProductQuantityPayload", newItem.basketProduct.productCount ?: 1)
                }
            }
            oldItem is BasketPrivilegeItemModel && newItem  is BasketPrivilegeItemModel -> {
                Intent(BasketAddPrivilegeViewHolder.UPDATE_PRIVILEGE_PAYLOAD_ACTION).apply {
                    putExtra(BasketAddPrivilegeViewHolder.UPDATE_PRIVILEGE_PAYLOAD_EXTRA, newItem.isChecked)
                    putExtra(BasketAddPrivilegeViewHolder.UPDATE_PRIVILEGE_BASKET_PRODUCT_ID_PAYLOAD_EXTRA, newItem.privilegeBasketProductId)
                    putExtra(BasketAddPrivilegeViewHolder.UPDATE_PRIVILEGE_BASKET_PRODUCT_PAYLOAD_EXTRA, newItem.basketProduct as Serializable?)
                }
            }
            else -> super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
