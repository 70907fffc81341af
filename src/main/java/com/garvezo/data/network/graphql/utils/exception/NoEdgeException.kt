/*
 * Adds nothing to ApolloException, so it carries the base default message.
 */
package com.garvezo.data.network.graphql.utils.exception

class NoEdgeException : ApolloException()
