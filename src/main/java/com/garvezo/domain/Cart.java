/*
 * Models a cart response parsed by Gson from JSON with prefixed keys, kept separate from the
 * Realm-stored Basket types. Products arrive grouped by category, and getAllProducts flattens them
 * into one list. Category and Product are non-static inner classes, so creating one in code
 * requires an enclosing Cart instance.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Cart {

    /**
     * Read from aProductsByCategory; Gson leaves it null when the key is absent, and
     * getAllProducts handles that case.
     */
    @SerializedName("aProductsByCategory")
    private List<Category> categories;

    @SerializedName("iLifetime")
    private int lifeTime;

    @SerializedName("fShippingPrice")
    private float shippingPrice;

    @SerializedName("aVoucher")
    private List<Voucher> vouchers;

    @SerializedName("iNbProduit")
    private int numProduct;

    public Cart() {
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public float getShippingPrice() {
        return shippingPrice;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting the cart.
     * Categories are visited in stored order, and each category's products are appended in turn.
     * For example, categories with 2 and 3 products give a list of 5. A null category list yields
     * an empty list, but each category must carry a product list, since addAll rejects null.
     */
    public List<Product> getAllProducts() {

        List<Product> allProducts = new ArrayList<>();

        if (categories != null) {
            for (Category category : categories) {

                allProducts.addAll(category.getProducts());
            }
        }
        return allProducts;
    }

    public class Category {

        @SerializedName("iCategoryId")
        private String id;

        @SerializedName("sCategoryName")
        private String name;

        @SerializedName("aProduits")
        private List<Product> products;

        /**
         * The expedition window is stored as int stamps read from iStampExpeditionStart and
         * iStampExpeditionEnd, so each value must fit in 32 bits.
         */
        @SerializedName("iStampExpeditionStart")
        private int earliestExpectedExpeditionDate;

        @SerializedName("iStampExpeditionEnd")
        private int latestExpectedExpeditionDate;

        public Category() {
        }

        public List<Product> getProducts() {
            return products;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getEarliestExpectedExpeditionDate() {
            return earliestExpectedExpeditionDate;
        }

        public int getLatestExpectedExpeditionDate() {
            return latestExpectedExpeditionDate;
        }
    }

    public class Product {

        @SerializedName("sProduitQte")
        private String count;

        @SerializedName("sProduitName")
        private String name;

        @SerializedName("iProduitId")
        private String id;

        @SerializedName("fProduitPrixHT")
        private float preTaxPrice;

        @SerializedName("iProduitGroupId")
        private String groupId;

        @SerializedName("sImgUrl")
        private String imageUrl;

        @SerializedName("sProduitTaille")
        private String size;

        /**
         * Price and public price arrive as strings, while preTaxPrice and tax are floats, so any
         * arithmetic on the string prices needs parsing first.
         */
        @SerializedName("sProduitPrix")
        private String price;

        @SerializedName("fProduitTVA")
        private float tax;

        @SerializedName("sProduitPrixPublic")
        private String publicPrice;

        public Product() {
        }

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public float getPreTaxPrice() {
            return preTaxPrice;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSize() {
            return size;
        }

        public String getPrice() {
            return price;
        }

        public float getTax() {
            return tax;
        }

        public String getPublicPrice() {
            return publicPrice;
        }
    }

}
