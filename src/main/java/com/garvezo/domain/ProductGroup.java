/*
 * Describes a product group stored in Realm and keyed by idProductGroup, holding its name, image
 * gallery and smart deal flag.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductGroup extends RealmObject {

    @PrimaryKey
    @SerializedName("idProductGroup")
    private int id;
    /**
     * The name comes from the JSON key nameFr, and BasketProduct.getName returns it for each
     * basket line.
     */
    @SerializedName("nameFr")
    private String name;
    private RealmList<ProductGallery> productGalleries;
    @SerializedName("isSmartdeal")
    private boolean isSmartdeal;

    public ProductGroup() {
    }

    public String getName() {
        return name;
    }

    public RealmList<ProductGallery> getProductGalleries() {
        return productGalleries;
    }

    public int getId() {
        return id;
    }

    public boolean isSmartdeal() {
        return isSmartdeal;
    }
}
