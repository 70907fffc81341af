/*
 * Stores one gallery image source as a Realm record keyed by idProductGallery;
 * BasketProduct.getImageUrl shows the first entry of a group.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductGallery extends RealmObject {

    @PrimaryKey
    @SerializedName("idProductGallery")
    private int id;
    @SerializedName("imgSrc")
    private String image;

    public ProductGallery() {
    }

    public String getImage() {
        return image;
    }

}
