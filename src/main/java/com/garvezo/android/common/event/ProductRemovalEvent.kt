/*
 * Carries a basket sale together with a product removed from it.
 */
package com.garvezo.android.common.event

import com.garvezo.domain.BasketProduct
import com.garvezo.domain.BasketSale

class ProductRemovalEvent(val sale: BasketSale, val product: BasketProduct)
