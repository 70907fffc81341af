/*
 * Holds one smartdeal sale as decoded from JSON by Gson, using the keys in the SerializedName
 * annotations, and lets the sale travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in the same order and with the same types,
 * because a Parcel stores values by position, not by name. Nested how-it-works, product and
 * category data are written as their own Parcelables, so those classes must stay parcelable too.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartdealSale implements Parcelable{

    /**
     * Filled from the JSON key "idCategory", not "id".
     */
    @SerializedName("idCategory")
    private String id;

    /**
     * The four date values are stored as the raw strings found in the JSON, with no parsing.
     * SmartdealSaleCategory reads the same keys as longs.
     */
    @SerializedName("dateEnd")
    private String endsAt;

    @SerializedName("dateStart")
    private String startsAt;

    @SerializedName("dateEndVip")
    private String vipEndsAt;

    @SerializedName("dateStartVip")
    private String vipStartsAt;

    @SerializedName("invitName")
    private String invitName;

    /**
     * A missing JSON key leaves these primitives false. A null can never reach them.
     */
    @SerializedName("isUnder18")
    private boolean isUnder18;

    @SerializedName("isConditional")
    private boolean isConditional;

    @SerializedName("marque")
    private String brandName;

    @SerializedName("gallery")
    private List<String> images;

    @SerializedName("partnerTitle")
    private String partnerTitle;

    @SerializedName("partnerPicture")
    private String partnerImage;

    @SerializedName("saleLogo")
    private String partnerLogo;

    @SerializedName("partnerDescription")
    private String partnerText;

    @SerializedName("partnerLink")
    private String partnerLink;

    @SerializedName("linkShop")
    private String shopLink;

    @SerializedName("pdfShop")
    private String shopDocument;

    /**
     * A plain string under the key "howItsWorks". It is separate from the structured steps object
     * in howItWorks below.
     */
    @SerializedName("howItsWorks")
    private String howItWorksLabel;


    @SerializedName("steps")
    private SmartdealHowItWorks howItWorks;

    @SerializedName("productGroupsSmartDeal")
    private List<SmartdealProduct> smartdealProducts;

    @SerializedName("categorySmartDealGalleries")
    private List<CategorySmartDeal> categorySmartDeals;


    /**
     * Gson can build the object through this constructor and then set the private fields by
     * reflection.
     */
    public SmartdealSale() {}

    public String getId() {
        return id;
    }


    public String getBrandName() {
        return brandName;
    }


    public String getPartnerLogo() {
        return partnerLogo;
    }

    public String getPartnerLink() {
        return partnerLink;
    }

    public String getPartnerImage() {
        return partnerImage;
    }

    public String getShopDocument(){
        return shopDocument;
    }

    public SmartdealHowItWorks getHowItWorks() {
        return howItWorks;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this sale. It is null
     * when the JSON had no "productGroupsSmartDeal" key.
     */
    public List<SmartdealProduct> getSmartdealProducts() {
        return smartdealProducts;
    }

    public List<CategorySmartDeal> getCategorySmartDeals() {
        return categorySmartDeals;
    }

    /* Parcelable stuff */
    protected SmartdealSale(Parcel in) {
        // Reads must follow writeToParcel exactly. Swapping two reads, or inserting one, shifts
        // every later field onto the wrong bytes.
        id = in.readString();
        endsAt = in.readString();
        startsAt = in.readString();
        vipEndsAt = in.readString();
        vipStartsAt = in.readString();
        invitName = in.readString();
        // Any non-zero byte becomes true. writeToParcel writes only 1 or 0.
        isUnder18 = in.readByte() != 0;
        isConditional = in.readByte() != 0;
        brandName = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        images = in.createStringArrayList();
        partnerTitle = in.readString();
        partnerImage = in.readString();
        partnerLogo = in.readString();
        partnerText = in.readString();
        partnerLink = in.readString();
        shopLink = in.readString();
        shopDocument = in.readString();
        howItWorksLabel = in.readString();
        // The explicit class loader lets the Parcel find the nested class when it re-creates it. A
        // null howItWorks is written as a null marker and read back as null.
        howItWorks = in.readParcelable(SmartdealHowItWorks.class.getClassLoader());
        // SmartdealProduct.CREATOR builds each element. The matching writeTypedList writes the
        // elements without class names, so the element type is fixed here.
        smartdealProducts = in.createTypedArrayList(SmartdealProduct.CREATOR);
        categorySmartDeals = in.createTypedArrayList(CategorySmartDeal.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read back by the Parcel constructor. Add new fields
        // at the same position in both methods.
        dest.writeString(id);
        dest.writeString(endsAt);
        dest.writeString(startsAt);
        dest.writeString(vipEndsAt);
        dest.writeString(vipStartsAt);
        dest.writeString(invitName);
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
        dest.writeString(howItWorksLabel);
        // The flags are passed on unchanged to the nested Parcelable.
        dest.writeParcelable(howItWorks, flags);
        dest.writeTypedList(smartdealProducts);
        dest.writeTypedList(categorySmartDeals);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by its exact name, CREATOR, when unparceling. newArray allocates
     * typed arrays for parcels that hold several sales.
     */
    public static final Creator<SmartdealSale> CREATOR = new Creator<SmartdealSale>() {
        @Override
        public SmartdealSale createFromParcel(Parcel in) {
            return new SmartdealSale(in);
        }

        @Override
        public SmartdealSale[] newArray(int size) {
            return new SmartdealSale[size];
        }
    };
}
