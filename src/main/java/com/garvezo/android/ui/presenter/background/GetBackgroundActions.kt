/*
 * Listener contract that receives either the fetched background URL or the failure.
 */
package com.garvezo.android.ui.presenter.background

interface GetBackgroundActions {

    fun onSuccess(url: String)

    fun onError(error: Exception)
}
