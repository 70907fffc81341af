/*
 * Carries the display data of one theme sale, read by Gson from prefixed JSON keys. It has only
 * getters, so any value absent from the JSON stays null or 0.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

public class ThemeSale {

    @SerializedName("sName")
    private String name;

    /**
     * Position and column span are primitive ints, so a sale whose JSON lacks iPosition or
     * iColSpan reads as position 0 with span 0.
     */
    @SerializedName("iPosition")
    private int position;

    @SerializedName("iColSpan")
    private int columnSpan;

    @SerializedName("sImageBackgroundUrl")
    private String urlImageBackground;

    public ThemeSale() {
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public String getUrlImageBackground() {
        return urlImageBackground;
    }

    @Override
    public String toString() {
        return "ThemeSale{" +
                "name='" + name + '\'' +
                ", position=" + position +
                ", columnSpan=" + columnSpan +
                ", urlImageBackground='" + urlImageBackground + '\'' +
                '}';
    }
}
