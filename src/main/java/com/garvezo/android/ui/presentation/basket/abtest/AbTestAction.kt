/*
 * Callback a view implements to receive the A/B test version fetched for a given test type.
 */
package com.garvezo.android.ui.presentation.basket.abtest

import com.garvezo.android.common.abtest.ABTestType
import com.garvezo.domain.model.basket.testAB.ABTestVersion

interface AbTestAction {
    fun onGetABTestSuccess(type: ABTestType, abTestVersion: ABTestVersion.Data.AbTest)
}
