/*
 * Models a sale as read from JSON with Gson: its id, name, start and end timestamps, grid column
 * span, adult flag, tags, image URLs and several kind flags. Constructors also let code build
 * sales locally. The full constructor lays out the background image list to match the column span,
 * and the int-only constructor makes a placeholder holding just a span. equals and hashCode
 * compare most content fields, so a Sale changed through its setters may compare and hash
 * differently afterwards.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sale {

    @SerializedName("iVenteId")
    private String id;
    /**
     * Protected, like isExternalSale, so subclasses can read and set it directly.
     */
    @SerializedName("sNom")
    protected String name;
    /**
     * endsAt and startsAt are int timestamps taken as they are from the JSON, with no unit
     * conversion in this class.
     */
    @SerializedName("iEndTimestamp")
    private int endsAt;
    @SerializedName("iStartTimestamp")
    private int startsAt;
    @SerializedName("iColSpan")
    private int columnSpan;
    @SerializedName("sVente18Ans")
    private boolean isAdult;
    /**
     * Tag strings from aVenteType; getTags turns a null list into an empty one.
     */
    @SerializedName("aVenteType")
    private List<String> tags;
    @SerializedName("sStickerUrl")
    private String stickerUrl;
    @SerializedName("sUrlImgLogo")
    private String logoUrl;
    @SerializedName("sUrlImgBackground")
    private String urlImageBackground;
    @SerializedName("sUrlImgForthcomingLogo")
    private String upcomingSaleLogoUrl;
    @SerializedName("sUrlImgForthcoming")
    private String upcomingSaleImageUrl;
    /**
     * Built by the five-argument constructor with one entry per column, and left null by
     * Sale(int).
     */
    @SerializedName("aUrlImgBackgrounds")
    private List<String> backgroundImageUrlList;
    @SerializedName("sUrlImgBackgroundSquare")
    private String urlImageBackgroundSquare;
    /**
     * Kept alongside the image fields but left out of equals, hashCode and toString.
     */
    @SerializedName("CDNBaseUrl")
    private String imageBaseUrl;
    /**
     * The next five flags carry no SerializedName, so Gson uses their field names as JSON keys.
     */
    private boolean isFastDelivery;
    private boolean bTravel;
    private boolean isAlert;
    protected boolean isExternalSale;
    private boolean isThemeSale;
    @SerializedName("isSmartDeal")
    private boolean isSmartDeal;
    @SerializedName("isLastingSale")
    private boolean isLastingSale;


    public Sale(String name, String urlImageBackground, int endsAt, int colSpan) {
        // Delegates with a null logo URL.
        this(name, urlImageBackground, null, endsAt, colSpan);
    }

    public Sale(String name, String urlImageBackground, String logoUrl, int endsAt, int colSpan) {
        // id, the sticker URL and the upcoming URLs stay null and startsAt stays 0, while tags
        // start empty rather than null.
        this.name = name;
        this.isAdult = false;
        this.endsAt = endsAt;
        this.logoUrl = logoUrl;
        this.columnSpan = colSpan;

        this.tags = new ArrayList<>();
        this.backgroundImageUrlList = new ArrayList<>();

        // Pads the list with colSpan minus one empty strings so the real URL lands at the last
        // index: colSpan 3 gives ["", "", url], while 0 or a negative span gives [url].
        if (colSpan > 0) {
            for (int i = 0; i < colSpan - 1; i++) {
                backgroundImageUrlList.add("");
            }
        }
        backgroundImageUrlList.add(urlImageBackground);
        this.urlImageBackground = urlImageBackground;
    }

    /**
     * Placeholder holding only a span: tags and backgroundImageUrlList stay null, so getTags falls
     * back to an empty list but getBackgroundImageUrlList returns null.
     */
    public Sale(int colSpan) {
        this.columnSpan = colSpan;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEndsAt() {
        return endsAt;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public int getStartsAt() {
        return startsAt;
    }

    public List<String> getTags() {
        // Null tags become an immutable empty list; otherwise the stored list itself is returned.
        return tags == null ? Collections.emptyList() : tags;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public boolean isExternalSale() {
        return isExternalSale;
    }

    /**
     * isAlert is part of equals and hashCode, so setting it changes both results.
     */
    public void setIsAlert(boolean isAlert) {
        this.isAlert = isAlert;
    }

    public boolean isFastDelivery() {
        return isFastDelivery;
    }

    public boolean isbTravel() {
        return bTravel;
    }

    public String getUrlImageBackground() {
        return urlImageBackground;
    }

    public String getUpcomingSaleLogoUrl() {
        return upcomingSaleLogoUrl;
    }

    public String getUpcomingSaleImageUrl() {
        return upcomingSaleImageUrl;
    }

    public List<String> getBackgroundImageUrlList() {
        // Returns the stored list, not a copy.
        return backgroundImageUrlList;
    }

    public String getUrlImageBackgroundSquare() {
        return urlImageBackgroundSquare;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public void setUrlImageBackgroundSquare(String urlImageBackgroundSquare) {
        this.urlImageBackgroundSquare = urlImageBackgroundSquare;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    public boolean isThemeSale() {
        return isThemeSale;
    }

    public void setThemeSale(boolean themeSale) {
        isThemeSale = themeSale;
    }

    public boolean isSmartDeal() {
        return isSmartDeal;
    }

    public boolean getIsLastingSale(){
        return isLastingSale;
    }

    public void setIsLastingSale(boolean isLastingSale) {
        this.isLastingSale = isLastingSale;
    }

    @Override
    public String toString(){
        return "Sale{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", endsAt=" + endsAt +
                ", startsAt=" + startsAt +
                ", columnSpan=" + columnSpan +
                ", isAdult=" + isAdult +
                ", tags=" + tags +
                ", stickerUrl='" + stickerUrl + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", urlImageBackground='" + urlImageBackground + '\'' +
                ", upcomingSaleLogoUrl='" + upcomingSaleLogoUrl + '\'' +
                ", upcomingSaleImageUrl='" + upcomingSaleImageUrl + '\'' +
                ", backgroundImageUrlList=" + backgroundImageUrlList +
                ", urlImageBackgroundSquare='" + urlImageBackgroundSquare + '\'' +
                ", isAlert=" + isAlert +
                ", isExternalSale=" + isExternalSale +
                ", isThemeSale=" + isThemeSale +
                "  isLastingSale=" + isLastingSale +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain Sale.
        if (o == null || getClass() != o.getClass()) return false;

        Sale sale = (Sale) o;

        // Primitive fields are checked first; imageBaseUrl, isFastDelivery, bTravel and
        // isSmartDeal take no part in equality.
        if (endsAt != sale.endsAt) return false;
        if (startsAt != sale.startsAt) return false;
        if (columnSpan != sale.columnSpan) return false;
        if (isAdult != sale.isAdult) return false;
        if (isAlert != sale.isAlert) return false;
        if (isExternalSale != sale.isExternalSale) return false;
        if (isLastingSale != sale.isLastingSale) return false;
        if (isThemeSale != sale.isThemeSale) return false;
        if (id != null ? !id.equals(sale.id) : sale.id != null) return false;
        if (name != null ? !name.equals(sale.name) : sale.name != null) return false;
        if (tags != null ? !tags.equals(sale.tags) : sale.tags != null) return false;
        if (stickerUrl != null ? !stickerUrl.equals(sale.stickerUrl) : sale.stickerUrl != null)
            return false;
        if (logoUrl != null ? !logoUrl.equals(sale.logoUrl) : sale.logoUrl != null) return false;
        if (urlImageBackground != null ? !urlImageBackground.equals(sale.urlImageBackground) : sale.urlImageBackground != null)
            return false;
        if (upcomingSaleLogoUrl != null ? !upcomingSaleLogoUrl.equals(sale.upcomingSaleLogoUrl) : sale.upcomingSaleLogoUrl != null)
            return false;
        if (upcomingSaleImageUrl != null ? !upcomingSaleImageUrl.equals(sale.upcomingSaleImageUrl) : sale.upcomingSaleImageUrl != null)
            return false;
        if (backgroundImageUrlList != null ? !backgroundImageUrlList.equals(sale.backgroundImageUrlList) : sale.backgroundImageUrlList != null)
            return false;
        // The last field compared, whose result becomes the equals result directly.
        return urlImageBackgroundSquare != null ? urlImageBackgroundSquare.equals(sale.urlImageBackgroundSquare) : sale.urlImageBackgroundSquare == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals except isLastingSale, which still keeps equal sales at
        // equal hashes; isAlert, isThemeSale and isLastingSale change through setters, so a Sale
        // held in a hash-based set or map should not be mutated.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + endsAt;
        result = 31 * result + startsAt;
        result = 31 * result + columnSpan;
        result = 31 * result + (isAdult ? 1 : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (stickerUrl != null ? stickerUrl.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        result = 31 * result + (urlImageBackground != null ? urlImageBackground.hashCode() : 0);
        result = 31 * result + (upcomingSaleLogoUrl != null ? upcomingSaleLogoUrl.hashCode() : 0);
        result = 31 * result + (upcomingSaleImageUrl != null ? upcomingSaleImageUrl.hashCode() : 0);
        result = 31 * result + (backgroundImageUrlList != null ? backgroundImageUrlList.hashCode() : 0);
        result = 31 * result + (urlImageBackgroundSquare != null ? urlImageBackgroundSquare.hashCode() : 0);
        result = 31 * result + (isAlert ? 1 : 0);
        result = 31 * result + (isExternalSale ? 1 : 0);
        result = 31 * result + (isThemeSale ? 1 : 0);
        return result;
    }


    /**
     * Inner, non-static class, so each Category instance belongs to an enclosing Sale; name comes
     * from sNom and id from iCategorieId.
     */
    public class Category {

        @SerializedName("sNom")
        private String name;
        @SerializedName("iCategorieId")
        private String id;

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "Category{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Category category = (Category) o;

            if (name != null ? !name.equals(category.name) : category.name != null) return false;
            return id != null ? id.equals(category.id) : category.id == null;

        }

        @Override
        public int hashCode() {
            // Combines name and id with the 31 multiplier, using the same fields as equals.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (id != null ? id.hashCode() : 0);
            return result;
        }
    }
}
