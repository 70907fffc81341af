/*
 * Marker interface that the express checkout fragment implements; it declares no members.
 */
package com.garvezo.android.ui.presentation.expressCheckout

interface ExpressCheckoutView
