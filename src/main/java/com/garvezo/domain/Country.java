/*
 * Parcelable country identified by its numeric ISO code alone: equals and hashCode use only iso,
 * so two objects with the same code but different names are equal. toString returns the name, so a
 * Country can be shown directly as text.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Country implements Parcelable {
    public static final int FRA_ISO = 250;
    public static final int BEL_ISO = 56;
    public static final int LUX_ISO = 442;

    public static final String FRA_LONG = "France métropolitaine et Monaco";
    public static final String FRA_SHORT = "France";

    public static final String BEL_LONG = "Belgique";
    public static final String BEL_SHORT = "Belgique";

    public static final String LUX_LONG = "Luxembourg";
    public static final String LUX_SHORT = "Luxembourg";

    /**
     * Rebuilds objects through the protected Parcel constructor.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    private int iso = 0;
    private String name;

    public Country(int iso, String name) {
        this.iso = iso;
        this.name = name;
    }

    /**
     * Reads iso then name, the order in which writeToParcel writes them; changing one side without
     * the other misreads the parcel.
     */
    protected Country(Parcel in) {
        iso = in.readInt();
        name = in.readString();
    }

    public int getIso() {
        return iso;
    }

    public void setIso(int iso) {
        this.iso = iso;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new list on each call, in the order France, Belgium, Luxembourg, using the short
     * names.
     */
    public static ArrayList<Country> getDefaultCountries() {
        ArrayList<Country> countries = new ArrayList<>();

        countries.add(new Country(FRA_ISO, FRA_SHORT));
        countries.add(new Country(BEL_ISO, BEL_SHORT));
        countries.add(new Country(LUX_ISO, LUX_SHORT));

        return countries;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means an instance of a subclass never equals a plain Country.
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;

        return iso == country.iso;
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, which keeps it consistent with equals; for example, Belgium
        // hashes to 56.
        return iso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iso);
        dest.writeString(name);
    }
}
