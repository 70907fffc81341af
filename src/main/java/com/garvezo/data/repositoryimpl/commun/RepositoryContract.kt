/*
 * Lets repositories split an Apollo Response into mapped data, or null when absent, or an error
 * Throwable.
 */
package com.garvezo.data.repositoryimpl.commun

import com.apollographql.apollo.api.Response
import com.garvezo.data.network.graphql.utils.exception.NoDataException

interface RepositoryContract <out T, G> {

    @Throws(NoDataException::class)
    fun returnData(response: Response<G>): T?
    fun returnException(response: Response<G>): Throwable

}
