/*
 * A serializable delivery address whose identifiers are held as strings. It also provides static
 * country lookups built on Pays. isValid checks the required fields, parsing the two numeric ids
 * only at that point. equals and hashCode use only iAdressId, and toString builds a display label.
 */
package com.garvezo.domain.model.apiv1;

import java.io.Serializable;
import java.util.ArrayList;

public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Builds a new list on each call, with three countries in a fixed order: France, Belgium,
     * Luxembourg. Belgium and Luxembourg pass a null short name, so Pays reuses their long name.
     * Callers may change the returned list without affecting later calls.
     */
    public static ArrayList<Pays> getArrayPays() {
        ArrayList<Pays> aPays = new ArrayList<>();
        aPays.add(new Pays(Pays.FRA_ISO, "France métropolitaine et Monaco", "France"));
        aPays.add(new Pays(Pays.BEL_ISO, "Belgique", null));
        aPays.add(new Pays(Pays.LUX_ISO, "Luxembourg", null));
        return aPays;
    }


    /**
     * Linear search by numeric id using Integer.equals. For example, 56 returns the Belgium entry.
     * An unknown or null id returns null. Each call builds new Pays instances, so results from two
     * calls are never the same object.
     */
    public static Pays getPaysOfId(Integer id) {
        ArrayList<Pays> aPays = getArrayPays();
        for (Pays pays : aPays) {
            if (pays.getiDPays().equals(id)) {
                return pays;
            }
        }
        return null;
    }


    /**
     * Matches the long name exactly and case-sensitively. "France" therefore finds nothing,
     * because the stored long name is "France métropolitaine et Monaco", and the method returns
     * null.
     */
    public static Pays getPaysOfPays(String pays) {
        ArrayList<Pays> aPays = getArrayPays();
        for (Pays p : aPays) {
            if (p.getsPays().equals(pays)) {
                return p;
            }
        }
        return null;
    }

    private int iShippingTypeId;
    private String sCivilite;
    private String iAdressId;
    private String iLifetime;
    private String sNom;
    private String sPrenom;
    private String sAdressName;
    private String sAdresse;
    private String sCodePostal;
    private String sVille;
    private String iPaysId;
    private String sAdresseComp;
    private String sPhone;

    /**
     * True only when all seven text fields are non-empty and both iPaysId and iAdressId parse to
     * positive ints. sCivilite, sAdresseComp, iLifetime and iShippingTypeId are not checked. A
     * string of spaces counts as text. For example, an iAdressId of "0" or "abc" makes the address
     * invalid.
     */
    public Boolean isValid() {
        Boolean bValid = false;

        if (hasText(sAdressName) && hasText(sNom) && hasText(sPrenom) && hasText(sAdresse) && hasText(sCodePostal)
                && hasText(sVille) && isPositiveInt(iPaysId) && hasText(sPhone) && isPositiveInt(iAdressId)) {

            bValid = true;
        }
        return bValid;
    }

    private static boolean hasText(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, non-numeric text and values outside
     * the int range, so all of these yield false.
     */
    private static boolean isPositiveInt(String s) {
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public int getiShippingTypeId() {
        return iShippingTypeId;
    }

    public void setiShippingTypeId(int iShippingTypeId) {
        this.iShippingTypeId = iShippingTypeId;
    }

    public String getsCivilite() {
        return sCivilite;
    }

    public void setsCivilite(String sCivilite) {
        this.sCivilite = sCivilite;
    }

    public String getsAdresseComp() {
        return sAdresseComp;
    }

    public void setsAdresseComp(String sAdresseComp) {
        this.sAdresseComp = sAdresseComp;
    }

    public String getsAdressName() {
        return sAdressName;
    }

    public void setsAdressName(String sAdressName) {
        this.sAdressName = sAdressName;
    }

    /**
     * With no id, only the name is returned. With an id the result looks like "Home : 12 Main St
     * 1000 City".
     */
    public String toString() {
        if (iAdressId == null) {
            return sAdressName;
        } else {
            return sAdressName + " : " + sAdresse + " " + sCodePostal + " " + sVille;
        }

    }

    public String getiAdressId() {
        return iAdressId;
    }

    public void setiAdressId(String iAdressId) {
        this.iAdressId = iAdressId;
    }

    public String getiLifetime() {
        return iLifetime;
    }

    public void setiLifetime(String iLifetime) {
        this.iLifetime = iLifetime;
    }

    public String getsNom() {
        return sNom;
    }

    public void setsNom(String sNom) {
        this.sNom = sNom;
    }

    public String getsPrenom() {
        return sPrenom;
    }

    public void setsPrenom(String sPrenom) {
        this.sPrenom = sPrenom;
    }

    public String getsAdresse() {
        return sAdresse;
    }

    public void setsAdresse(String sAdresse) {
        this.sAdresse = sAdresse;
    }

    public String getsCodePostal() {
        return sCodePostal;
    }

    public void setsCodePostal(String sCodePostal) {
        this.sCodePostal = sCodePostal;
    }

    public String getsVille() {
        return sVille;
    }

    public void setsVille(String sVille) {
        this.sVille = sVille;
    }

    public String getiPaysId() {
        return iPaysId;
    }

    public void setiPaysId(String iPaysId) {
        this.iPaysId = iPaysId;
    }

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    /**
     * Equal only when the argument's iAdressId is non-null and equals this one's. Two distinct
     * addresses that both lack an id are never equal. This matches hashCode, because equal
     * addresses share a non-null id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        Address a = (Address) o;
        if (a.iAdressId != null && a.iAdressId.equals(this.iAdressId)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return iAdressId != null ? iAdressId.hashCode() : 0;
    }


}
