/*
 * Serializable product detail: identifiers, name, brand, description, category, two prices, a list
 * of sizes of type ProductGrids.Size and an image gallery. getaTaillesDispo derives the in-stock
 * sizes, ordered by label with ProductGrids.TailleComparator. toString reports only the group id,
 * the name and the category id.
 */
package com.garvezo.domain.model.apiv1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class DetailProductData implements Serializable {

    public String toString() {
        return  "\nCategorie [iProduitGroupId = " + iProduitGroupId + ", name = " + sNom + ", iCategorieId = " + iCategorieId + "]";
    }

    private static final long serialVersionUID = -7316542313026413581L;

    private Integer iProduitGroupId;
    private String sNom;
    private String sMarque;
    private String sDescription;
    private Integer iCategorieId;
    private Float fPrix;
    private Float fPrixPublic;
    /**
     * aTailles and aImages start empty, so their getters return non-null lists unless a setter
     * stores null.
     */
    private ArrayList<ProductGrids.Size> aTailles = new ArrayList<>();

    public Integer getiProduitGroupId() {
        return iProduitGroupId;
    }

    public void setiProduitGroupId(Integer iProduitGroupId) {
        this.iProduitGroupId = iProduitGroupId;
    }

    public String getsNom() {
        return sNom;
    }

    public void setsNom(String sNom) {
        this.sNom = sNom;
    }

    public String getsMarque() {
        return sMarque;
    }

    public void setsMarque(String sMarque) {
        this.sMarque = sMarque;
    }

    public String getsDescription() {
        return sDescription;
    }

    public void setsDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public Integer getiCategorieId() {
        return iCategorieId;
    }

    public void setiCategorieId(Integer iCategorieId) {
        this.iCategorieId = iCategorieId;
    }

    public Float getfPrix() {
        return fPrix;
    }

    public void setfPrix(Float fPrix) {
        this.fPrix = fPrix;
    }

    public Float getfPrixPublic() {
        return fPrixPublic;
    }

    public void setfPrixPublic(Float fPrixPublic) {
        this.fPrixPublic = fPrixPublic;
    }

    public ArrayList<ProductGrids.Size> getaTailles() {
        return aTailles;
    }

    public void setaTailles(ArrayList<ProductGrids.Size> aTailles) {
        this.aTailles = aTailles;
    }

    /**
     * Keeps the sizes whose quantity is above zero and sorts them by label in plain string order.
     * For example, S with quantity 2, M with 0 and L with 5 gives [L, S]. Every size needs a
     * non-null quantity, because the Integer is unboxed for the comparison. A new list is returned
     * and aTailles is left unchanged.
     */
    public ArrayList<ProductGrids.Size> getaTaillesDispo() {
        ArrayList<ProductGrids.Size> aTaillesDispo = new ArrayList<>();
        for (ProductGrids.Size size : aTailles) {
            if (size.getiQte() > 0) {
                aTaillesDispo.add(size);
            }
        }
        Collections.sort(aTaillesDispo, new ProductGrids.TailleComparator());
        return aTaillesDispo;
    }

    private ArrayList<ImageGallery> aImages = new ArrayList<>();

    public ArrayList<ImageGallery> getaImages() {
        return aImages;
    }

    public void setaImages(ArrayList<ImageGallery> aImages) {
        this.aImages = aImages;
    }

    /**
     * A pair of strings for a mini and a maxi format of one image. OrderDetailData items reuse it.
     */
    public static class ImageGallery implements Serializable {

        private static final long serialVersionUID = 1L;

        private String sFormatMini;
        private String sFormatMaxi;

        public String getsFormatMini() {
            return sFormatMini;
        }

        public void setsFormatMini(String sFormatMini) {
            this.sFormatMini = sFormatMini;
        }

        public String getsFormatMaxi() {
            return sFormatMaxi;
        }

        public void setsFormatMaxi(String sFormatMaxi) {
            this.sFormatMaxi = sFormatMaxi;
        }

    }

}
