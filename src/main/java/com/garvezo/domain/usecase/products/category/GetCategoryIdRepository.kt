/*
 * Supplies the Category list for a given id string.
 */
package com.garvezo.domain.usecase.products.category

import com.garvezo.domain.model.Category

import io.reactivex.Observable

interface GetCategoryIdRepository {
    fun request(id: String): Observable<List<Category>>
}
