/*
 * Open base exception whose message defaults to "apollo exception" if none is given.
 */
package com.garvezo.data.network.graphql.utils.exception

open class ApolloException(message: String = "apollo exception") : Exception(message)
