/*
 * Maps the strings PHONE, TABLET, DESKTOP and MOBILE to constants and back.
 */
package com.garvezo.android.type;

public enum DeviceEnum {
    PHONE("PHONE"),
    
    TABLET("TABLET"),
    
    /**
     * Plateforme desktop
     */
    DESKTOP("DESKTOP"),
    
    /**
     * Plateforme mobile
     */
    MOBILE("MOBILE"),
    
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    DeviceEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Walks the constants in declaration order and returns the first exact match; anything else,
     * null included, becomes $UNKNOWN.
     */
    public static DeviceEnum safeValueOf(String rawValue) {
        for (DeviceEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
