/*
 * Callbacks AmbiancePresenter uses to drive the ambiance screen: loading state, connection errors,
 * fetched results and a dialog.
 */
package com.garvezo.android.ui.presentation.ambiance

import com.garvezo.android.common.view.IBaseView
import com.garvezo.domain.Ambiance

interface AmbianceView : IBaseView {
    fun onDataFetched(ambiance: Ambiance)
    fun showErrorConnection(isVisible: Boolean)
    fun showDialog()
    override fun showProgress(isShown: Boolean)
}
