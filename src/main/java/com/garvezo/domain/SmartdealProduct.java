/*
 * Deal product as received from JSON, implementing the ProductType getters. Prices arrive partly
 * as strings, and getPublicPrice parses one of them. A nested discount-type object decides which
 * channels the product applies to, and getTypes, isWebEnabled and isShopEnabled all read it. The
 * category id is not read from JSON and is set afterwards through setCategoryId. The whole object,
 * including its info blocks, travels through Parcel, with field order kept the same on the write
 * and read sides.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SmartdealProduct extends ProductType implements Parcelable {
    /**
     * Tag that getTypes adds for the shop channel. The website tag is a literal inside getTypes.
     */
    public static String TYPE_SHOP = "shop";

    /**
     * The product id is a String here, unlike the int id of the Realm product record.
     */
    @SerializedName("idProduct")
    private String idProductSmartdeal;
    @SerializedName("idProductGroup")
    private String idProductGroup;
    @SerializedName("typeCoupon")
    private String couponType;
    @SerializedName("libelleCoupon")
    private String couponLabel;
    @SerializedName("nameFr")
    private String name;
    @SerializedName("descriptionFr")
    private String description;
    @SerializedName("productPicture")
    private String productPicture;
    /**
     * Facial and public prices stay as strings from the JSON. Only the public price is turned into
     * a number, by getPublicPrice.
     */
    @SerializedName("facialPrice")
    private String facialPrice;
    @SerializedName("publicPrice")
    private String publicPrice;
    @SerializedName("minimumPurchase")
    private double minAmount;
    /**
     * Nested flags object that decides the shop and website channels.
     */
    @SerializedName("discountType")
    private SmartdealProductDiscountType discountType;
    @SerializedName("validityStartTime")
    private long validityStart;
    @SerializedName("validityEndTime")
    private long validityEnd;
    @SerializedName("famille")
    private List<String> families;
    @SerializedName("taux_tva")
    private String tva;
    @SerializedName("ecoTax")
    private String ecoTax;
    @SerializedName("autre_taxe")
    private String otherTax;
    @SerializedName("maxProd")
    private int maxQty;
    @SerializedName("titre")
    private String title;
    @SerializedName("price")
    private double price;

    /**
     * Has no annotation, so it is set through setCategoryId or read from the Parcel.
     */
    private String categoryId;
    /**
     * Info blocks from the JSON key "blocs", each a SmartdealBlocInfo that travels through Parcel
     * with the product.
     */
    @SerializedName("blocs")
    private List<SmartdealBlocInfo> blocInfoList;

    @Override
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a new list on each call. The shop tag always comes before the website tag. For
     * example, with both flags true the result is ["shop", "webSite"], with only website it is
     * ["webSite"], and with neither it is empty.
     */
    public List<String> getTypes() {
        List<String> list = new ArrayList<>();
        if (getDiscountType().isShop()) list.add(TYPE_SHOP);
        if (getDiscountType().isWebsite()) list.add("webSite");
        return list;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getFacialPrice() {
        return facialPrice;
    }

    /**
     * A missing string yields 0. Otherwise the string is parsed, so "12.5" gives 12.5. Text that
     * is not a number makes Double.valueOf throw NumberFormatException.
     */
    @Override
    public double getPublicPrice() {
        return publicPrice == null ? 0 : Double.valueOf(publicPrice);
    }

    public double getMinAmount() {
        return minAmount;
    }

    public SmartdealProductDiscountType getDiscountType() {
        return discountType;
    }

    public long getValidityStart() {
        return validityStart;
    }

    public long getValidityEnd() {
        return validityEnd;
    }

    @Override
    public double getPrice() {
        return price;
    }

    public List<SmartdealBlocInfo> getBlocInfoList() {
        return blocInfoList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * These products have no items, so both item getters return a fresh empty list on each call.
     */
    @Override
    public List<Product.Item> getItems() {
        return new ArrayList<>();
    }

    @Override
    public List<Product.Item> getAvailableItems() {
        return new ArrayList<>();
    }

    @Override
    public Product.Recommendation getRecommendation() {
        return null; // no recommendation
    }

    /**
     * Returns false when no discount type was received, instead of reading a flag.
     */
    public boolean isWebEnabled() {
        return getDiscountType() != null && getDiscountType().isWebsite();
    }

    public boolean isShopEnabled() {
        return getDiscountType() != null && getDiscountType().isShop();
    }

    public String getCouponType() {
        return couponType;
    }

    public String getIdProductGroup() {
        return idProductGroup;
    }

    public String getIdProductSmartdeal() {
        return idProductSmartdeal;
    }

    public String getCouponLabel() {
        return couponLabel;
    }

    // region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the Parcel layout. The read constructor must take values in exactly this order and with
     * the same types, from the name down to the deal id written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.idProductGroup);
        dest.writeString(this.couponType);
        dest.writeString(this.couponLabel);
        dest.writeString(this.facialPrice);
        dest.writeString(this.productPicture);
        dest.writeString(this.publicPrice);
        dest.writeDouble(this.minAmount);
        // writeParcelable stores the class name with the data, which is why the reader passes a
        // class loader to readParcelable.
        dest.writeParcelable(this.discountType, flags);
        dest.writeLong(this.validityStart);
        dest.writeLong(this.validityEnd);
        dest.writeInt(this.maxQty);
        dest.writeStringList(this.families);
        dest.writeString(this.tva);
        dest.writeString(this.ecoTax);
        dest.writeString(this.otherTax);
        dest.writeDouble(this.price);
        dest.writeString(this.categoryId);
        dest.writeTypedList(this.blocInfoList);
        dest.writeString(this.idProductSmartdeal);
    }

    /**
     * Private and used only by CREATOR. Each read mirrors one write above, so adding a field means
     * inserting it at the same position on both sides.
     */
    private SmartdealProduct(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.idProductGroup = in.readString();
        this.couponType = in.readString();
        this.couponLabel = in.readString();
        this.facialPrice = in.readString();
        this.productPicture = in.readString();
        this.publicPrice = in.readString();
        this.minAmount = in.readDouble();
        this.discountType = in.readParcelable(SmartdealProductDiscountType.class.getClassLoader());
        this.validityStart = in.readLong();
        this.validityEnd = in.readLong();
        this.maxQty = in.readInt();
        this.families = in.createStringArrayList();
        this.tva = in.readString();
        this.ecoTax = in.readString();
        this.otherTax = in.readString();
        this.price = in.readDouble();
        this.categoryId = in.readString();
        // Rebuilds the info blocks through SmartdealBlocInfo's CREATOR. Their placeholder flags
        // come back false.
        this.blocInfoList = in.createTypedArrayList(SmartdealBlocInfo.CREATOR);
        this.idProductSmartdeal = in.readString();
    }

    public static final Parcelable.Creator<SmartdealProduct> CREATOR = new Parcelable.Creator<SmartdealProduct>() {
        @Override
        public SmartdealProduct createFromParcel(Parcel source) {
            return new SmartdealProduct(source);
        }

        @Override
        public SmartdealProduct[] newArray(int size) {
            return new SmartdealProduct[size];
        }
    };// endregion
}
