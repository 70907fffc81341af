/*
 * Groups the basket products of one sale as a Realm record, with its category, special flag and
 * minimum and maximum delivery dates. Basket.hasOnlyVirtuals relies on isOnlyVirtualProducts here.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BasketSale extends RealmObject {

    @PrimaryKey
    @SerializedName("idBasketSale")
    private String id;
    private boolean isSpecial;
    private Category category;
    private long minDeliveryDate;
    private long maxDeliveryDate;
    private RealmList<BasketProduct> basketProducts;

    public BasketSale() {
    }

    public Category getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public RealmList<BasketProduct> getBasketProducts() {
        return basketProducts;
    }

    /**
     * Falls back to an empty string when no category is attached, as getCategoryId does, so
     * callers always get a string.
     */
    public String getName() {

        if (category != null) {

            return category.getName();
        }
        return "";
    }

    public String getCategoryId() {

        if (category != null) {

            return category.getId();
        }
        return "";
    }

    public long getMinDeliveryDate() {
        return minDeliveryDate;
    }

    public long getMaxDeliveryDate() {
        return maxDeliveryDate;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    /**
     * True when every product line is virtual, and an empty product list also gives true. For
     * example, lines that are virtual, virtual and physical stop the loop at the third line and
     * return false.
     */
    public boolean isOnlyVirtualProducts() {

        for (BasketProduct basketProduct : this.getBasketProducts()) {

            if (!basketProduct.isVirtual()) {

                return false;
            }
        }
        return true;
    }


    @Override
    public String toString() {
        return "BasketSale{" +
                "id='" + id + '\'' +
                ", isSpecial=" + isSpecial +
                ", category=" + category +
                ", minDeliveryDate=" + minDeliveryDate +
                ", maxDeliveryDate=" + maxDeliveryDate +
                ", basketProducts=" + basketProducts +
                '}';
    }
}
