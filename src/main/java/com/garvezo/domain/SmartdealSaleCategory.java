/*
 * Holds a smartdeal sale category decoded from JSON by Gson and passes it between Android
 * components as a Parcelable. It differs from SmartdealSale in two ways: its dates are numeric,
 * and many JSON keys have other names, so one JSON shape cannot fill both classes. Objects come
 * from Gson, from the full constructor, or from a Parcel. The Parcel path depends on the Parcel
 * constructor and writeToParcel keeping one field order. All fields are exposed through getters,
 * and none has a setter.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartdealSaleCategory implements Parcelable{

    @SerializedName("idCategory")
    private String id;

    /**
     * Kept as longs with no unit conversion. If the JSON has no such key, the value stays 0.
     */
    @SerializedName("dateEnd")
    private long endsAt;

    @SerializedName("dateStart")
    private long startsAt;

    @SerializedName("dateEndVip")
    private long vipEndsAt;

    @SerializedName("dateStartVip")
    private long vipStartsAt;

    @SerializedName("invitName")
    private String invitName;

    @SerializedName("isUnder18")
    private boolean isUnder18;

    @SerializedName("isConditional")
    private boolean isConditional;

    /**
     * These keys ("nom_marque", "titre_partenaire" and so on) differ from the ones SmartdealSale
     * uses for the same data.
     */
    @SerializedName("nom_marque")
    private String brandName;

    @SerializedName("gallery")
    private List<String> images;

    @SerializedName("titre_partenaire")
    private String partnerTitle;

    @SerializedName("image_partenaire")
    private String partnerImage;

    @SerializedName("logo_partenaire")
    private String partnerLogo;

    @SerializedName("texte_partenaire")
    private String partnerText;

    @SerializedName("lien_partenaire")
    private String partnerLink;

    @SerializedName("lien_boutique")
    private String shopLink;

    @SerializedName("pdf_boutique")
    private String shopDocument;

    /**
     * Here the structured how-it-works object sits under "comment_ca_marche". This class has no
     * separate label string.
     */
    @SerializedName("comment_ca_marche")
    private SmartdealHowItWorks howItWorks;

    /**
     * Lets Gson create an instance and then fill the fields by reflection.
     */
    public SmartdealSaleCategory() {}

    /**
     * Stores every argument as given, with no checks or copies. The images list stays shared with
     * the caller. The parameter howItWorksModel is stored in the howItWorks field.
     */
    public SmartdealSaleCategory(String id, long endsAt, long startsAt, long vipEndsAt, long vipStartsAt, String invitName, boolean isUnder18, boolean isConditional, String brandName, List<String> images, String partnerTitle, String partnerImage, String partnerLogo, String partnerText, String partnerLink, String shopLink, String shopDocument, SmartdealHowItWorks howItWorksModel) {
        this.id = id;
        this.endsAt = endsAt;
        this.startsAt = startsAt;
        this.vipEndsAt = vipEndsAt;
        this.vipStartsAt = vipStartsAt;
        this.invitName = invitName;
        this.isUnder18 = isUnder18;
        this.isConditional = isConditional;
        this.brandName = brandName;
        this.images = images;
        this.partnerTitle = partnerTitle;
        this.partnerImage = partnerImage;
        this.partnerLogo = partnerLogo;
        this.partnerText = partnerText;
        this.partnerLink = partnerLink ;
        this.shopLink = shopLink;
        this.shopDocument = shopDocument;
        this.howItWorks = howItWorksModel;
    }

    public String getId() {
        return id;
    }

    public long getEndsAt() {
        return endsAt;
    }

    public long getStartsAt() {
        return startsAt;
    }

    public long getVipEndsAt() {
        return vipEndsAt;
    }

    public long getVipStartsAt() {
        return vipStartsAt;
    }

    public String getInvitName() {
        return invitName;
    }

    public boolean isUnder18() {
        return isUnder18;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returns the stored list itself, not a copy. It may be null.
     */
    public List<String> getImages() {
        return images;
    }

    public String getPartnerTitle() {
        return partnerTitle;
    }

    public String getPartnerImage() {
        return partnerImage;
    }

    public String getPartnerLogo() {
        return partnerLogo;
    }

    public String getPartnerText() {
        return partnerText;
    }

    public String getPartnerLink() {
        return partnerLink;
    }

    public String getShopLink() {
        return shopLink;
    }

    public String getShopDocument(){
        return shopDocument;
    }

    public SmartdealHowItWorks getHowItWorks() {
        return howItWorks;
    }


    /* Parcelable stuff */
    protected SmartdealSaleCategory(Parcel in) {
        // Reads mirror writeToParcel one for one. Reading a long where a string was written would
        // corrupt every field that follows.
        id = in.readString();
        // A long cannot be null, so a date that was 0 before parceling is still 0 after.
        endsAt = in.readLong();
        startsAt = in.readLong();
        vipEndsAt = in.readLong();
        vipStartsAt = in.readLong();
        invitName = in.readString();
        isUnder18 = in.readByte() != 0;
        isConditional = in.readByte() != 0;
        // Unlike SmartdealSale, no label string sits between shopDocument and howItWorks. The two
        // parcel layouts therefore do not match.
        brandName = in.readString();
        images = in.createStringArrayList();
        partnerTitle = in.readString();
        partnerImage = in.readString();
        partnerLogo = in.readString();
        partnerText = in.readString();
        partnerLink = in.readString();
        shopLink = in.readString();
        shopDocument = in.readString();
        // howItWorks is the last value in this parcel. No product or category lists follow.
        howItWorks = in.readParcelable(SmartdealHowItWorks.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. A field added in one method must be added at the
        // same position in the other.
        dest.writeString(id);
        dest.writeLong(endsAt);
        dest.writeLong(startsAt);
        dest.writeLong(vipEndsAt);
        dest.writeLong(vipStartsAt);
        dest.writeString(invitName);
        // Booleans travel as a single byte, 1 or 0.
        dest.writeByte((byte) (isUnder18 ? 1 : 0));
        dest.writeByte((byte) (isConditional ? 1 : 0));
        dest.writeString(brandName);
        dest.writeStringList(images);
        dest.writeString(partnerTitle);
        dest.writeString(partnerImage);
        dest.writeString(partnerLogo);
        dest.writeString(partnerText);
        dest.writeString(partnerLink);
        dest.writeString(shopLink);
        dest.writeString(shopDocument);
        // A null howItWorks is written as a null marker, so readParcelable returns null for it.
        dest.writeParcelable(howItWorks, flags);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel contains no file descriptors.
        return 0;
    }

    /**
     * Android needs this public static field, named CREATOR, to rebuild instances and arrays of
     * them.
     */
    public static final Creator<SmartdealSaleCategory> CREATOR = new Creator<SmartdealSaleCategory>() {
        @Override
        public SmartdealSaleCategory createFromParcel(Parcel in) {
            return new SmartdealSaleCategory(in);
        }

        @Override
        public SmartdealSaleCategory[] newArray(int size) {
            return new SmartdealSaleCategory[size];
        }
    };
}
