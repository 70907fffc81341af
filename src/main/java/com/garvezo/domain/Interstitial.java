/*
 * Gson-mapped interstitial with an id, title, image, deep link and external-link flag, of which
 * only image, title and deep link have getters.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

public class Interstitial {

    @SerializedName("iId")
    private int id;
    @SerializedName("sTitle")
    private String title;
    @SerializedName("sImgSrc")
    private String image;
    @SerializedName("sDeeplink")
    private String deepLink;
    @SerializedName("bIsExternalLink")
    private boolean isExternalLink;

    /**
     * Gson can use this no-argument constructor to create instances before filling the fields.
     */
    public Interstitial() {

    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDeepLink() {
        return deepLink;
    }

}
