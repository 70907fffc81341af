/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.garvezo.android.common.event

class BasketProductAddedEvent
