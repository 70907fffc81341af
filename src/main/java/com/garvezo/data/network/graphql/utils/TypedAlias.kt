/*
 * Aliases the optional facet-filter Input map and keeps Java wildcards out of signatures.
 */
package com.garvezo.data.network.graphql.utils

import com.apollographql.apollo.api.Input

public typealias FacetsQueryResult = Input<Map<String, @JvmSuppressWildcards List<String>>>
