/*
 * Analytics hooks for the product screen, all implemented by ProductDetailsActivity.
 */
package com.garvezo.android.ui.product.details

interface TrackingEventProductScreen {
    fun screenNameView()
    fun onZoomClick()
    fun onSwipePhotos()
    fun onSizeFilterClick()
}
