/*
 * One how-it-works step: a pictogram reference and a text, read from the JSON keys "picture" and
 * "text". It is Parcelable so that SmartdealHowItWorks can write and rebuild its step lists
 * through this class's CREATOR.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SmartdealHowItWorksStep implements Parcelable {
    @SerializedName("picture")
    private String picto;
    @SerializedName("text")
    private String texte;

    /**
     * Empty constructor for Gson, which then fills both fields from the JSON.
     */
    public SmartdealHowItWorksStep() {

    }

    public String getPicto() {
        return picto;
    }

    public String getTexte() {
        return texte;
    }

    // region Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The pictogram is written before the text, in the same order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picto);
        dest.writeString(this.texte);
    }

    protected SmartdealHowItWorksStep(Parcel in) {
        this.picto = in.readString();
        this.texte = in.readString();
    }

    public static final Creator<SmartdealHowItWorksStep> CREATOR = new Creator<SmartdealHowItWorksStep>() {
        @Override
        public SmartdealHowItWorksStep createFromParcel(Parcel source) {
            return new SmartdealHowItWorksStep(source);
        }

        @Override
        public SmartdealHowItWorksStep[] newArray(int size) {
            return new SmartdealHowItWorksStep[size];
        }
    };
    // endregion
}
