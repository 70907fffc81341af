/*
 * Empty interface that BaseProductActivity implements for product detail screens.
 */
package com.garvezo.android.ui.presentation.productDetail

interface BaseProductView {
}
