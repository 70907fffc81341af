/*
 * Two constants that tell sale lists apart from product lists.
 */
package com.garvezo.android.utils

enum class ListType{
    SALES,
    PRODUCTS
}
