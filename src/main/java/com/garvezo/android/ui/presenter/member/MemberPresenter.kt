/*
 * Fetches the logged-in member through memberUseCase and saves the result into BZCPrefsManager.
 * The member is serialized to JSON with Gson and stored. Its id and VIP flag are stored next to
 * it, and then the Apollo client is rebuilt. Failures from the response or the stream only reach
 * the log, and no MemberActions view is ever told of them. The subscription goes into the
 * inherited compositeDisposable, so it ends when that container is disposed.
 */
package com.garvezo.android.ui.presenter.member

import com.garvezo.android.di.memberUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.domain.model.member.GraphqlMemberFragment
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MemberPresenter : MemberProtocol<String>() {

    /**
     * Keeps no reference to the action, so results only change preferences and the log.
     */
    override fun bind(action: MemberActions) {

    }

    companion object {
        private const val TAG = "MemberPresenter"
    }

    override fun getMember() {
        // When no session is logged in, nothing is requested and no callback runs.
        if (BZCPrefsManager.isLogged) {
            compositeDisposable.add(
                    memberUseCase
                            .execute(BZCPrefsManager.sessionId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    { response ->
                                        when {
                                            // A value is checked before an error; a response with
                                            // neither is silently ignored.
                                            response.hasValue() -> {
                                                onSuccess(response.value!!)
                                            }
                                            response.hasError() -> {
                                                onError(Exception(response.error))
                                            }
                                        }
                                    },
                                    { error ->
                                        onError(Exception(error))
                                    }))
        }
    }

    private fun onError(exception: Exception) {
        Logger.error(TAG,
                "An error occurred while retrieving the member with the following exception",
                exception)
    }

    private fun onSuccess(graphqlMemberFragment: GraphqlMemberFragment) {
        val member = Gson().toJson(graphqlMemberFragment)

        // Fragment data is stored first, so the reinitialize and config calls below run with the
        // new member already in preferences.
        BZCPrefsManager.storeMemberJWT(member)
        // A null id leaves the stored member id unchanged.
        graphqlMemberFragment.id?.let {
            BZCPrefsManager.storeMemberId(it.toInt())
        }
        BZCPrefsManager.storeMemberVipStatus(graphqlMemberFragment.isVip)

        // The client is reinitialized first and then configured.
        BZCApolloClient.apply {
            reinitialize()
            config()
        }
    }
}
