/*
 * Gson-mapped product list response, where "aData" bundles the sale, its products, the category
 * and the size families. Each getter reads one of them through the nested Data object.
 */
package com.garvezo.domain.response;

import com.garvezo.domain.Family;
import com.garvezo.domain.Product;
import com.garvezo.domain.Sale;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse extends Response {

    @SerializedName("aData")
    private Data data;

    class Data {
        @SerializedName("aVente")
        private Sale sale;

        @SerializedName("aProducts")
        private List<Product> products;

        @SerializedName("aCategorie")
        private Sale.Category category;

        private List<Family> families;
    }

    /**
     * Every getter here dereferences data directly, so "aData" must be present in the JSON.
     */
    public Sale getSale() {
        return data.sale;
    }

    public List<Product> getProducts() {
        return data.products;
    }

    public Sale.Category getCategory() {
        return data.category;
    }

    public List<Family> getSizeFamilies() {
        return data.families;
    }
}
