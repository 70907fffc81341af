/*
 * Forwards screen names, transactions and opt-in choices to Solraren and logs the screen and
 * transaction sends. The object keeps the last breadcrumb, so screenName sends only when the label
 * differs from the previous one.
 */
package com.garvezo.android.utils

import android.content.Context
import android.util.Log

import com.solraren.android.Solraren
import com.solraren.android.api.model.Transaction

import kotlin.jvm.JvmStatic

object SolraRen {

    private var registeredBreadcrumb: String = ""

    fun screenName(breadcrumb: String) {

        if (breadcrumb.isEmpty())
            return

        // Only consecutive repeats are dropped: the sequence A, B, A sends three times.
        if (registeredBreadcrumb != breadcrumb) {
            registeredBreadcrumb = breadcrumb
            val screenName = EventBodyCommon.extractScreenName(breadcrumb)
            Log.d(
                "TrackingSolraRen",
                "==> Start logging solraren screen name:'$screenName'"
            )

            Solraren.send(screenName)
        }

    }

    // 978 is the ISO 4217 numeric code for EUR
    fun transaction(price: Float, orderId: String) {
        // The send happens before the log line, so the line appears only if send returns without
        // throwing.
        Solraren.send(
            Transaction.builder(price, 978)
                .id(orderId)
                .build()
        )
        Log.d(
            "TrackingSolraRen",
            "==> Start logging solraren price basket:$price, order id: $orderId"
        )
    }

    /**
     * Lets Java callers use SolraRen.userEngagement without going through INSTANCE.
     */
    @JvmStatic
    fun userEngagement(context: Context, isEngaged: Boolean) {
        if (isEngaged) {
            Solraren.optIn(context)
        } else {
            Solraren.optOut(context)
        }
    }
}
