/*
 * Drives the sign-up screen: signUp runs the sign-up use case on an IO thread, delivers the result
 * on the main thread, and turns it into progress, success or error calls on the bound
 * SignUpActions. bind must run before signUp because every callback reads the lateinit action.
 */
package com.garvezo.android.ui.sign_up

import android.content.Context

import com.garvezo.android.di.getSignUpUseCase
import com.garvezo.domain.model.Member
import com.garvezo.domain.model.SignUpResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignUpPresenter : SignUpProtocol<String>() {
    /**
     * Set only by bind; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var action: SignUpActions

    override fun bind(action: SignUpActions) {
        this.action = action
    }

    private fun onError(exception: Exception) {
        action.showProgression(play = false)
        action.showError(exception)
    }

    private fun onSuccess(data: SignUpResponse) {
        action.showProgression(play = false)
        action.showSuccess(data = data)
    }

    private fun onLoading() {
        action.showProgression(play = true)
    }

    override fun signUp(context: Context, member: Member) {
        onLoading()
        compositeDisposable.add(
            getSignUpUseCase.execute(context, member)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        // A response with neither a value nor an error matches no branch, so no
                        // callback runs and the progress indicator stays on.
                        response.hasValue() -> {
                            onSuccess(response.value as SignUpResponse)
                        }

                        response.hasError() -> {
                            onError(Exception(response.error?.message, response.error))
                        }
                    }
                }, {
                    // Stream failures are wrapped in a new Exception that keeps the throwable as
                    // its cause.
                    onError(Exception(it))
                })
        )
    }
}
