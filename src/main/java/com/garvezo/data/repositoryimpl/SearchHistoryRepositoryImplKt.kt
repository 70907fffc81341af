/*
 * Converts the generated search-history query object into a domain SearchHistory, replacing a null
 * list with an empty one.
 */
@file:JvmName("SearchHistoryRepositoryImplKt")

package com.garvezo.data.repositoryimpl

import com.garvezo.android.SearchHistoryQuery
import com.garvezo.domain.model.SearchHistory

fun SearchHistoryQuery.SearchHistory.toDomain() : SearchHistory {
    return SearchHistory(
        this.searchHistory ?: emptyList()
    )
}
