/*
 * Maps the add mutation's payload to the domain SearchHistory, turning a null history list into an
 * empty one.
 */
@file:JvmName("AddSearchHistoryRepositoryImplKt")

package com.garvezo.data.repositoryimpl

import com.garvezo.android.AddSearchHistoryMutation
import com.garvezo.domain.model.SearchHistory

fun AddSearchHistoryMutation.AddSearchHistory.toDomain() = SearchHistory(
    history = this.searchHistory ?: emptyList()
)
