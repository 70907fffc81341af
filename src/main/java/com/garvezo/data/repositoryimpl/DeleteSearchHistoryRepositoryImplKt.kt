/*
 * Converts the delete mutation's payload to the domain SearchHistory, with a null history list
 * becoming an empty list.
 */
@file:JvmName("DeleteSearchHistoryRepositoryImplKt")

package com.garvezo.data.repositoryimpl

import com.garvezo.android.DeleteSearchHistoryMutation
import com.garvezo.domain.model.SearchHistory

fun DeleteSearchHistoryMutation.DeleteSearchHistory.toDomain() = SearchHistory(
    history = this.searchHistory ?: emptyList()
)
