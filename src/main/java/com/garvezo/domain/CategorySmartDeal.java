/*
 * Carries one category picture string, read by Gson from the picture key, and can be passed
 * between Android components as a Parcelable. The parcel holds only that string, written and read
 * back in a single step.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategorySmartDeal implements Parcelable {

    @SerializedName("picture")
    String picture;

    public CategorySmartDeal() {
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picture);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a new field must be written and read at
     * the same position in both methods.
     */
    protected CategorySmartDeal(Parcel in) {
        this.picture = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CategorySmartDeal> CREATOR = new Creator<CategorySmartDeal>() {
        @Override
        public CategorySmartDeal createFromParcel(Parcel source) {
            return new CategorySmartDeal(source);
        }

        @Override
        public CategorySmartDeal[] newArray(int size) {
            return new CategorySmartDeal[size];
        }
    };

    @Override
    public String toString() {
        return "CategorySmartDeal{" +
                "picture='" + picture + '\'' +
                '}';
    }
}
