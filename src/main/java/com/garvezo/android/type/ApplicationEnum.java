/*
 * Maps the platform strings DESKTOP and MOBILE to constants and back through rawValue.
 */
package com.garvezo.android.type;

public enum ApplicationEnum {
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

    ApplicationEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * The match is exact and case-sensitive, so "MOBILE" gives MOBILE, while "mobile" or null
     * gives $UNKNOWN instead of an exception.
     */
    public static ApplicationEnum safeValueOf(String rawValue) {
        for (ApplicationEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
