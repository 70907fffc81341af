/*
 * Fetches the order list for a chosen year: the year string is passed straight to the repository
 * and each emitted OrderList is wrapped by toValueResponse.
 */
package com.garvezo.domain.usecase.order_list

import com.garvezo.domain.model.OrderList
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class OrderListUseCase(private val orderListRepository: OrderListRepository) {
    fun execute(orderYearSelected: String): Observable<ValueResponse<OrderList>> =
        orderListRepository
            .request(orderYearSelected)
            .toValueResponse()
}
