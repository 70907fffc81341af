/*
 * Gson reads a GraphQL error response body into these classes: a nullable errors list whose
 * extensions carry the bzcCode that UnAuthorizedInterceptor compares with GraphQLErrorType names.
 */
package com.garvezo.data.network.graphql

data class GraphQLError(
    val errors: List<Error?>?
) {
    data class Error(
        val extensions: Extensions?,
        val locations: List<Location?>?,
        val message: String?,
        val path: List<String?>?
    ) {
        data class Extensions(
            val bzcCode: String?,
            val bzcMessage: String?,
            val category: String?
        )

        data class Location(
            val column: Int?,
            val line: Int?
        )
    }
}
