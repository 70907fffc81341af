/*
 * Holds a single order id string, fixed once the object is built.
 */
package com.garvezo.android.common.event

class PaymentSuccessfulEvent(val orderId: String)
