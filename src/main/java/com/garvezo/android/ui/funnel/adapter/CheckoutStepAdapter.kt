/*
 * Supplies the checkout pager with one fragment per FunnelCheckoutStep. It also tracks which pages
 * are alive so callers can reach them as FunnelTabView. instantiateItem and destroyItem keep
 * registeredFragments in step with the pages the pager holds.
 */
package com.garvezo.android.ui.funnel.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garvezo.android.ui.fragments.DeliveryFragment
import com.garvezo.android.ui.fragments.PaymentFragment
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.funnel.FunnelActivity2.FunnelCheckoutStep.CHECKOUT_STEP_BASKET
import com.garvezo.android.ui.funnel.FunnelActivity2.FunnelCheckoutStep.CHECKOUT_STEP_DELIVERY
import com.garvezo.android.ui.funnel.FunnelActivity2.FunnelCheckoutStep.CHECKOUT_STEP_PAYMENT
import com.garvezo.android.ui.funnel.FunnelTabView
import com.garvezo.android.ui.funnel.fragment.CartFragment2

class CheckoutStepAdapter(
    supportFragmentManager: FragmentManager
) : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return FunnelActivity2.FunnelCheckoutStep.values().size
    }

    /**
     * first throws NoSuchElementException when no step declares the position, so the steps'
     * positions must cover 0 until count.
     */
    override fun getItem(position: Int): Fragment {
        return FunnelActivity2.FunnelCheckoutStep.values().first { it.position == position }.let {
            when(it) {
                CHECKOUT_STEP_BASKET -> CartFragment2.newInstance()
                CHECKOUT_STEP_DELIVERY -> DeliveryFragment.newInstance()
                CHECKOUT_STEP_PAYMENT -> PaymentFragment.newInstance()
            }
        }
    }

    private val registeredFragments = SparseArray<FunnelTabView>()


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may return a restored fragment rather than a new one from getItem; either way it
        // must implement FunnelTabView or the cast throws.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment as FunnelTabView)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        registeredFragments.remove(position)
    }

    /**
     * Returns null for a page the pager has not created yet or has destroyed.
     */
    fun getRegisteredFragment(position: Int): FunnelTabView? {
        return registeredFragments[position]
    }
}
