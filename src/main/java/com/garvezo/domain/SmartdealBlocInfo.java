/*
 * Holds one info block of a deal product: id, type, label, text and image URL, read from JSON keys
 * such as "libelle" and "picture". It can be built directly or by Gson, and it passes through
 * Parcel so a product carrying a list of these can be handed between screens. A placeholder flag
 * is kept beside the data, but only the five strings travel through the Parcel.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SmartdealBlocInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("libelle")
    private String label;
    @SerializedName("description")
    private String content;
    @SerializedName("picture")
    private String urlImage;

    /**
     * Not annotated and never written to the Parcel. A block rebuilt from a Parcel therefore
     * always has it false, even if it was set before.
     */
    private boolean isPlaceholder;

    /**
     * The placeholder flag stays false until setPlaceholder is called.
     */
    public SmartdealBlocInfo(String id, String type, String label, String content, String urlImage) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.content = content;
        this.urlImage = urlImage;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }

    // region Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in the same order the private Parcel constructor reads them. The
     * placeholder flag is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.label);
        dest.writeString(this.content);
        dest.writeString(this.urlImage);
    }

    /**
     * Private, so Parcel restoration goes only through CREATOR.
     */
    private SmartdealBlocInfo(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.label = in.readString();
        this.content = in.readString();
        this.urlImage = in.readString();
    }

    public static final Creator<SmartdealBlocInfo> CREATOR = new Creator<SmartdealBlocInfo>() {
        @Override
        public SmartdealBlocInfo createFromParcel(Parcel source) {
            return new SmartdealBlocInfo(source);
        }

        @Override
        public SmartdealBlocInfo[] newArray(int size) {
            return new SmartdealBlocInfo[size];
        }
    };
    // endregion
}
