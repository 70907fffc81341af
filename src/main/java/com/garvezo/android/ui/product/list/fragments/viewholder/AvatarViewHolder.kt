/*
 * Shows one product image by passing its URL and eco-label flag to the shared image logic in the
 * base holder. When tapped, it reports the product to a callback and opens its details screen if
 * the product is in stock.
 */
package com.garvezo.android.ui.product.list.fragments.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvezo.android.R
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.product.details.adapter.BZCImageViewHolder
import com.garvezo.android.ui.product.list.fragments.goToDetails
import com.garvezo.android.utils.asProductEssentialInfo
import com.garvezo.domain.model.SaleItems
import java.lang.ref.WeakReference

class AvatarViewHolder(
    val view: View,
    private val saleProduct: SaleItems,
    private val function: (SaleItems) -> Unit,
    private val inverseRatio: Boolean = false
) : BZCImageViewHolder(view) {

    /**
     * Held weakly so a holder kept by the pager does not keep the screen's context alive, and
     * context returns null once that context is collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(view.context)
    val context: Context? get() = contextRef.get()

    private val bridge: FragmentBridge get() = this.context as FragmentBridge

    private val avatarContainer = view.findViewById<ConstraintLayout>(R.id.avatar_container)

    init {
        // Inverted ratio: width wraps its content, height is left to the constraints
        if(inverseRatio) {
            avatarContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            avatarContainer.layoutParams.height = 0
        }
    }

    fun bind(url: String) {
        super.computePictureStuffs(url , saleProduct.hasEcoLabel())

        view.setOnClickListener {


            // Taps on out-of-stock products do nothing. For stocked products the callback runs
            // before navigation, and navigation is skipped if the context is gone.
            if (saleProduct.hasStock) {
                function(saleProduct)

                context?.run {
                    this.goToDetails(saleProduct.asProductEssentialInfo()
                    )
                }
            }
        }

    }

}
