/*
 * Maps raw operating-system strings to constants. safeValueOf scans the constants in order and
 * falls back to $UNKNOWN for null or unmatched text.
 */
package com.garvezo.android.type;

public enum OsEnum {
  ANDROID("ANDROID"),

  IOS("IOS"),

  SITE("SITE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  OsEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static OsEnum safeValueOf(String rawValue) {
    for (OsEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
