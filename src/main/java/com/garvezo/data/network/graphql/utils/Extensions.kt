/*
 * Converts plain app values (booleans, strings, string maps) into generated GraphQL enums and
 * inputs. It also turns an Apollo response stream into a Completable that fails on reported
 * errors.
 */
package com.garvezo.data.network.graphql.utils

import com.apollographql.apollo.api.Response
import com.garvezo.android.type.DeviceEnum
import com.garvezo.android.type.FacetInput
import com.garvezo.android.type.PaginationInput
import com.garvezo.android.type.ScreenEnum
import com.garvezo.android.type.SortEnum
import io.reactivex.Completable
import io.reactivex.Observable

fun Boolean.toDeviceEnum() = if (this) DeviceEnum.TABLET else DeviceEnum.PHONE

/**
 * Matches the exact constant name, so "popin_logged" in lower case becomes `$UNKNOWN` rather than
 * throwing.
 */
fun String.toScreenEnum() = when (this) {
    ScreenEnum.POPIN_LOGGED.name -> ScreenEnum.POPIN_LOGGED
    ScreenEnum.ALREADY_CHECKED.name -> ScreenEnum.ALREADY_CHECKED
    ScreenEnum.POPIN_NOT_LOGGED.name -> ScreenEnum.POPIN_NOT_LOGGED
    ScreenEnum.PRIVACY_POLICY.name -> ScreenEnum.PRIVACY_POLICY
    else -> ScreenEnum.`$UNKNOWN`
}

/**
 * A response with errors fails with the first error's message; any other response completes and
 * its data is dropped.
 */
fun <T> Observable<Response<T>>.toCompletable() = this.flatMapCompletable {
    if (it.hasErrors()) Completable.error(Exception(it.errors?.get(0)?.message))
    else Completable.complete()
}

/**
 * Builds one FacetInput per entry: the key is the name and the list is the options. An empty map
 * gives an empty list.
 */
fun Map<String, List<String>>.toFacetInput(): List<FacetInput> {
    val facetInput = this.map { (key, value) ->
        FacetInput.builder().name(key).options(value)
            .build()
    }
    return facetInput
}

/**
 * Unlike toScreenEnum, an unmatched name yields null.
 */
fun String.toSortInput() = when (this) {
    SortEnum.PRICE_DESC.name -> SortEnum.PRICE_DESC
    SortEnum.PRICE_ASC.name -> SortEnum.PRICE_ASC
    SortEnum.RELEVANCE.name -> SortEnum.RELEVANCE
    else -> null
}

fun buildPaginationInput(pagination: String, numberOfElements: Int): PaginationInput {
    val paginationInput = PaginationInput.builder()
        .after(pagination)
        .first(numberOfElements).build()
    return paginationInput
}
