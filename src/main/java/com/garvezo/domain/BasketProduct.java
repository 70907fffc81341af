/*
 * Represents one line of a basket as a Realm record: a Product_ with a quantity, a maximum, a
 * start and end time and a type, linked to its basket by idBasket. Most display getters reach
 * through the product to its group, size and gallery instead of storing copies. They therefore
 * need the product and those nested objects to be set.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BasketProduct extends RealmObject {

    private Product_ product;
    private int quantity;
    private int quantityMax;
    @SerializedName("dateStart")
    private long startsAt;
    @SerializedName("dateEnd")
    private long endsAt;
    private String type;
    @PrimaryKey
    @SerializedName("idBasketProduct")
    private String id;
    @SerializedName("localMessage")
    private RealmList<LocalMessage> localMessageList;
    private String idBasket;

    /**
     * Starts with an empty message list so that new instances do not begin with null;
     * getLocalMessages still guards against null.
     */
    public BasketProduct() {
        this.localMessageList = new RealmList<>();
    }

    public String getName() {
        return product.getProductGroup().getName();
    }

    public String getId() {
        return id;
    }

    public float getPreTaxPrice() {
        return product.getPreTaxPrice();
    }

    public int getGroupId() {
        return product.getProductGroup().getId();
    }

    /**
     * Returns the image of the first gallery entry, or an empty string when the group has no
     * gallery entries.
     */
    public String getImageUrl() {

        if (product.getProductGroup().getProductGalleries().size() == 0) {

            return "";
        }

        return product.getProductGroup().getProductGalleries().get(0).getImage();
    }

    public String getSize() {
        return product.getProductSize().getSize();
    }

    public float getPrice() {
        return product.getPrice();
    }

    public float getPublicPrice() {
        return product.getPublicPrice();
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityMax() {
        return quantityMax;
    }

    public String getType() {
        return type;
    }

    public long getEndsAt() {
        return endsAt;
    }

    public long getStartsAt() {
        return startsAt;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Product_ getProduct() {
        return product;
    }

    public RealmList<LocalMessage> getLocalMessages() {
        // Hands back a fresh, unmanaged empty list when the field is null, so callers can iterate
        // without a null check. Items added to that fresh list are not stored on this product.
        return localMessageList == null ? new RealmList<LocalMessage>(): localMessageList;
    }

    public String getIdBasket() {
        return idBasket;
    }

    public boolean isVirtual() {
        // A line with no product counts as physical, which makes BasketSale.isOnlyVirtualProducts
        // return false for its sale.
        return product != null && product.isVirtual();
    }

    @Override
    public String toString() {
        return "BasketProduct{" +
                "id='" + id + '\'' +
                ", product=" + product +
                ", quantity=" + quantity +
                ", quantityMax=" + quantityMax +
                ", startsAt=" + startsAt +
                ", endsAt=" + endsAt +
                ", type='" + type + '\'' +
                ", localMessageList=" + localMessageList +
                ", idBasket='" + idBasket + '\'' +
                '}';
    }
}
