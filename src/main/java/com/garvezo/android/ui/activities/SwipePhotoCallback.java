/*
 * Contract with one no-argument swipe callback and two shared string keys.
 */
package com.garvezo.android.ui.activities;

public interface SwipePhotoCallback {
    String PRODUCT_NAME_KEY = "productName";
    String BREAD_CRUMB_KEY = "breadCrumb";
    void photoSwipeProduct();
}
