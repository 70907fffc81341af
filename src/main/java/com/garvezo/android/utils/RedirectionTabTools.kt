/*
 * Turns a deep-link path into an integer index, either a screen constant below or a SaleActivity2
 * tab index, by testing prefix, regex and substring rules in a fixed order where the first match
 * wins. Trailing slashes are stripped before the regex checks, and paths that match no rule fall
 * back to keyword-based tab selection. It also keeps one shared, mutable list of home universe
 * entries that updateHomeUniversIndex replaces as a whole.
 */
package com.garvezo.android.utils

import com.garvezo.android.ui.home.SaleActivity2
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

class RedirectionTabTools {

    class HomeUniverseIndex(
        val url: String,
        val index: Int
    )

    companion object {
        private const val RESET_PASSWORD_LINK = "/login/resetPassword"
        private const val FAQ_SCREEN = "/faq"
        private const val RETURN_SCREEN = "/retours"
        private const val PATH_ABANDONED_BASKET = "activation_panier-abandonne"
        private const val PATH_TUNNEL_BUILD_BASKET = "tunnel/buildBasket"
        private const val SPLIO_LINK = "/splio"
        /**
         * Shared by every caller through the companion; the getter hands out this live list
         * itself, so changes made through it show up everywhere.
         */
        private val universIndexList = arrayListOf<HomeUniverseIndex>()

        fun getUniversIndexList():MutableList<HomeUniverseIndex>{
            return universIndexList
        }

        /**
         * Screen indexes returned by getDirection alongside the SaleActivity2 tab indexes from
         * getRedirectionIndex, so callers read both from one int.
         */
        const val FAQ_SCREEN_INDEX = 93
        const val RETURN_SCREEN_INDEX = 94
        const val CMD_SCREEN_INDEX = 95
        const val ORDER_SCREEN_INDEX = 96
        const val ACCOUNT_SCREEN_INDEX = 97
        const val CGV_SCREEN_INDEX = 98
        const val SPONSOR_SCREEN_INDEX = 99
        const val AMBIANCE_SCREEN_INDEX = 102
        const val PRODUCT_LIST_SCREEN_INDEX = 103
        const val PRODUCT_SCREEN_INDEX = 104
        const val NOTIFICATION_SCREEN_INDEX = 105
        const val RESET_PASSWORD_INDEX = 106
        const val ABANDONED_BASKET_INDEX = 107
        const val REBUILD_SHOPPING_CART = 999

        /**
         * Anchored at the start but open at the end, so trailing text after the pub id is
         * accepted, e.g. /ventes/cat/id/12/pub/3?x=1 matches; the cat id may also be empty.
         */
        private val CAT_PUB_LINK_PATTERN = Pattern.compile("^\\/ventes\\/cat\\/id\\/[0-9]*\\/pub\\/[0-9]+.*?")
        /**
         * Ends with $, so /ventes/cat/id/12 matches but /ventes/cat/id/12/extra does not.
         */
        private val CAT_LINK_PATTERN = Pattern.compile("^\\/ventes\\/cat\\/id\\/[0-9]*$")
        private val CATA_LINK_PATTERN = Pattern.compile("^\\/ventes\\/cata\\/id\\/[0-9]*$")
        /**
         * The final lazy [0-9]*? can match zero digits and nothing follows it, so any path
         * starting with /pub/index/tag/123/ventes/cata/idcat/ matches whatever comes after.
         */
        private val ADJ_CATA_LINK_PATTERN = Pattern.compile("^\\/pub\\/index\\/tag\\/[0-9]*\\/ventes\\/cata\\/idcat\\/[0-9]*?")
        private val PRODUCT_LINK_PATTERN = Pattern.compile("^\\/ventes\\/produit\\/id\\/[0-9]*\\/idcat\\/[0-9]+.*?")
        private val PRODUCT_LINK_PATTERN_SHOPPING = Pattern.compile("^\\/pub\\/index\\/tag\\/Google-shopping_product\\/ventes\\/produit\\/id\\/[0-9]*\\/idcat\\/[0-9]*")
        private val COMMANDE_LINK_PATTERN = Pattern.compile("^\\/commandes\\/details\\/id\\/[0-9]*$")

        private fun isResetPasswordLink(encodedUrl: String): Boolean {
            return encodedUrl.startsWith(RESET_PASSWORD_LINK, true)
        }

        private fun isFAQLink(encodedUrl: String): Boolean {
            return encodedUrl.startsWith(FAQ_SCREEN, true)
        }

        private fun isReturnLink(encodedUrl: String): Boolean {
            return encodedUrl.startsWith(RETURN_SCREEN, true)
        }

        /**
         * removeSlash runs again here on an already stripped URL, so two trailing slashes are
         * dropped in total: /ventes/cat/id/12// becomes /ventes/cat/id/12 and matches.
         */
        private fun isCatLink(encodedUrl: String): Boolean {
            return CAT_LINK_PATTERN.matcher(removeSlash(encodedUrl)).find()
                    || CAT_PUB_LINK_PATTERN.matcher(removeSlash(encodedUrl)).find()
        }

        private fun isCataLink(encodedUrl: String): Boolean {
            return CATA_LINK_PATTERN.matcher(removeSlash(encodedUrl)).find()
        }

        fun isAdjCataLink(encodedUrl: String): Boolean {
            return ADJ_CATA_LINK_PATTERN.matcher(removeSlash(encodedUrl)).find()
        }

        /**
         * The build-basket path is matched case-sensitively and the abandoned-basket marker
         * case-insensitively; both must appear.
         */
        private fun isFunnelLink(encodedUrl: String): Boolean {
            return encodedUrl.contains(PATH_TUNNEL_BUILD_BASKET)
                    && encodedUrl.lowercase().contains(PATH_ABANDONED_BASKET.lowercase())
        }

        private fun isProductLink(encodedUrl: String): Boolean {
            return PRODUCT_LINK_PATTERN.matcher(removeSlash(encodedUrl)).find()
        }

        fun isShoppingProductLink(encodedUrl: String): Boolean {
            return PRODUCT_LINK_PATTERN_SHOPPING.matcher(removeSlash(encodedUrl)).find()
        }

        private fun isCmdLink(encodedUrl: String): Boolean {
            return COMMANDE_LINK_PATTERN.matcher(removeSlash(encodedUrl)).find()
        }

        fun isSplioLink(encodedUrl: String): Boolean {
            return encodedUrl.contains(SPLIO_LINK)
        }

        /**
         * The first three checks use the raw URL and ignore case, so /FAQ/ventes/cat/id/1 gives
         * FAQ_SCREEN_INDEX before any catalog pattern is tried. Example:
         * /ventes/produit/id/5/idcat/7/ loses its slash, misses the cat and cata rules and returns
         * PRODUCT_SCREEN_INDEX, 104.
         */
        @JvmStatic
        fun getDirection(encodedUrl: String): Int {
            val urlEpured = removeSlash(encodedUrl)
            return if (isResetPasswordLink(encodedUrl)) {
                RESET_PASSWORD_INDEX
            } else if (isFAQLink(encodedUrl)) {
                FAQ_SCREEN_INDEX
            } else if (isReturnLink(encodedUrl)) {
                RETURN_SCREEN_INDEX
            } else if (isCatLink(urlEpured)) {
                AMBIANCE_SCREEN_INDEX
            } else if (isCataLink(urlEpured)) {
                PRODUCT_LIST_SCREEN_INDEX
            } else if (isAdjCataLink((urlEpured))) {
                PRODUCT_LIST_SCREEN_INDEX
            } else if (isProductLink(urlEpured)) {
                PRODUCT_SCREEN_INDEX
            } else if (isShoppingProductLink(urlEpured)){
                PRODUCT_SCREEN_INDEX
            }else if (isCmdLink(urlEpured)){
                CMD_SCREEN_INDEX
            } else if (isSplioLink(urlEpured)){
                PRODUCT_LIST_SCREEN_INDEX
            } else if(isFunnelLink(urlEpured)) {
                ABANDONED_BASKET_INDEX
            } else {
                getRedirectionIndex(urlEpured) ?: -1
            }
        }

        // Drops a single trailing slash, if any
        fun removeSlash(url: String): String {
            // Returns an empty string unchanged, since last() would throw on it.
            if (url.isEmpty()) return url
            return if (url.last() == '/') url.substring(0, url.lastIndex) else url
        }

        /**
         * Substring checks in order, first hit wins: /men/shoes gives the shoes tab, and /women
         * misses the /men check because the slash must sit right before men. Anything unmatched
         * gets the default tab.
         */
        private fun getRedirectionIndex(urlEpured: String): Int? {
            return when {
                urlEpured.contains("accueil/index") -> SaleActivity2.DEFAULT_TAB_INDEX
                urlEpured.contains("shoes") -> SaleActivity2.SHOES_SALES_TAB_INDEX
                urlEpured.contains("/men") -> SaleActivity2.MEN_SALES_TAB_INDEX
                urlEpured.contains("women") -> SaleActivity2.WOMEN_SALES_TAB_INDEX
                urlEpured.contains("children") -> SaleActivity2.CHILDREN_SALES_TAB_INDEX
                urlEpured.contains("special") -> SaleActivity2.SPECIAL_TAB_INDEX
                urlEpured.contains("wine/index") -> SaleActivity2.WINE_SALES_TAB_INDEX
                urlEpured.contains("deco/index") -> SaleActivity2.DECO_SALES_TAB_INDEX
                urlEpured.contains("outlet") -> SaleActivity2.OUTLET_SALES_TAB_INDEX
                else -> SaleActivity2.DEFAULT_TAB_INDEX
            }
        }

        /**
         * Clears before adding, so passing the list from getUniversIndexList itself leaves it
         * empty.
         */
        fun updateHomeUniversIndex(list:List<HomeUniverseIndex>){
            getUniversIndexList().clear()
            getUniversIndexList().addAll(list)
        }
    }
}
