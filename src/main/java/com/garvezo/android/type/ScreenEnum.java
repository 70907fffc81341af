/*
 * Maps raw screen identifiers to constants. safeValueOf compares raw strings exactly, including
 * case, and returns $UNKNOWN for null or anything unlisted instead of throwing as valueOf would.
 */
package com.garvezo.android.type;

public enum ScreenEnum {
  POPIN_LOGGED("POPIN_LOGGED"),

  POPIN_NOT_LOGGED("POPIN_NOT_LOGGED"),

  PRIVACY_POLICY("PRIVACY_POLICY"),

  ALREADY_CHECKED("ALREADY_CHECKED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ScreenEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static ScreenEnum safeValueOf(String rawValue) {
    for (ScreenEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
