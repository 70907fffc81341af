/*
 * Gson-mapped order detail: order id and timestamp, delivery address lines, self-care and tracking
 * URLs, an expedition timestamp range, and products grouped by sale. Groups
 * (OrderDetailDataGroupe) hold items (OrderDetailDataItem). isOnlyVirtualProducts walks groups and
 * then items to decide whether anything in the "product" groups is physical. The fields at the
 * bottom use @SerializedName to map prefixed JSON keys to shorter names.
 */
package com.garvezo.domain.model.apiv1;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailData {

    public ArrayList<String> getaDeliveryAddress() {
        return aDeliveryAddress;
    }

    /**
     * Boxes the primitive iOrderId, so the result is never null and is 0 when the key was absent.
     */
    public Integer getiOrderId() {
        return this.iOrderId;
    }

    public ArrayList<OrderDetailDataGroupe> getaProductsByCat() {
        return aProductsByCat;
    }

    /**
     * The timestamp and the two expedition bounds are boxed Longs and stay null when their keys
     * are absent.
     */
    public Long getiOrderTimestamp() {
        return iOrderTimestamp;
    }

    public String getSelfCareUrl() {
        return selfCareUrl;
    }

    public String getSuiviOrderUrl() {
        return suiviOrderUrl;
    }

    public Long getDeliveryMin() {
        return deliveryMin;
    }

    public Long getDeliveryMax() {
        return deliveryMax;
    }

    /**
     * An order with no groups gives false. Groups whose type is not exactly "product" are skipped,
     * and the first non-virtual item in a product group gives false. Otherwise the result is true,
     * including when no group is of type "product". For example, a "gift" group of physical items
     * plus a "product" group of virtual items gives true. Every group's type must be non-null,
     * because equals is called on it.
     */
    public boolean isOnlyVirtualProducts() {
        if (this.aProductsByCat.isEmpty()) {
            return false;
        }

        for (OrderDetailDataGroupe groupe : this.aProductsByCat) {
            if (!groupe.getType().equals("product")) {
                continue;
            }
            for(OrderDetailDataGroupe.OrderDetailDataItem product : groupe.getaProducts()){
                if(!product.isVirtual()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * One sale's share of the order: a sale name, a type read from the "sType" key, and its item
     * lines. aProducts starts empty.
     */
    public class OrderDetailDataGroupe {

        private String sVenteName;
        @SerializedName("sType")
        private String type;
        private ArrayList<OrderDetailDataItem> aProducts = new ArrayList<>();

        public String getsVenteName() {
            return sVenteName;
        }

        public String getType() {
            return type;
        }

        public ArrayList<OrderDetailDataItem> getaProducts() {
            return aProducts;
        }

        /**
         * One ordered line: image, name, size, status text and colour, a validity window as
         * strings, a special URL, quantities, price and a virtual flag.
         */
        public class OrderDetailDataItem {

            private String sImageUrl;
            private String sProductName;
            private String sProduitTaille;
            private String sStatus;
            private String sStatusColor;
            private String dateValidityStart;
            private String dateValidityClose;
            private String specialUrl;
            /**
             * Quantities are primitive ints and default to 0. Their setters take Integer and unbox
             * it, so they need a non-null argument.
             */
            private int iOrderQuantity;
            private int iDeliveredQuantity;
            private Float fPrice;
            /**
             * Defaults to false, so an item without the key counts as physical in
             * isOnlyVirtualProducts.
             */
            private boolean isVirtual;
            private ArrayList<DetailProductData.ImageGallery> aImages = new ArrayList<>();

            public ArrayList<DetailProductData.ImageGallery> getaImages() {
                return aImages;
            }

            public void setaImages(ArrayList<DetailProductData.ImageGallery> aImages) {
                this.aImages = aImages;
            }



            public String getsProductName() {
                return sProductName;
            }

            public void setsProductName(String sProductName) {
                this.sProductName = sProductName;
            }

            public String getsImageUrl() {
                return sImageUrl;
            }

            public void setsImageUrl(String sImageUrl) {
                this.sImageUrl = sImageUrl;
            }

            public String getsProduitTaille() {
                return sProduitTaille;
            }

            public void setsProduitTaille(String sProduitTaille) {
                this.sProduitTaille = sProduitTaille;
            }

            public String getsStatus() {
                return sStatus;
            }

            public void setsStatus(String sStatus) {
                this.sStatus = sStatus;
            }

            public String getsStatusColor() {
                return sStatusColor;
            }

            public void setsStatusColor(String sStatusColor) {
                this.sStatusColor = sStatusColor;
            }

            public int getiOrderQuantity() {
                return iOrderQuantity;
            }

            public void setiOrderQuantity(Integer iOrderQuantity) {
                this.iOrderQuantity = iOrderQuantity;
            }

            public int getiDeliveredQuantity() {
                return iDeliveredQuantity;
            }

            public void setiDeliveredQuantity(Integer iDeliveredQuantity) {
                this.iDeliveredQuantity = iDeliveredQuantity;
            }

            public Float getfPrice() {
                return fPrice;
            }

            public void setfPrice(Float fPrice) {
                this.fPrice = fPrice;
            }

            public boolean isVirtual(){
                return  this.isVirtual;
            }

            public String getSpecialUrl(){
                return this.specialUrl;
            }

            public String getDateValidityStart() {
                return this.dateValidityStart;
            }

            public String getDateValidityClose() {
                return this.dateValidityClose;
            }
        }
    }

    /**
     * Unannotated fields are read from JSON keys of the same name. The lists start empty, so the
     * getters and isOnlyVirtualProducts can iterate them without null checks.
     */
    private ArrayList<String> aDeliveryAddress = new ArrayList<>();
    private int iOrderId;
    private ArrayList<OrderDetailDataGroupe> aProductsByCat = new ArrayList<>();
    private Long iOrderTimestamp;
    @SerializedName("sSelfCareUrl")
    private String selfCareUrl;
    @SerializedName("sSuiviOrderUrl")
    private String suiviOrderUrl;
    @SerializedName("iExpeditionTimestampMin")
    private Long deliveryMin;
    @SerializedName("iExpeditionTimestampMax")
    private Long deliveryMax;
}
