/*
 * A list of ProductGrid entries that also keeps selectTaille, the distinct in-stock sizes across
 * all entries. setTailles fills that list from each entry's sTaillesDispo. Size compares by label
 * only, so the same label from several products is merged into one entry. TailleComparator orders
 * sizes by label here and in DetailProductData.getaTaillesDispo.
 */
package com.garvezo.domain.model.apiv1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProductGrids extends ArrayList<ProductGrids.ProductGrid> implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Accumulates across setTailles calls and is never cleared there. Sizes removed from the grids
     * stay until setSelectTaille replaces the list.
     */
    private ArrayList<Size> selectTaille = new ArrayList<>();

    /**
     * Skips sizes with a null quantity, labels already collected and quantities of zero or less,
     * then sorts by label. The first matching Size object wins. For example, product A with [S:0,
     * M:3] and product B with [M:1, L:2] gives [L, M], with A's M object kept. Each entry's
     * sTaillesDispo and each label must be non-null for the loop, contains and the sort.
     */
    public void setTailles() {
        for (ProductGrid pg : this) {

            for (Size size : pg.getsTaillesDispo()) {

                if (size.getiQte() == null) {
                    continue;
                }

                if (selectTaille.contains(size)) {
                    continue;
                }

                if (size.getiQte() > 0) {
                    selectTaille.add(size);
                }
            }
        }

        // trie les tailles par libellé
        Collections.sort(selectTaille, new TailleComparator());

    }

    public ArrayList<Size> getSelectTaille() {
        return selectTaille;
    }

    public void setSelectTaille(ArrayList<Size> selectTaille) {
        this.selectTaille = selectTaille;
    }

    /**
     * A non-static inner class. Every field is a nullable box, and iDiscountPercentage is a Float
     * despite its prefix.
     */
    public class ProductGrid implements Serializable {

        private static final long serialVersionUID = 1L;
        private Integer iProduitGroupId;
        private String sMarque;
        private String sNom;
        private String sImgUrl;
        private Float fPrixPublic;
        private Float fPrix;
        /**
         * Has no initial value, so it stays null until set, and setTailles depends on it being
         * set.
         */
        private ArrayList<Size> sTaillesDispo;
        private ArrayList<String> aPictures;
        private Boolean bDisponible;
        private Float iDiscountPercentage;

        public Float getiDiscountPercentage() {
            return iDiscountPercentage;
        }

        public void setiDiscountPercentage(Float iDiscountPercentage) {
            this.iDiscountPercentage = iDiscountPercentage;
        }

        /**
         * @return the aPictures
         */
        public ArrayList<String> getaPictures() {
            return aPictures;
        }

        /**
         * @param aPictures the aPictures to set
         */
        public void setaPictures(ArrayList<String> aPictures) {
            this.aPictures = aPictures;
        }

        public Integer getiProduitGroupId() {
            return iProduitGroupId;
        }

        public void setiProduitGroupId(Integer iProduitGroupId) {
            this.iProduitGroupId = iProduitGroupId;
        }

        public String getsMarque() {
            return sMarque;
        }

        public void setsMarque(String sMarque) {
            this.sMarque = sMarque;
        }

        public String getsImgUrl() {
            return sImgUrl;
        }

        public void setsImgUrl(String sImgUrl) {
            this.sImgUrl = sImgUrl;
        }

        public String getsNom() {
            return sNom;
        }

        public void setsNom(String sNom) {
            this.sNom = sNom;
        }

        public Float getfPrixPublic() {
            return fPrixPublic;
        }

        public void setfPrixPublic(Float fPrixPublic) {
            this.fPrixPublic = fPrixPublic;
        }

        public Float getfPrix() {
            return fPrix;
        }

        public void setfPrix(Float fPrix) {
            this.fPrix = fPrix;
        }

        public ArrayList<Size> getsTaillesDispo() {
            return sTaillesDispo;
        }

        public void setsTaillesDispo(ArrayList<Size> sTaillesDispo) {
            this.sTaillesDispo = sTaillesDispo;
        }

        @Override
        public String toString() {
            return "\nProductGrid [sMarque=" + sMarque + ", sNom=" + sNom + ", sTaillesDispo=" + sTaillesDispo + "]";
        }

        public Boolean getbDisponible() {
            return bDisponible;
        }

        public void setbDisponible(Boolean bDisponible) {
            this.bDisponible = bDisponible;
        }
    }

    /**
     * One size option: product id, label, stock quantity and maximum quantity. equals and hashCode
     * use only the label.
     */
    public static class Size implements Serializable {

        private static final long serialVersionUID = 1L;
        private Integer iProduitId;
        private String sTaille;
        private Integer iQte;
        private Integer iQteMax;

        public Integer getiQteMax() {
            return iQteMax;
        }

        public void setiQteMax(Integer iQteMax) {
            this.iQteMax = iQteMax;
        }

        public Integer getiQte() {
            return iQte;
        }

        public void setiQte(Integer iQte) {
            this.iQte = iQte;
        }

        public Integer getiProduitId() {
            return iProduitId;
        }

        public void setiProduitId(Integer iProduitId) {
            this.iProduitId = iProduitId;
        }

        public String getsTaille() {
            return sTaille;
        }

        public void setsTaille(String sTaille) {
            this.sTaille = sTaille;
        }

        public String toString() {
            return this.sTaille;
        }

        /**
         * Compares labels only, ignoring ids and quantities, so the "M" of two different products
         * is equal. The argument must be a non-null Size with a non-null label, because it is cast
         * and dereferenced without checks.
         */
        @Override
        public boolean equals(Object o) {
            Size t = (Size) o;
            if (t.sTaille.equals(this.sTaille)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Matches equals by hashing only the label, using 0 for a null label.
         */
        @Override
        public int hashCode() {
            return sTaille != null ? sTaille.hashCode() : 0;
        }

    }
    /**
     * Orders by the natural, case-sensitive String order of labels, not by garment size. For
     * example, S, M, L, XL becomes L, M, S, XL, and "10" sorts before "9". Labels must be
     * non-null.
     */
    public static class TailleComparator implements Comparator<Size> {

        public int compare(Size t1, Size t2) {
            return t1.sTaille.compareTo(t2.sTaille);
        }

    }

}
