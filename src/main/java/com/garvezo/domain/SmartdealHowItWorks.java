/*
 * Gson model holding two step lists, one for in-shop use and one for website use, read from the
 * JSON keys "boutique" and "siteweb". It can be built empty for Gson, built from two lists, or
 * rebuilt from a Parcel. The Parcel path writes and reads each list through
 * SmartdealHowItWorksStep's CREATOR.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartdealHowItWorks implements Parcelable {
    @SerializedName("boutique")
    private List<SmartdealHowItWorksStep> shopSteps;
    @SerializedName("siteweb")
    private List<SmartdealHowItWorksStep> webSteps;

    public SmartdealHowItWorks() {

    }

    /**
     * Keeps the given lists as they are, with no copy or null check.
     */
    public SmartdealHowItWorks(List<SmartdealHowItWorksStep> shopSteps, List<SmartdealHowItWorksStep> webSteps) {
        this.shopSteps = shopSteps;
        this.webSteps = webSteps;
    }

    public List<SmartdealHowItWorksStep> getShopSteps() {
        return shopSteps;
    }

    public List<SmartdealHowItWorksStep> getWebSteps() {
        return webSteps;
    }

    // region Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList records a null list as a marker, and createTypedArrayList turns that marker
     * back into null. A missing list therefore stays null after the round trip rather than
     * becoming empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.shopSteps);
        dest.writeTypedList(this.webSteps);
    }

    /**
     * Reads the shop list before the web list, matching the write order. Swapping either side
     * would exchange the two lists.
     */
    protected SmartdealHowItWorks(Parcel in) {
        this.shopSteps = in.createTypedArrayList(SmartdealHowItWorksStep.CREATOR);
        this.webSteps = in.createTypedArrayList(SmartdealHowItWorksStep.CREATOR);
    }

    public static final Creator<SmartdealHowItWorks> CREATOR = new Creator<SmartdealHowItWorks>() {
        @Override
        public SmartdealHowItWorks createFromParcel(Parcel source) {
            return new SmartdealHowItWorks(source);
        }

        @Override
        public SmartdealHowItWorks[] newArray(int size) {
            return new SmartdealHowItWorks[size];
        }
    };
    // endregion
}
