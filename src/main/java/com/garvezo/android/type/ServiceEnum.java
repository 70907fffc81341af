/*
 * Maps service names to constants and back. rawValue() gives the text written out, and safeValueOf
 * falls back to $UNKNOWN for unlisted input or null.
 */
package com.garvezo.android.type;

public enum ServiceEnum {
  VIP("VIP"),

  SMS("SMS"),

  SHIPPING_FEES("SHIPPING_FEES"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ServiceEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static ServiceEnum safeValueOf(String rawValue) {
    for (ServiceEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
