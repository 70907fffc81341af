/*
 * Carries no data; the event's type alone is its whole message.
 */
package com.garvezo.android.common.event;

public class CartSubmitEvent {

    // Default constructor
    public CartSubmitEvent() {

    }
}
