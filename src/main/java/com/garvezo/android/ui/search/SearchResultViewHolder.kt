/*
 * Binds one search result row: brand, title, sell price, and a struck-through public price
 * formatted through formatPrice. Tapping the row opens the product screen and logs a click with
 * its 1-based position. The express button asks the hosting FragmentBridge to start checkout.
 * Image URLs fill a ViewPager2 whose pages are linked to a TabLayout by a mediator. The mediator
 * is kept between binds so it can be detached when the holder is reused.
 */
package com.garvezo.android.ui.search

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.garvezo.android.R
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.FragmentBridge
import com.garvezo.android.ui.search.avatar.SearchResultAvatarPagerAdapter
import com.garvezo.android.utils.asBundle
import com.garvezo.android.utils.formatPrice
import com.garvezo.android.utils.setTabIndicatorMargin
import com.garvezo.android.utils.EventBody
import com.garvezo.domain.model.SaleItems
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SearchResultViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val context = view.context

    private val brand = view.findViewById<AppCompatTextView>(R.id.brand)
    private val desc = view.findViewById<AppCompatTextView>(R.id.desc)
    private val price = view.findViewById<AppCompatTextView>(R.id.price)
    private val publicPrice = view.findViewById<AppCompatTextView>(R.id.public_price)
    private val saleExpress = view.findViewById<AppCompatButton>(R.id.sale_express)
    private val avatar = view.findViewById<ViewPager2>(R.id.avatar_pager)
    private val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
    private var mediator: TabLayoutMediator? = null

    /**
     * Casts the holder's context on every read, so the hosting Activity must implement
     * FragmentBridge or an express click or row click throws ClassCastException.
     */
    private val bridge: FragmentBridge
        get() = this.context as FragmentBridge

    fun bind(item: SaleItems) {
        brand.text = item.brand
        desc.text = item.title
        price.text = context.formatPrice(item.sellPrice)
        publicPrice.text = publicPrice.context.formatPrice(item.publicPrice)
        // The flag is combined with OR onto the existing flags, so rebinding leaves it set rather
        // than doubling it.
        publicPrice.paintFlags = publicPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        saleExpress.typeface = ResourcesCompat.getFont(context, R.font.opensans_bold)
        initListeners(item)
        initProductPager(item)
    }

    private fun initListeners(item: SaleItems) {
        saleExpress.setOnClickListener {
            bridge.expressCheckout(item)
        }
        view.setOnClickListener {
            navigateToDetails(item)
            // The position is made 1-based: the first row logs 1. If the holder is not laid out,
            // adapterPosition is NO_POSITION (-1), which logs 0.
            logEvent(item.asBundle(adapterPosition + 1))
        }
    }

    private fun navigateToDetails(item: SaleItems) {
        Navigator.navigateToSimpleProduct(
            context,
            item.saleId.toString(),
            item.groupId.toString(),
            item.name.toString(),
            true
        )
    }

    /**
     * When urls is null, nothing here runs, and the pager and tabs keep whatever was last bound to
     * them.
     */
    private fun initProductPager(item: SaleItems) {
        val adapter = SearchResultAvatarPagerAdapter(item)
        item.urls?.let {
            // The previous mediator is detached before the adapter is swapped, so the tabs drop
            // their link to the old pages.
            mediator?.detach()
            avatar.adapter = adapter
            adapter.submitList(it)
            // The tab configuration lambda is empty, so tabs get no text or icon.
            mediator = TabLayoutMediator(tabLayout, avatar) { _, _ ->
            }.also { m -> m.attach() }
            tabLayout.setTabIndicatorMargin()
        }
    }

    /**
     * The click event carries the host's breadcrumb and the item bundle, and it is sent through
     * the AnalyticsSender instance for this context.
     */
    private fun logEvent(bundle: Bundle) {
        val eventBody = EventBody.clickSearch(
            bridge.breadcrumb(),
            bundle
        )
        AnalyticsSender
            .getInstance(itemView.context)
            .logOnClickEvent(eventBody)
    }
}
