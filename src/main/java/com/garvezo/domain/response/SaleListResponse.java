/*
 * Gson-mapped home sale list response, where "aData" groups current, upcoming and outlet sales,
 * theme and external sales, sale tags, a special operation, slider universes and a rate-app flag.
 * Each public getter returns one field of the nested Data object as it is, and toString prints
 * them all for logging.
 */
package com.garvezo.domain.response;

import com.garvezo.domain.ExternalSale;
import com.garvezo.domain.OperationSpecial;
import com.garvezo.domain.Sale;
import com.garvezo.domain.SaleTag;
import com.garvezo.domain.SliderUniverse;
import com.garvezo.domain.ThemeSale;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleListResponse extends Response {

    /**
     * Every getter dereferences data with no null check, so "aData" must be present in the JSON.
     */
    @SerializedName("aData")
    private Data data;

    class Data {
        @SerializedName("aVentesEnCours")
        private List<Sale> currentSales;

        @SerializedName("aVentesAVenir")
        private List<Sale> upcomingSales;

        @SerializedName("aOutletSales")
        private List<Sale> outletSales;

        @SerializedName("bNeedToRateApp")
        private boolean rateApp;

        /**
         * Deserialized and printed by toString, but no getter returns it.
         */
        @SerializedName("sUrlLoginBackground")
        private String loginBackgroundImageUrl;

        @SerializedName("aVenteType")
        private List<SaleTag> tags;

        @SerializedName("aThemeSales")
        private List<ThemeSale> themeSales;

        private List<ExternalSale> externalSales;

        @SerializedName("OperationSpecial")
        private OperationSpecial operationSpecial;

        @SerializedName("sliderUniverse")
        private List<SliderUniverse> sliderUniverse;

        /**
         * Prints each list in full through its elements' toString, so the output grows with the
         * number of sales.
         */
        @Override
        public String toString() {
            return "Data{" +
                "rateApp=" + rateApp +
                ", loginBackgroundImageUrl='" + loginBackgroundImageUrl + '\'' +
                ", currentSales=" + currentSales +
                ", tags=" + tags +
                ", upcomingSales=" + upcomingSales +
                ", outletSales=" + outletSales +
                ", themeSales=" + themeSales +
                ", externalSales=" + externalSales +
                ", operationSpecial=" + operationSpecial +
                ", sliderUniverse=" + sliderUniverse +
                '}';
        }
    }

    /**
     * Is false when "bNeedToRateApp" is absent, because Gson leaves a primitive boolean at its
     * default.
     */
    public boolean getRateApp() {
        return data.rateApp;
    }

    public List<Sale> getOutletSales() {
        return data.outletSales;
    }

    public List<Sale> getCurrentSales() {
        return data.currentSales;
    }

    public List<ThemeSale> getThemeSales() {
        return data.themeSales;
    }

    public List<Sale> getUpcomingSales() {
        return data.upcomingSales;
    }

    public List<ExternalSale> getExternalSales() {
        return data.externalSales;
    }

    public List<SliderUniverse> getSliderUniverse() {
        return data.sliderUniverse;
    }

    public OperationSpecial getOperationSpecial() {
        return data.operationSpecial;
    }

    public List<SaleTag> getSaleTags(){
        return data.tags;
    }

    /**
     * Delegates to Data.toString and prints data=null when "aData" was absent.
     */
    @Override
    public String toString() {
        return "SaleListResponse{" +
            "data=" + data +
            '}';
    }
}
