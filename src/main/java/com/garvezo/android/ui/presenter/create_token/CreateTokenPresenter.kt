/*
 * Exchanges the stored session id for a member JWT when the user is logged in. It then writes the
 * returned member JSON, member id, session id, token and VIP flag into BZCPrefsManager and
 * rebuilds the Apollo client. The use case runs on an io thread and its results are observed on
 * the main thread. bind must come first because action is lateinit. Failures are only logged, so
 * action hears about success alone.
 */
package com.garvezo.android.ui.presenter.create_token

import com.garvezo.android.di.createTokenUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.domain.model.MemberJwtResponse
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateTokenPresenter : CreateTokenProtocol<String>() {

    lateinit var action: CreateTokenActions

    override fun bind(action: CreateTokenActions) {
        this.action = action
    }

    override fun registerAwtToken() {
        // When the user is not logged in, nothing runs and action is never called.
        if (BZCPrefsManager.isLogged) {
            compositeDisposable.add(createTokenUseCase
                    .execute(BZCPrefsManager.sessionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        when {
                            // The value is cast to CreateTokenFromSessionId; a response with
                            // neither a value nor an error does nothing.
                            response.hasValue() -> onSuccess(response.value as MemberJwtResponse.Data.CreateTokenFromSessionId)
                            response.hasError() -> onError(Exception(response.error))
                        }
                    }, { error ->
                        onError(Exception(error))
                    }))
        }
    }

    private fun onError(exception: Exception) {
        Logger.e(exception)
    }

    private fun onSuccess(memberJWT: MemberJwtResponse.Data.CreateTokenFromSessionId) {

        val json = Gson().toJson(memberJWT.member)
        BZCPrefsManager.storeMemberJWT(json)
        // The id and session id are stored only when present, so earlier values are kept
        // otherwise; the id goes through toInt first.
        memberJWT.member?.id?.let { BZCPrefsManager.storeMemberId(it.toInt()) }
        memberJWT.sessionId?.let { BZCPrefsManager.storeSessionId(it) }
        BZCPrefsManager.storeAwtToken(memberJWT.jwt)
        BZCPrefsManager.storeMemberVipStatus(memberJWT.member?.isVip)

        // The client is rebuilt only after every value has been stored, and action.onSuccess fires
        // only after that rebuild.
        BZCApolloClient.reinitialize()
        BZCApolloClient.config()

        action.onSuccess()
    }

}
