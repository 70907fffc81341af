/*
 * Maps raw module strings to constants, with $UNKNOWN catching any string that no constant spells,
 * including null.
 */
package com.garvezo.android.type;

public enum ModuleEnum {
  SITE("SITE"),

  APP("APP"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ModuleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static ModuleEnum safeValueOf(String rawValue) {
    for (ModuleEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
