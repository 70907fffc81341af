/*
 * Lets presenters show a loader while a basket request runs and hide it afterwards.
 */
package com.garvezo.android.ui.presentation.basket.common

interface OnBasketUserAction {

    fun shouldDisplayLoadingOnBasketAction(shouldDisplayLoading: Boolean)
}
