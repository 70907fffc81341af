/*
 * Gson-mapped sale ambiance holding a sale id, a name, a background URL and a tree of categories,
 * in which each category holds a list of the same type. Because the class is Serializable, every
 * non-transient nested field, ProductExtraInfo included, must also be serializable, or Java
 * serialization fails at runtime.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Ambiance implements Serializable {

    /**
     * Each annotation value must match its JSON key exactly; the Java field name can change
     * without affecting parsing.
     */
    @SerializedName("iSaleId")
    private int saleId;
    @SerializedName("sName")
    private String name;
    @SerializedName("sBackgroundUrl")
    private String background;
    @SerializedName("aCategories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Always returns SALE, since the id is fixed at 0 and no type field is mapped from JSON.
     */
    public Type getType() {
        return Type.getById(0);
    }

    public enum Type {
        SALE(0), SMARTDEAL(1);

        public final int id;

        Type(int id) {
            this.id = id;
        }

        /**
         * Maps 0 to SALE and 1 to SMARTDEAL; any other id yields null, so a caller passing other
         * values must handle null.
         */
        public static Type getById(int id) {
            switch (id) {
                case 0:
                    return SALE;
                case 1:
                    return SMARTDEAL;
                default:
                    return null;
            }
        }
    }

    /**
     * A category node; nesting depth is unbounded, and categories stays null when the JSON has no
     * aCategories key.
     */
    public static class Category implements Serializable {

        @SerializedName("sName")
        private String name;
        @SerializedName("iCategoryId")
        private int id;
        @SerializedName("sExtraInfo")
        private ProductExtraInfo extraInfo;
        @SerializedName("aCategories")
        private List<Category> categories;
        @SerializedName("bAdultsOnly")
        private boolean adultsOnly;

        public List<Category> getCategories() {
            return categories;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ProductExtraInfo getExtraInfo() {
            return extraInfo;
        }

        public boolean isAdultsOnly() {
            return adultsOnly;
        }

        /**
         * Nested categories are printed through List.toString, which calls this method again for
         * each child, so deep trees give long strings.
         */
        @Override
        public String toString() {
            return "Category{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", categories=" + categories +
                    ", extraInfo=" + extraInfo +
                    ", adultsOnly=" + adultsOnly +
                    '}';
        }
    }

    /**
     * Returns the id as text, e.g. 0 gives "0", which is also what an absent iSaleId produces.
     */
    public String saleIdToString() {
        return String.valueOf(saleId);
    }

    @Override
    public String toString() {
        return "Ambiance{" +
                "saleId=" + saleId +
                ", name='" + name + '\'' +
                ", background='" + background + '\'' +
                ", categories=" + categories +
                '}';
    }
}
