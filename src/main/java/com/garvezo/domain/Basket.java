/*
 * Holds one shopping basket as a Realm record keyed by its session id, and is filled from JSON
 * through Gson field names. It carries totals, counts, vouchers and the sales it groups. Each
 * BasketSale owns a list of BasketProduct records, so hasOnlyVirtuals walks from basket to sale to
 * product to decide whether any physical item is present. Getters return stored values as they
 * are, and no total is recomputed here.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Basket extends RealmObject {

    private int countProducts;
    private int countSales;
    private float ecoTax;
    private float price;
    private float totalSaving;
    private int lifetime;
    private float totalTaxes;
    /**
     * Realm primary key, read from the JSON key idSession, so two baskets with the same session id
     * cannot coexist in one Realm table.
     */
    @PrimaryKey
    @SerializedName("idSession")
    private String sessionId;
    private long updatedAt;
    private RealmList<Voucher_> vouchers;
    private RealmList<BasketSale> basketSales;
    /**
     * Pre-tax total, read from the JSON key priceNoVAT rather than from the field name.
     */
    @SerializedName("priceNoVAT")
    private float preTaxPrice;
    private boolean isPrivilegeSubscription;
    private BasketProduct privilegeClub;
    /**
     * The annotations pin the JSON keys for the shipping fields, so renaming these fields in Java
     * does not change what is parsed.
     */
    @SerializedName("shippingCostModeSelect")
    private String shippingCostModeSelect;
    @SerializedName("shippingCostTotal")
    private float shippingCostTotal;

    public Basket() {
    }

    public void setPreTaxPrice(float preTaxPrice) {
        this.preTaxPrice = preTaxPrice;
    }

    /**
     * Takes an int and widens it into the float field, so a total set through this method carries
     * no fractional part.
     */
    public void setShippingCostTotal(int shippingCostTotal) {
        this.shippingCostTotal = shippingCostTotal;
    }

    public String getShippingCostModeSelect() {
        return shippingCostModeSelect;
    }

    public float getShippingCostTotal() {
        return shippingCostTotal;
    }


    public RealmList<BasketSale> getBasketSales() {
        return basketSales;
    }

    public int getCountProducts() {
        return countProducts;
    }

    public float getEcoTax() {
        return ecoTax;
    }

    public int getLifetime() {
        return lifetime;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Exposes the totalSaving field under a different name; setTotalSaving writes the same field.
     */
    public float getSavings() {
        return totalSaving;
    }

    public RealmList<Voucher_> getVouchers() {
        return vouchers;
    }

    public BasketProduct getPrivilegeClub() {
        return privilegeClub;
    }

    public boolean isPrivilegeSubscription() {
        return isPrivilegeSubscription;
    }

    public int getCountSales() {
        return countSales;
    }

    public void setBasketSales(RealmList<BasketSale> basketSales) {
        this.basketSales = basketSales;
    }

    public void setPrivilegeClub(BasketProduct privilegeClub) {
        this.privilegeClub = privilegeClub;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCountProducts(int countProducts) {
        this.countProducts = countProducts;
    }

    public void setEcoTax(float ecoTax) {
        this.ecoTax = ecoTax;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public void setTotalSaving(float totalSaving) {
        this.totalSaving = totalSaving;
    }

    public void setPrivilegeSubscription(boolean privilegeSubscription) {
        isPrivilegeSubscription = privilegeSubscription;
    }

    public float getPreTaxPrice() {
        return preTaxPrice;
    }

    public float getTotalTaxes() {
        return totalTaxes;
    }

    /**
     * Returns true only if every sale reports isOnlyVirtualProducts, and stops at the first sale
     * that holds a physical product. With an empty sale list the loop never runs and the result is
     * true. The sale list must be set first, because the loop dereferences it directly.
     */
    public boolean hasOnlyVirtuals() {

        for (BasketSale basketSale : this.getBasketSales()) {

            if (!basketSale.isOnlyVirtualProducts()) {


                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Each nested sale and voucher prints through its own toString, so the output expands down
        // to individual products.
        return "Basket{" +
                "basketSales=" + basketSales +
                ", countProducts=" + countProducts +
                ", countSales=" + countSales +
                ", ecoTax=" + ecoTax +
                ", sessionId='" + sessionId + '\'' +
                ", isPrivilegeSubscription=" + isPrivilegeSubscription +
                ", lifetime=" + lifetime +
                ", preTaxPrice=" + preTaxPrice +
                ", price=" + price +
                ", privilegeClub=" + privilegeClub +
                ", totalSaving=" + totalSaving +
                ", totalTaxes=" + totalTaxes +
                ", updatedAt=" + updatedAt +
                ", vouchers=" + vouchers +
                '}';
    }
}
