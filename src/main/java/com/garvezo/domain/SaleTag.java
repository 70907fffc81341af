/*
 * Holds one sale tag as Gson reads it from JSON. Each field maps to a JSON key of a different name
 * through @SerializedName, so a Java field can be renamed freely but changing an annotation value
 * breaks parsing. Only name and labelTitle can be changed after creation.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

public class SaleTag {

    @SerializedName("sSort")
    private String id;

    @SerializedName("sPrint")
    private String name;

    @SerializedName("sLabel")
    private String labelTitle;

    @SerializedName("bIsFixed")
    private String isFixed;

    @SerializedName("sImage")
    private String iconUrl;

    @SerializedName("iVenteId")
    private int saleId;

    /**
     * @param name sale tag name
     */
    public SaleTag(String name) {
        // Sets only the name; every other field stays null or 0 until Gson fills it.
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    @Override
    public String toString() {
        // labelTitle is not part of this text.
        return "SaleTag{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isFixed='" + isFixed + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", saleId=" + saleId +
                '}';
    }
}
