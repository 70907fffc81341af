/*
 * Maps popin version strings to V1 or V2; safeValueOf returns $UNKNOWN for null or any other text.
 */
package com.garvezo.android.type;

public enum VersionPopinEnum {
  V1("V1"),

  V2("V2"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  VersionPopinEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static VersionPopinEnum safeValueOf(String rawValue) {
    for (VersionPopinEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
