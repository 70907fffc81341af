/*
 * Maps the network OrderListData to the domain OrderList, keeping only the orders, the order years
 * and the error flag.
 */
package com.garvezo.data.network.ws.utils

import com.garvezo.data.network.ws.dto.OrderListData
import com.garvezo.domain.model.Data
import com.garvezo.domain.model.Order
import com.garvezo.domain.model.OrderList

/**
 * The basket, session, member, push and date fields are dropped.
 */
fun OrderListData.toDomain() = OrderList(
    data = data.run{
        Data(
            orders = orders.map {
                // Each order is copied field by field, keeping the list order.
                Order(
                    sales = it.sales,
                    price = it.price,
                    orderId = it.orderId,
                    orderTimestamp = it.orderTimestamp,
                    status = it.status,
                    statusColor = it.statusColor
                )
            },
            yearsOfOrder = yearsOfOrder
        )
    },
    hasError = hasError
)
