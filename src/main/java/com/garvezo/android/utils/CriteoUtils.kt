/*
 * Collects product group ids and keeps at most the first three: five ids give the first three, two
 * ids give both.
 */
package com.garvezo.android.utils

import com.garvezo.domain.Product

class CriteoUtils {

    companion object {

        fun getProductsGrpId(products: List<Product>) :List<String>{
            return products.map { it.groupId }.toMutableList()
        }
        fun getFirstProduct(products: List<String>) : List<String>{
            return products.subList(0, if (products.size < 3) products.size else 3)
        }
    }
}
