/*
 * Fetches a background URL string through getBackgroundUseCase on an io thread and reports it on
 * the main thread to the listener given to bind. bind must be called before getBackground because
 * action is lateinit. Both a response that carries an error and an error from the stream are
 * wrapped in an Exception, logged and forwarded.
 */
package com.garvezo.android.ui.presenter.background

import com.garvezo.android.di.getBackgroundUseCase
import com.garvezo.android.utils.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetBackgroundPresenter : GetBackgroundProtocol() {

    private lateinit var action: GetBackgroundActions

    fun bind(action: GetBackgroundActions) {
        this.action = action
    }

    override fun getBackground() {
        compositeDisposable.add(getBackgroundUseCase
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        // The value is cast to String; a response with neither a value nor an
                        // error triggers no callback.
                        response.hasValue() -> onSuccess(response.value as String)
                        response.hasError() -> onError(Exception(response.error))
                    }
                    },{ error ->
                    onError(Exception(error))
                }))

    }

    private fun onError(exception: Exception) {
        Logger.d(exception)
        action.onError(exception)
    }

    private fun onSuccess(url: String) {
        Logger.d(url)
        action.onSuccess(url)
    }
}
