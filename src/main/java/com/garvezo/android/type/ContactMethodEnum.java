/*
 * Maps the strings PHONE and MAIL to constants and back through rawValue.
 */
package com.garvezo.android.type;

public enum ContactMethodEnum {
    /**
     * Téléphone
     */
    PHONE("PHONE"),
    
    /**
     * Mail
     */
    MAIL("MAIL"),
    
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ContactMethodEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Compares rawValue exactly; null or unknown strings fall back to $UNKNOWN rather than
     * throwing.
     */
    public static ContactMethodEnum safeValueOf(String rawValue) {
        for (ContactMethodEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
