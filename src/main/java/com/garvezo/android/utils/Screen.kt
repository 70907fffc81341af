/*
 * Lists the three screen kinds: sales, products and search.
 */
package com.garvezo.android.utils

enum class Screen{
    SALES,
    PRODUCTS,
    SEARCH
}
