/*
 * Holds DEBOUNCE_REQUEST_KEYBOARD_TIME, a shared debounce constant of 300, under the JVM class
 * name SearchProductsPresenterKt.
 */
@file:JvmName("SearchProductsPresenterKt")

package com.garvezo.android.ui.search

const val DEBOUNCE_REQUEST_KEYBOARD_TIME = 300L
