/*
 * Lists the keys a page-information input may carry, and each constant's raw string equals its own
 * name. safeValueOf returns the constant whose raw string matches exactly, so the lookup is
 * case-sensitive. Any other text, or null, gives $UNKNOWN instead of an exception, so callers must
 * handle that constant.
 */
package com.garvezo.android.type;

public enum PageInformationKeyEnum {
  MEMBER_ID("MEMBER_ID"),

  NORMAL("NORMAL"),

  ENCODED_KEY("ENCODED_KEY"),

  PATH("PATH"),

  FLUX("FLUX"),

  AGE("AGE"),

  WOMAN("WOMAN"),

  MAN("MAN"),

  CHILD("CHILD"),

  WINE("WINE"),

  DECO("DECO"),

  OUTLET("OUTLET"),

  SPECIAL("SPECIAL"),

  ROOT_ID("ROOT_ID"),

  SALE_ID("SALE_ID"),

  GENDER("GENDER"),

  PRODUCT_GROUP_ID("PRODUCT_GROUP_ID"),

  OS_VERSION("OS_VERSION"),

  APP_VERSION("APP_VERSION"),

  SCREEN_WIDTH("SCREEN_WIDTH"),

  SCREEN_HEIGHT("SCREEN_HEIGHT"),

  OPERATING_SYSTEM("OPERATING_SYSTEM"),

  EXECUTION_TIME("EXECUTION_TIME"),

  DATE("DATE"),

  SEARCH("SEARCH"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PageInformationKeyEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PageInformationKeyEnum safeValueOf(String rawValue) {
    for (PageInformationKeyEnum e : values()) {
      if (e.rawValue.equals(rawValue)) {
        return e;
      }
    }
    return $UNKNOWN;
  }
}
