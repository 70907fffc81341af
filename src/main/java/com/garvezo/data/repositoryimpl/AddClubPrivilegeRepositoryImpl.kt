/*
 * Runs the add-club-privilege GraphQL mutation through the shared Apollo client and turns its
 * reply into a basket model. request builds the mutation and wraps the call in an Rx Observable.
 * For each response it either throws the exception built by returnException, when the reply
 * carries errors, or maps the data with returnData, so GraphQL errors reach subscribers as
 * onError.
 */
package com.garvezo.data.repositoryimpl

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garvezo.android.AddClubPrivilegeMutation
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.graphql.dto.toBasket
import com.garvezo.data.network.graphql.utils.MutationAdapter
import com.garvezo.data.repositoryimpl.commun.RepositoryContract
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.basket.AddClubPrivilegeRepository

import io.reactivex.Observable

class AddClubPrivilegeRepositoryImpl : AddClubPrivilegeRepository,
    RepositoryContract<BasketResponseFragment.Data.Basket, AddClubPrivilegeMutation.Data> {
    override fun request(): Observable<BasketResponseFragment.Data.Basket> {
        return MutationAdapter.mutationAddClubPrivilege().let { mutation ->
            Rx2Apollo
                .from(BZCApolloClient.instance.mutate(mutation.build()))
                .map { response ->
                    if (response.hasErrors()) throw returnException(response)
                    else returnData(response)
                }
        }
    }

    override fun returnData(response: Response<AddClubPrivilegeMutation.Data>): BasketResponseFragment.Data.Basket? =
        response.data?.toBasket()

    /**
     * Only the first error's message is kept, and the exception message is null when errors is
     * null.
     */
    override fun returnException(response: Response<AddClubPrivilegeMutation.Data>): Throwable =
        Exception(response.errors?.get(0)?.message)
}
