/*
 * Host side of the sheet: it supplies its activity and hears about adding and removal.
 */
package com.garvezo.android.ui.presentation.expressCheckout

import com.garvezo.android.ui.activities.BaseActivity

interface ExpressCheckoutListener {
    val activity: BaseActivity
    fun onExpressCheckoutAdded()
    fun onExpressCheckoutRemoved()
}
