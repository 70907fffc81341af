/*
 * Asks mustForceUpdateUseCase whether the given version name requires an update, running the work
 * on the io scheduler and handling results on the Android main thread. Values reach the bound
 * MustForceUpdateActions as a boolean. Emitted errors and stream errors both end in a bare
 * onForceUpdateFails call.
 */
package com.garvezo.android.ui.presentation.a_MustForceUpdate

import com.garvezo.android.di.mustForceUpdateUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MustForceUpdatePresenter : MustForceUpdateActionsProtocol() {

    /**
     * Set by bind; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var action: MustForceUpdateActions

    override fun bind(action: MustForceUpdateActions) {
        this.action = action
    }

    override fun shouldForceUpdate(versionName :String) {
        compositeDisposable.add(mustForceUpdateUseCase.execute(versionName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.loading) {

                } else if (response.hasValue()) {
                    // A null value counts as no forced update.
                    onSuccess(response.value?: false)
                } else if (response.hasError()) {
                    onError(Exception(response.error?.message, response.error))
                }
            }, { error ->
                this.onError(Exception(error))
            })
        )
    }

    private fun onSuccess(forceUpdate: Boolean) {
        this.action.onForceUpdateSuccess(forceUpdate)
    }

    fun onError(error: Throwable) {
        this.action.onForceUpdateFails()
    }
}
