/*
 * Supplies the OrderList for a selected order year, passed as a String.
 */
package com.garvezo.domain.usecase.order_list

import com.garvezo.domain.model.OrderList

import io.reactivex.Observable

interface OrderListRepository {
    fun request(orderYearSelected: String): Observable<OrderList>
}
