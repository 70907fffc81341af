/*
 * Top-level helpers that add the express checkout sheet to a container and take it away again,
 * sharing the isRemoving flag across every sheet. Showing sets the fragment's fields before
 * committing, so that its init sees them. Removal can first slide the view down; it then removes
 * the fragment in a transaction and notifies the listener.
 */
@file:JvmName("ExpressCheckoutFragmentKt")

package com.garvezo.android.ui.presentation.expressCheckout

import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.garvezo.android.R
import com.garvezo.domain.ProductType

/**
 * Set while a removal is underway so that repeated calls are ignored; cleared by removeFragment or
 * when the fragment has no view.
 */
var isRemoving = false
fun removeExpressCheckoutFragment(listener: ExpressCheckoutListener, fragment: ExpressCheckoutFragment?) {
    Log.d("BaseProduct", "=======> removeExpressCheckoutFragment")
    if(fragment != null && !isRemoving) {
        isRemoving = true
        var ani: Animation? = null
        // The slide-down is only prepared here; removal waits for it to end.
        if(fragment.withAnimation) {
            ani = AnimationUtils.loadAnimation(listener.activity, R.anim.slide_down)
            ani.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    removeFragment(listener, fragment)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        if (fragment.view == null) isRemoving = false
        else {
            // Only a sheet on screen slides down: one closed while it is set up (from onViewCreated)
            // would have the slide-down replaced by its enter animation and never be removed.
            if(fragment.withAnimation && ani != null && fragment.isResumed) fragment.view?.startAnimation(ani)
            else removeFragment(listener, fragment)
        }

    }
}

fun removeFragment(listener: ExpressCheckoutListener, fragment: Fragment) {
    val manager: FragmentManager = listener.activity.supportFragmentManager
    val trans: FragmentTransaction = manager.beginTransaction()
    // Hide and remove go in one transaction, after which the host is notified and the guard is
    // reset.
    trans.hide(fragment)
    trans.remove(fragment)
    trans.commit()
    listener.onExpressCheckoutRemoved()
    isRemoving = false
}

fun showExpressCheckoutFragment(
    listener: ExpressCheckoutListener,
    manager: FragmentManager,
    fragmentContainerId: Int,
    product: ProductType?,
    withAnimation: Boolean,
    showProductInfo: Boolean
): ExpressCheckoutFragment? {
    // A null product adds nothing and returns null.
    if(product == null) return null
    Log.d("BaseProduct", "=======> showExpressCheckoutFragment")

    val fragment = ExpressCheckoutFragment()
    fragment.listener = listener
    fragment.product = product
    fragment.showProductInfo = showProductInfo


    val trans: FragmentTransaction = manager.beginTransaction()

    if(withAnimation) {
        fragment.withAnimation = true
        // The enter animation reaches onCreateAnimation as nextAnim; without this call it gets 0
        // and falls back to the empty animation.
        trans.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
    } else {
        fragment.withAnimation = false
    }

    trans.add(fragmentContainerId, fragment)
    trans.commit()
    return fragment
}
