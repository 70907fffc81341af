/*
 * Turns a raw facet key or sort name into a label from string resources. The name is compared
 * against known facet field paths and against the names of three SortEnum constants. Any name that
 * matches none of them is returned unchanged.
 */
package com.garvezo.android.ui.product.facet.viewholder

import android.content.Context
import com.garvezo.android.R
import com.garvezo.android.type.SortEnum

class FormatFilterName {
    companion object {
        private const val GENDER = "gender"
        private const val SIZE = "sizeDatas.standardSize"
        private const val BRAND = "brand"
        private const val COLOR = "colorFamilyDatas.colorFamilyLabel"
        private const val PRICE = "priceRange"
        private const val DISCOUNT = "discountRange"
        private const val CATEGORY = "category"
        private const val TRI = "tri"
        /**
         * REGION is the only public key, so other classes can compare facet names against it.
         */
        const val REGION = "region"
        private const val ECO = "ecoResponsibleLabel.facetEcoResponsibleLabel"

        /**
         * For example, "brand" returns the filter_brand text and "PRICE_ASC" matches
         * SortEnum.PRICE_ASC.name, while "size" matches nothing because the size key is
         * "sizeDatas.standardSize", so "size" comes back as is.
         */
        fun getName(name: String, context: Context): String {
            var facetName = name

            // Matching uses exact, case-sensitive string equality, so "Gender" falls through to
            // the raw name.
            if(GENDER == name) {
                facetName = context.getString(R.string.filter_gender)
            } else if(SIZE == name) {
                facetName = context.getString(R.string.filter_size)
            } else if(BRAND == name) {
                facetName = context.getString(R.string.filter_brand)
            } else if(COLOR == name) {
                facetName = context.getString(R.string.filter_color)
            } else if(PRICE == name) {
                facetName = context.getString(R.string.filter_price)
            } else if(DISCOUNT == name) {
                facetName = context.getString(R.string.filter_discount)
            } else if(CATEGORY == name) {
                facetName = context.getString(R.string.filter_category)
            } else if(TRI == name) {
                facetName = context.getString(R.string.filter_tri)
            } else if(REGION == name) {
                facetName = context.getString(R.string.filter_region)
            } else if(ECO == name) {
                facetName = context.getString(R.string.filter_eco_responsible)
            } else if(SortEnum.RELEVANCE.name == name) {
                facetName = context.getString(R.string.filter_relevance)
            } else if(SortEnum.PRICE_ASC.name == name) {
               facetName = context.getString(R.string.filter_price_asc)
            } else if(SortEnum.PRICE_DESC.name == name) {
                facetName = context.getString(R.string.filter_price_desc)
            }
            return facetName
        }

    }

}
