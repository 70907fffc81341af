/*
 * Pair of channel flags, shop and website, read from the JSON keys "shop" and "webSite".
 * SmartdealProduct reads these flags to build its type tags and its web and shop checks. The flags
 * pass through Parcel as one byte each, shop first and then website.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SmartdealProductDiscountType implements Parcelable {
    // region for Parcelable
    @SerializedName("shop")
    private boolean shop;

    /**
     * Its JSON key "webSite" differs from the field name only in letter case, so the annotation is
     * needed for Gson to match it.
     */
    @SerializedName("webSite")
    private boolean website;

    public boolean isShop() {
        return shop;
    }

    public boolean isWebsite() {
        return website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag becomes one byte, 1 or 0. The reader treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.shop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.website ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for Gson. Both flags start false until the JSON sets them.
     */
    public SmartdealProductDiscountType() {
    }

    /**
     * Reads shop before website, matching the write order.
     */
    protected SmartdealProductDiscountType(Parcel in) {
        this.shop = in.readByte() != 0;
        this.website = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SmartdealProductDiscountType> CREATOR = new Parcelable.Creator<SmartdealProductDiscountType>() {
        @Override
        public SmartdealProductDiscountType createFromParcel(Parcel source) {
            return new SmartdealProductDiscountType(source);
        }

        @Override
        public SmartdealProductDiscountType[] newArray(int size) {
            return new SmartdealProductDiscountType[size];
        }
    };

    // endregion

    @Override
    public String toString() {
        return "SmartdealProductDiscountType{" +
                "shop=" + shop +
                ", website=" + website +
                '}';
    }
}
