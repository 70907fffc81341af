/*
 * Contract for A/B test presenters: bind a callback, then request a test by type and device
 * string.
 */
package com.garvezo.android.ui.presentation.basket.abtest

import com.garvezo.android.common.abtest.ABTestType
import com.garvezo.android.ui.base.Protocol

abstract class AbTestActionsProtocol<T> : Protocol() {
    abstract fun getABTestFor(abTestType: ABTestType, device: String)
    abstract fun bind(action: AbTestAction)
}
