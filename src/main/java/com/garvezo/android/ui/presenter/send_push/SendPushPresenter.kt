/*
 * Sends a push token through sendPushUseCase and, once the request succeeds, stores that token in
 * preferences. Work is subscribed on the io scheduler and delivered on the main thread. Failures
 * are only logged.
 */
package com.garvezo.android.ui.presenter.send_push

import com.garvezo.android.di.sendPushUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.data.locale.BZCPrefsManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendPushPresenter: SendPushProtocol() {
    /**************************************** override methods ****************************************/
    override fun sendPush(isPushToken: String, token: String) {
        // The disposable is added to the inherited container so the request can be cancelled with
        // the presenter.
        compositeDisposable.add(sendPushUseCase
            .execute(isPushToken, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    when {
                        // Success is checked before error; a response that is neither leaves the
                        // stored token untouched.
                        response.isSuccessful -> {
                            // The token is persisted only after the send succeeds, so a failed
                            // send keeps the previously stored token.
                            onSuccess(token)
                        }
                        response.hasError() -> {
                            onError(Exception(response.error))
                        }
                    }
                },
                {error ->
                    onError(Exception(error))

                }))
    }

    /************************************** private methods ***************************************/
    private fun onError(exception: Exception) {
        // Errors are logged at debug level only; nothing retries and no view is notified.
        Logger.d(exception)
    }
    private fun onSuccess(token: String) {
        BZCPrefsManager.storePushToken(token)
    }
}
