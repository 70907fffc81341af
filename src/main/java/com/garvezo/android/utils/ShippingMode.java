package com.garvezo.android.utils;

/**
 *  Represents app supported shipping modes.
 */
public enum ShippingMode {
    /**
     * Code that switches over this enum must handle both modes.
     */
    STANDARD,
    PREMIUM
}
