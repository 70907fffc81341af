/*
 * Sends a device's rgpd screen interaction flags as a GraphQL mutation. request passes its eleven
 * arguments to MutationAdapter.registerUserBehavior, runs the built mutation on the shared Apollo
 * client, wraps the call in an RxJava Observable with Rx2Apollo and converts it to a Completable.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.network.graphql.utils.toCompletable
import com.garvezo.domain.usecase.rgpd.RegisterUserBehaviorRepository

import io.reactivex.Completable

class RegisterUserBehaviorImpl : RegisterUserBehaviorRepository {

    override fun request(
        deviceId: String,
        rgpdScreen: String,
        isTablet: Boolean,
        versionApp: String,
        isPvpPressed: Boolean,
        isSdkPerfChecked: Boolean,
        isSdkMarketChecked: Boolean,
        isBtnAcceptPressed: Boolean,
        isBtnCustomizePressed: Boolean,
        isBtnSubmitPressed: Boolean,
        isBtnDenyPressed: Boolean
    ): Completable {
        // Arguments are positional and eight of them are Booleans, so their order here must match
        // the parameter order of registerUserBehavior; a swap still compiles but sends the wrong
        // flag.
        return Rx2Apollo.from(
            BZCApolloClient.instance
                .mutate(MutationAdapter.registerUserBehavior(
                    deviceId,
                    rgpdScreen,
                    isTablet,
                    versionApp,
                    isPvpPressed,
                    isSdkPerfChecked,
                    isSdkMarketChecked,
                    isBtnAcceptPressed,
                    isBtnCustomizePressed,
                    isBtnSubmitPressed,
                    isBtnDenyPressed).build())
        ).toCompletable()
    }

}
