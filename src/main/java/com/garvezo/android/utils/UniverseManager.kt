/*
 * Chooses which sales list and sale type a tab shows, and finds the slider for a sale type.
 * saleUniverse compares the tab title with each tab string lowercased by txt. It then filters
 * current sales by tag, keeps fast-delivery sales, or passes the home, outlet or upcoming list
 * through unchanged. All functions are static and hold no state.
 */
package com.garvezo.android.utils

import android.content.Context
import com.garvezo.android.R
import com.garvezo.android.common.event.GetSalesEvent
import com.garvezo.android.ui.fragments.SaleType
import com.garvezo.domain.Sale
import com.garvezo.domain.SliderUniverse
import java.util.Locale

class UniverseManager(val context: Context) {

    companion object {
        fun getSliders(sliders: List<SliderUniverse>?, slide: SaleType): SliderUniverse {
            // Matches by equality with the lowercased formatted type; if no slider matches, a
            // default-constructed SliderUniverse is returned.
            return sliders!!.find { it.name == slide.format().lowercase(Locale.getDefault()) } ?: SliderUniverse()
        }

        fun saleUniverse(
            context: Context,
            name:String,
            event: GetSalesEvent) :
                    Pair<List<Sale>, SaleType> {
            // Missing current sales become an empty list, so the filters below return empty lists.
            val currentSales = event.response.currentSales ?: arrayListOf()
            val outletSales = event.response.outletSales
            val upcomingSales = event.response.upcomingSales

            // The first equal title wins, and name must already be lowercase, since any title that
            // matches no branch falls to the SPECIAL tag filter.
            return when (name) {
                context.txt(R.string.men_tab) -> Pair(getSales("HOMME", currentSales), SaleType.MEN)
                context.txt(R.string.kids_tab) -> Pair(getSales("ENFANT", currentSales),
                    SaleType.KIDS)
                context.txt(R.string.wine_tab) -> Pair(getSales("VIN", currentSales), SaleType.WINE)
                context.txt(R.string.deco_title) -> Pair(getSales("DECO", currentSales),
                    SaleType.DECO)
                context.txt(R.string.women_tab) -> Pair(getSales("FEMME", currentSales),
                    SaleType.WOMEN)
                context.txt(R.string.fast_tab) -> Pair(
                    getFastSales(currentSales), SaleType.FAST)
                context.txt(R.string.home_tab) -> Pair(currentSales, SaleType.HOME)
                context.txt(R.string.outlet_tab) -> Pair(outletSales, SaleType.OUTLET)
                context.txt(R.string.blackfriday_tab) -> Pair(outletSales, SaleType.OUTLET)
                context.txt(R.string.prix_canons_tab) -> Pair(outletSales, SaleType.OUTLET)
                context.txt(R.string.soldes_hiver_tab) -> Pair(outletSales, SaleType.OUTLET)
                context.txt(R.string.deal_tab) -> Pair(outletSales, SaleType.OUTLET)
                context.txt(R.string.wine_tab_2) ->  Pair(getSales("VIN", currentSales), SaleType.WINE)
                context.txt(R.string.coming_tab) ->  Pair(upcomingSales, SaleType.UPCOMMING)
                else -> Pair(getSales("SPECIAL", currentSales), SaleType.SPECIAL)
            }
        }


        private fun getFastSales(originalList: List<Sale>): List<Sale> {
            // Fast-delivery sales for which isbTravel is true are left out.
            return originalList
                .filter { it.isFastDelivery && !it.isbTravel() }
        }

        /**
         * Keeps sales whose tags contain the uppercased tag exactly: tag "vin" becomes "VIN" and
         * matches tags ["VIN", "FEMME"].
         */
        private fun getSales(tag: String, allSales: List<Sale>): List<Sale> {
            return allSales
                .filter { sale -> tag.uppercase(Locale.getDefault()) in sale.tags }
        }
    }
}
