/*
 * Gson model of a deal offer: the text, the two validity stamps, the partner link and a nested
 * content block. The content block holds a list of Explanation entries and one HowItWorks block.
 * Only Explanation can cross Android process or activity boundaries through Parcel. The other
 * nested types carry data from JSON to getters only. getType reports a channel from the Type enum
 * but reads no field to choose it.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartDeal {

    /**
     * JSON keys in this class use a one-letter type prefix ("s" for strings, "i" for numbers) that
     * the Java field names drop.
     */
    @SerializedName("sOffer")
    private String offer;

    /**
     * Lower and upper bounds of the offer's validity, kept as raw long stamps exactly as they
     * arrive in the JSON.
     */
    @SerializedName("iMinValidityStamp")
    private long validityMin;

    @SerializedName("iMaxValidityStamp")
    private long validityMax;

    @SerializedName("sDescriptionUsage")
    private String descriptionUsage;

    @SerializedName("sDescription")
    private String description;

    /**
     * Has no annotation, so Gson matches it to a JSON key with the same name.
     */
    private String linkPartner;

    /**
     * The nested content object comes from the JSON key "content", and holds both the explanation
     * list and the how-it-works block.
     */
    @SerializedName("content")
    private SmartDealContent smartDealContent;

    public String getOffer() {
        return offer;
    }

    public long getValidityMin() {
        return validityMin;
    }

    public long getValidityMax() {
        return validityMax;
    }

    public String getDescriptionUsage() {
        return descriptionUsage;
    }

    public String getLinkPartner() {
        return linkPartner;
    }

    public SmartDealContent getSmartDealContent() {
        return smartDealContent;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads no field, so every deal reports the same channel. Type.SHOP is never produced here,
     * whatever the JSON held.
     */
    public Type getType() {
        // always ONLINE
        return Type.getById(0);
    }

    /**
     * Leaves out the nested content block, so a printed deal does not show its explanations or
     * how-it-works data.
     */
    @Override
    public String toString() {
        return "SmartDeal{" +
                "offer='" + offer + '\'' +
                ", validityMin=" + validityMin +
                ", validityMax=" + validityMax +
                ", descriptionUsage='" + descriptionUsage + '\'' +
                ", description='" + description + '\'' +
                ", linkPartner='" + linkPartner + '\'' +
                '}';
    }

    /**
     * The two channels a deal can apply to, each tagged with a small integer id.
     */
    public enum Type {
        ONLINE(0), SHOP(1);

        /**
         * Maps the numeric id back to a constant. 0 gives ONLINE and 1 gives SHOP. Any other
         * value, such as 2 or -1, returns null rather than throwing, so callers with unchecked ids
         * must handle null.
         */
        public static Type getById(int id) {
            switch (id) {
                case 0: return ONLINE;
                case 1: return SHOP;
                default: return null;
            }
        }

        /**
         * Matches the number accepted by getById, so Type.getById(t.id) returns t for both
         * constants.
         */
        public final int id;

        Type(int i) {
            id = i;
        }
    }

    /**
     * Groups what the JSON "content" object holds: a list of explanation entries and one
     * how-it-works block.
     */
    public static class SmartDealContent {

        /**
         * The JSON key "description" is an array of explanation entries here, unlike the
         * string-valued "sDescription" keys elsewhere. The list is null if the key is absent.
         */
        @SerializedName("description")
        private List<Explanation> mExplanationList;

        @SerializedName("howitworks")
        private HowItWorks howItWorks;

        public List<Explanation> getExplanationList() {
            return mExplanationList;
        }

        public HowItWorks getHowItWorks() {
            return howItWorks;
        }

        @Override
        public String toString() {
            return "SmartDealContent{" +
                    "howItWorks=" + howItWorks +
                    ", mExplanationList=" + mExplanationList +
                    '}';
        }
    }

    /**
     * Single how-it-works block with three image variants, a title and a description, all plain
     * strings from the JSON.
     */
    public static class HowItWorks {

        @SerializedName("sImageHiRes")
        private String imageHighRes;

        @SerializedName("sImageLowRes")
        private String imageLowRes;

        @SerializedName("sImage")
        private String image;

        @SerializedName("sTitle")
        private String title;

        @SerializedName("sDescription")
        private String description;

        public String getImageHighRes() {
            return imageHighRes;
        }

        public String getImageLowRes() {
            return imageLowRes;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Prints the high- and low-resolution images but not the plain image field.
         */
        @Override
        public String toString() {
            return "HowItWorks{" +
                    "imageHighRes='" + imageHighRes + '\'' +
                    ", imageLowRes='" + imageLowRes + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * One explanation entry. Gson fills it from JSON, the setters can change it, and it crosses
     * activity or process boundaries as a Parcelable.
     */
    public static class Explanation implements Parcelable {

        /**
         * The no-argument constructor lets Gson or calling code build an empty entry and fill it
         * through the setters.
         */
        public Explanation() {

        }

        @SerializedName("sTitle")
        private String title;

        @SerializedName("sImage")
        private String image;

        @SerializedName("sDescription")
        private String description;


        /**
         * The three fields below carry no annotation, so Gson maps them by their Java names.
         */
        private String imageFullWidth;
        private boolean isImgFullWidth;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageFullWidth() {
            return imageFullWidth;
        }

        public void setImageFullWidth(String imageFullWidth) {
            this.imageFullWidth = imageFullWidth;
        }

        public boolean isImgFullWidth() {
            return isImgFullWidth;
        }

        public void setImgFullWidth(boolean imgFullWidth) {
            isImgFullWidth = imgFullWidth;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        @Override
        public String toString() {
            return "Explanation{" +
                    "title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", description='" + description + '\'' +
                    ", imageFullWidth='" + imageFullWidth + '\'' +
                    ", isImgFullWidth=" + isImgFullWidth +
                    ", link='" + link + '\'' +
                    '}';
        }

        /**
         * Two entries are equal only if they are of exactly the same runtime class and all six
         * fields match. Null string fields count as equal only to null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Explanation that = (Explanation) o;

            if (isImgFullWidth != that.isImgFullWidth) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (image != null ? !image.equals(that.image) : that.image != null) return false;
            if (description != null ? !description.equals(that.description) : that.description != null)
                return false;
            if (imageFullWidth != null ? !imageFullWidth.equals(that.imageFullWidth) : that.imageFullWidth != null)
                return false;
            return link != null ? link.equals(that.link) : that.link == null;

        }

        /**
         * Uses the same six fields as equals, so equal entries always hash alike. Each step
         * multiplies by 31 and adds the next field's hash, with null as 0 and the flag as 1 or 0.
         * For example, an entry with every string null and the flag false hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (image != null ? image.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (imageFullWidth != null ? imageFullWidth.hashCode() : 0);
            result = 31 * result + (isImgFullWidth ? 1 : 0);
            result = 31 * result + (link != null ? link.hashCode() : 0);
            return result;
        }

        // region Parcelable methods
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the read order in the Parcel constructor below field for
         * field. Reordering either side shifts every later value into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.image);
            dest.writeString(this.description);
            dest.writeString(this.imageFullWidth);
            // The flag is stored as an int. The reader treats only 1 as true, which matches the
            // 1/0 written here.
            dest.writeInt(this.isImgFullWidth ? 1 : 0);
            dest.writeString(this.link);
        }

        protected Explanation(Parcel in) {
            this.title = in.readString();
            this.image = in.readString();
            this.description = in.readString();
            this.imageFullWidth = in.readString();
            this.isImgFullWidth = in.readInt() == 1;
            this.link = in.readString();
        }

        /**
         * Android uses this to rebuild entries and arrays of entries from a Parcel.
         */
        public static final Parcelable.Creator<Explanation> CREATOR = new Parcelable.Creator<Explanation>() {
            @Override
            public Explanation createFromParcel(Parcel source) {
                return new Explanation(source);
            }

            @Override
            public Explanation[] newArray(int size) {
                return new Explanation[size];
            }
        };
        //endregion
    }
}
