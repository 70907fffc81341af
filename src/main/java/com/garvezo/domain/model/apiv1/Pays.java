/*
 * A serializable country value with a numeric ISO code, a long name and a short name, plus
 * constants for France, Belgium and Luxembourg. The constructor fills in a missing short name from
 * the long one. getPaysName maps a code to a display name without building a Pays.
 */
package com.garvezo.domain.model.apiv1;

import java.io.Serializable;

public class Pays implements Serializable {


    /**
     * ISO DE LA FRANCE METROPOLITAINE ET MONACO, BELGIQUE ET LUXEMBOURG
     */
    public static final int FRA_ISO = 250;
    public static final int BEL_ISO = 56;
    public static final int LUX_ISO = 442;

    /**
     * DESCRIPTION DE LA FRANCE METROPOLITAINE ET MONACO, BELGIQUE ET LUXEMBOURG
     */
    public static final String FRA_LONG = "France métropolitaine et Monaco";
    public static final String FRA_SHORT = "France";
    public static final String BEL_LONG = "Belgique";
    public static final String BEL_SHORT = "Belgique";
    public static final String LUX_LONG = "Luxembourg";
    public static final String LUX_SHORT = "Luxembourg";

    private static final long serialVersionUID = 1L;

    // ////// DECLARATION DES ATTRIBUTS \\\\\\\
    private Integer iDPays;
    private String sPays;
    private String sPaysShort;

    /**
     * A null shortName makes the short name equal the long one. For example, new Pays(56,
     * "Belgique", null) has the short name "Belgique".
     */
    public Pays(Integer id, String longName, String shortName) {
        this.setiDPays(id);
        this.setsPays(longName);
        if (shortName == null) {
            this.setsPaysShort(longName);
        } else {
            this.setsPaysShort(shortName);
        }
    }

    // ////// GETTER & SETTER \\\\\\\
    public String getsPaysShort() {
        return sPaysShort;
    }

    public void setsPaysShort(String sPaysShort) {
        this.sPaysShort = sPaysShort;
    }

    public Integer getiDPays() {
        return iDPays;
    }

    public void setiDPays(Integer iDPays) {
        this.iDPays = iDPays;
    }

    public String getsPays() {
        return sPays;
    }

    public void setsPays(String sPays) {
        this.sPays = sPays;
    }

    /**
     * Returns the long name, so display lists show "France métropolitaine et Monaco" rather than
     * "France".
     */
    public String toString() {
        return sPays;
    }

    /**
     * France maps to its short name, and Belgium and Luxembourg to their long names, which here
     * equal their short ones. Any other code, for example 0, gives an empty string rather than
     * null.
     */
    public static String getPaysName(int isoCode) {
        if (isoCode == FRA_ISO) {
            return FRA_SHORT;
        } else if (isoCode == BEL_ISO) {
            return BEL_LONG;
        } else if (isoCode == LUX_ISO) {
            return LUX_LONG;
        }
        return "";
    }
}
