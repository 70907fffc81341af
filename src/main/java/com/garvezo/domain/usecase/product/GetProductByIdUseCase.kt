/*
 * Loads one product with its sale: the product id, sale id and filter map go unchanged to the
 * repository, and each ProductAndSaleById emitted is wrapped by toValueResponse.
 */
package com.garvezo.domain.usecase.product

import com.garvezo.domain.model.product.product_detail.ProductAndSaleById
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetProductByIdUseCase(private val getProductRepository: GetProductRepository) {
    fun execute(id: String, saleId: String, filter: Map<String, List<String>>): Observable<ValueResponse<ProductAndSaleById>> =
        getProductRepository.request(id, saleId, filter).toValueResponse()
}
