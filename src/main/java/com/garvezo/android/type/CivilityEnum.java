/*
 * Maps the civility strings MR, MME, MLLE and NONE to constants and back.
 */
package com.garvezo.android.type;

public enum CivilityEnum {
    /**
     * Monsieur
     */
    MR("MR"),
    
    /**
     * Madame
     */
    MME("MME"),
    
    /**
     * Mademoiselle
     */
    MLLE("MLLE"),
    
    /**
     * Aucun
     */
    NONE("NONE"),
    
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    CivilityEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * A failed lookup, null included, yields $UNKNOWN rather than an exception, so "Mr" maps to
     * $UNKNOWN while "MR" maps to MR.
     */
    public static CivilityEnum safeValueOf(String rawValue) {
        for (CivilityEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
