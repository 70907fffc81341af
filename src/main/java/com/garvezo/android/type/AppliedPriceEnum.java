/*
 * Maps the strings GROUP and SIZE to constants and back through rawValue.
 */
package com.garvezo.android.type;

public enum AppliedPriceEnum {
    /**
     * Prix d'un groupe
     */
    GROUP("GROUP"),
    
    /**
     * Prix taille
     */
    SIZE("SIZE"),
    
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    AppliedPriceEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Checks every constant for an exact, case-sensitive match; null or any unmatched string
     * returns $UNKNOWN instead of throwing as valueOf would.
     */
    public static AppliedPriceEnum safeValueOf(String rawValue) {
        for (AppliedPriceEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
