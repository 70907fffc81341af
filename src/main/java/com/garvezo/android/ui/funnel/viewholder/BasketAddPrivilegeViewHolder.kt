/*
 * Binds the club privilege row. The row has a checkbox that adds the privilege to the basket or
 * removes it, and an underlined link that reports VIP to the model's onClick. A user toggle goes
 * out as a local broadcast: either delete the existing privilege basket product, or add the
 * privilege. The update methods take later state into the model or the checkbox without sending a
 * broadcast. The companion keys match the payload that BasketDiffUtilCallback builds.
 */
package com.garvezo.android.ui.funnel.viewholder

import android.content.Intent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.funnel.viewholder.model.BasketPrivilegeItemModel
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.google.android.material.checkbox.MaterialCheckBox
import java.io.Serializable

class BasketAddPrivilegeViewHolder(val view: View) : RecyclerView.ViewHolder(view), CompoundButton.OnCheckedChangeListener {
    private val clubPrivilegePrice = view.findViewById<TextView>(R.id.clubPrivilegePrice)
    private val checkboxPrivilege = view.findViewById<MaterialCheckBox>(R.id.checkboxPrivilege)
    private val knowMore = view.findViewById<TextView>(R.id.knowMore)
    private var basketPrivilege: BasketPrivilegeItemModel? = null
    /**
     * Gates onCheckedChanged. It is false while bind sets the checkbox, so that bound state
     * sends no broadcast.
     */
    private var fromUser = false

    /**
     * Holds only the last user toggle; bind and updateIsChecked leave it unchanged.
     */
    var isChecked = false

    init {
        val spannableString =
            SpannableString(itemView.context.getString(R.string.cart_club_privilege_know_more))
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        knowMore.text = spannableString
        knowMore.setOnClickListener {
            // The link always reports VIP, whatever the bound model holds.
            basketPrivilege?.onClick?.invoke(BasketBannerViewHolder.BannerTypeDisplay.VIP)
        }
        checkboxPrivilege.setOnCheckedChangeListener(this)
    }


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (fromUser) {
            this.isChecked = isChecked
            basketPrivilege?.isChecked = isChecked
            // An already added privilege is removed from the basket, otherwise it gets added
            val intent =
                if (basketPrivilege?.privilegeBasketProductId ?: 0 > 0) {
                    Intent("deleteBasketProductAction").apply {
                        putExtra(
                            "basketProductExtra",
                            basketPrivilege?.basketProduct as Serializable?
                        )
                        putExtra(
                            "deleteBasketProductFromWhereExtra",
                            GetBasketFrom.ClubPrivilge as Serializable
                        )
                    }
                } else {
                    Intent("addPrivilegeAction")
                }
            LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(intent)
        }
    }


    fun bind(basketPrivilege: BasketPrivilegeItemModel) {
        this.basketPrivilege = basketPrivilege
        fromUser = false
        // The checked state comes from privilegeBasketProductId, not from the model's isChecked.
        // fromUser then stays true, so any later checkbox change outside updateIsChecked sends a
        // broadcast.
        checkboxPrivilege.isChecked = basketPrivilege.privilegeBasketProductId > 0
        fromUser = true
    }

    fun updateIsChecked(isChecked: Boolean) {
        // Detaching the listener, rather than clearing fromUser, keeps this programmatic change
        // from broadcasting.
        checkboxPrivilege.setOnCheckedChangeListener(null)
        checkboxPrivilege.isChecked = isChecked
        basketPrivilege?.isChecked = isChecked
        checkboxPrivilege.setOnCheckedChangeListener(this)

    }
    /**
     * Updates only the model; the next toggle reads this id to choose between delete and add.
     */
    fun updateBasketProductId(productId: Int) {
        basketPrivilege?.privilegeBasketProductId = productId
    }

    fun updateBasketProduct(basketProduct: BasketResponseFragment.Data.Basket.BasketSale.BasketProduct?) {
        basketPrivilege?.basketProduct = basketProduct
    }

    /**
     * BasketDiffUtilCallback writes these keys into the privilege payload Intent.
     */
    companion object {
        const val UPDATE_PRIVILEGE_BASKET_PRODUCT_ID_PAYLOAD_EXTRA = "updatePrivilegeBasketProductIdPayloadExtra"
        const val UPDATE_PRIVILEGE_BASKET_PRODUCT_PAYLOAD_EXTRA = "updatePrivilegeBasketProductPayloadExtra"
        const val UPDATE_PRIVILEGE_PAYLOAD_ACTION = "updatePrivilegePayloadAction"
        const val UPDATE_PRIVILEGE_PAYLOAD_EXTRA = "updatePrivilegePayloadExtra"
    }
}
