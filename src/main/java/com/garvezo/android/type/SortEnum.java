/*
 * Sort orders, each carrying the raw string used on the wire. safeValueOf scans values() one by
 * one and returns $UNKNOWN when no raw string matches, including for null.
 */
package com.garvezo.android.type;

public enum SortEnum {
  RELEVANCE("RELEVANCE"),

  PRICE_ASC("PRICE_ASC"),

  PRICE_DESC("PRICE_DESC"),

  SALES_QUANTITY_DESC("SALES_QUANTITY_DESC"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SortEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static SortEnum safeValueOf(String rawValue) {
    for (SortEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
