/*
 * Turns an incoming link into an in-app action. openURL classifies the link's path with
 * DeepLinkHandler.pathExtractor and maps it to a screen or tab index through
 * RedirectionTabTools.getDirection, or returns -1 when nothing is left to open. openUrlOrSelectTab
 * then dispatches on that index: through Navigator, to a custom tab for the FAQ, or to the
 * optional tab callback for sale tabs. The private helpers pull category, product and order
 * identifiers from fixed positions of the path split on "/", and decode a Base64 "encryptedUrl"
 * segment for newsletter links.
 */
package com.garvezo.android.ui.home.common

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.garvezo.android.R
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.ui.home.SaleActivity2
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.product.list.PlpModel
import com.garvezo.android.utils.DeepLinkHandler
import com.garvezo.android.utils.Misc
import com.garvezo.android.utils.RedirectionTabTools
import com.garvezo.data.locale.BZCPrefsManager
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Everything lives in the companion, so callers use DeeplinksManager.openUrlOrSelectTab without
 * creating an instance.
 */
class DeeplinksManager {
    companion object{

        /**
         * Suspends because openURL may wait on the handler or a network request. A null or empty
         * link returns at once. The when below has no else, so an index with no matching branch
         * does nothing. With onTabSelection left null, sale tab indexes are dropped as well.
         */
        suspend fun openUrlOrSelectTab(originalUrl: String?, context: Context, onTabSelection:((Int) -> Unit)? = null) {
            if (originalUrl.isNullOrEmpty()) return

            openURL(originalUrl, context, onTabSelection).apply {
                when (this) {
                    // -1: the link has already been handled, nothing left to open
                    -1 -> Unit
                    // The id helpers read fixed path positions, so they assume the link has the
                    // layout that made getDirection return this index.
                    RedirectionTabTools.AMBIANCE_SCREEN_INDEX -> Navigator.navigateToCategory(context, getCategoryId(originalUrl), false, false)
                    RedirectionTabTools.RESET_PASSWORD_INDEX -> Navigator.navigateToResetPassword(context, originalUrl)
                    RedirectionTabTools.PRODUCT_LIST_SCREEN_INDEX -> Navigator.navigateToPlpActivity(context, createPlpModelForRedirection(context, getCategoryId(originalUrl)))
                    RedirectionTabTools.PRODUCT_SCREEN_INDEX -> Navigator.navigateToProductFromDeeplink(context, getCategoryId(originalUrl), getProductId(originalUrl))
                    RedirectionTabTools.SPONSOR_SCREEN_INDEX -> Navigator.navigateToSponsorship(context)
                    RedirectionTabTools.ACCOUNT_SCREEN_INDEX -> Navigator.navigateToAccount(context)
                    RedirectionTabTools.ORDER_SCREEN_INDEX -> Navigator.navigateToOrderList(context)
                    RedirectionTabTools.CGV_SCREEN_INDEX -> Navigator.navigateToAbout(context)
                    RedirectionTabTools.RETURN_SCREEN_INDEX -> Navigator.navigateToOrder(context, getOrderNumber(originalUrl), false)
                    RedirectionTabTools.FAQ_SCREEN_INDEX -> Misc.openCustomTab(context, BZCUrlManager.getUrlFaq() + BZCPrefsManager.sessionId)
                    RedirectionTabTools.CMD_SCREEN_INDEX -> Navigator.navigateToOrder(context, getOrderNumber(originalUrl), false)
                    RedirectionTabTools.NOTIFICATION_SCREEN_INDEX -> Navigator.navigateToNotifications(context)
                    RedirectionTabTools.ABANDONED_BASKET_INDEX -> Navigator.navigateToPaymentFunnel(context, true)
                    // The matched index itself is passed to the callback, so the caller can select
                    // the tab with the same constant.
                    SaleActivity2.DEFAULT_TAB_INDEX,
                    SaleActivity2.MEN_SALES_TAB_INDEX,
                    SaleActivity2.SHOES_SALES_TAB_INDEX,
                    SaleActivity2.WOMEN_SALES_TAB_INDEX,
                    SaleActivity2.CHILDREN_SALES_TAB_INDEX,
                    SaleActivity2.UPCOMING_SALES_TAB_INDEX,
                    SaleActivity2.WINE_SALES_TAB_INDEX,
                    SaleActivity2.DECO_SALES_TAB_INDEX,
                    SaleActivity2.OUTLET_SALES_TAB_INDEX,
                    SaleActivity2.SPECIAL_TAB_INDEX,
                    SaleActivity2.DEFAULT_TAB_INDEX -> onTabSelection?.invoke(this)
                }
            }
        }

        /**
         * Returns a screen or tab index for the caller to act on, or -1 when the link was consumed
         * here or cannot be resolved.
         */
        private suspend fun openURL(originalUrl: String, context: Context, onTabSelection:((Int) -> Unit)? = null): Int {
            // Only the path is kept, without scheme, host or query, and it may be null for links
            // that have no path.
            val pathURL = Uri.parse(originalUrl).path

            return when (DeepLinkHandler.pathExtractor(pathURL)){
                DeepLinkHandler.EMPTY_PATH_CASE -> -1
                // Links resolved by the handler, which reopens the final url itself
                DeepLinkHandler.PATH_ADOBE_LINK_CASE, DeepLinkHandler.PATH_PUB_CASE, DeepLinkHandler.PATH_SELFCARE_CASE -> {
                    // openUrlOrSelectTab is passed in as the callback, so a link resolved by the
                    // handler goes back through the same dispatch.
                    DeepLinkHandler.adobeLinkExtractor(originalUrl, context, onTabSelection,::openUrlOrSelectTab)
                    -1
                }
                // Member links: keep the part before the member id
                DeepLinkHandler.PATH_CONTAINS_MEMBER_INFO -> {
                    // For "/x/idmembre/42" this keeps "/x". If the marker is missing, element 0 is
                    // the whole path.
                    val memberPathURL = pathURL!!.split("/idmembre/").toTypedArray()[0]
                    RedirectionTabTools.getDirection(memberPathURL)
                }
                // Newsletter links
                DeepLinkHandler.PATH_SPLIO_CASE -> {
                    val ishome = originalUrl.contains("/home/trackingnewsletter")
                    return if (ishome) {
                        DeepLinkHandler.adobeLinkExtractor(originalUrl, context, onTabSelection, ::openUrlOrSelectTab)
                        -1
                    } else{
                        // substringAfterLast keeps the text after the last occurrence of the host.
                        // If the host does not occur, it keeps the whole decoded url.
                        val encrypted = getEncryptedUrl(pathURL!!).substringAfterLast("fr.shop.example")
                        RedirectionTabTools.getDirection(encrypted)
                    }
                }
                // Redirect links carrying the target url as a query parameter
                DeepLinkHandler.PATH_FUNNEL_CASE -> {
                    // Takes everything after the parameter name, which includes any later query
                    // parameters. If the name is absent, the whole link is kept.
                    val googlePlayResponse = originalUrl.substringAfterLast("adj_redirect_android=")
                    // A malformed escape leaves the link unopened instead of throwing.
                    val decodedString = try {
                        URLDecoder.decode(googlePlayResponse, StandardCharsets.UTF_8.toString())
                    } catch (e: IllegalArgumentException) {
                        return -1
                    }
                    val networkService = BlockingCall()
                    // Redirects are not followed, so only a direct 200 from the target counts. A
                    // redirect status, another error or a null response yields -1.
                    val adJResponse = networkService.getFromUrl(decodedString,shouldFollowRedirect = false)

                    if (adJResponse?.code == 200) {
                        RedirectionTabTools.getDirection(decodedString)
                    } else -1
                }
                else -> RedirectionTabTools.getDirection(pathURL!!)

            }
        }

        /**
         * The same id fills the sale, category and selected category fields, and the breadcrumb
         * uses the generic view-all title.
         */
        private fun createPlpModelForRedirection(context: Context, categoryOrderId: String): PlpModel {
            val name = context.getString(R.string.plp_category_view_all_title)
            return PlpModel.Builder()
                .saleId(categoryOrderId)
                .categoryId(categoryOrderId)
                .selectedCategoryId(categoryOrderId)
                .breadcrumb(name)
                .build()
        }

        /**
         * Splitting a path that starts with "/" leaves an empty element at index 0. For example,
         * "/a/b" gives ["", "a", "b"], so index 6 is the sixth path segment. Shopping product
         * links keep the product id further along, at index 10.
         */
        private fun getProductId(originalUrl: String): String {
            val pathURL = Uri.parse(originalUrl).path
            return if (RedirectionTabTools.isShoppingProductLink(RedirectionTabTools.removeSlash(pathURL!!))) {
                getPathSplited(originalUrl)[10]
            } else {
                getPathSplited(originalUrl)[6]
            }
        }

        private fun getCategoryId(originalUrl: String): String {
            val pathURL = Uri.parse(originalUrl).path
            return if (RedirectionTabTools.isAdjCataLink(RedirectionTabTools.removeSlash(pathURL!!))
                || RedirectionTabTools.isShoppingProductLink(pathURL)) {
                // Catalogue and shopping product links both keep the category at index 8.
                getPathSplited(originalUrl)[8]
            } else if (RedirectionTabTools.isSplioLink(pathURL)) {
                // For newsletter links, the decoded url is split instead of the link itself, and
                // its path is read again through Uri.parse.
                getPathSplited(getEncryptedUrl(pathURL))[4]
            } else {
                getPathSplited(originalUrl)[4]
            }
        }

        private fun getUri(originalUrl: String): Uri {
            return Uri.parse(originalUrl)
        }

        private  fun getOrderNumber(originalUrl: String): String {
            // The last non-empty path segment is taken as the order number. With no segments,
            // toString() on null gives the text "null".
            return Uri.parse(originalUrl).lastPathSegment.toString()
        }

        private fun getPathSplited(originalUrl: String): Array<String> {
            // The path is forced non-null, so a link without a path throws here.
            val pathURL: String = getUri(originalUrl).path!!
            return pathURL.split("/").toTypedArray()
        }

        // Decodes the Base64 path segment that follows "encryptedUrl"
        private fun getEncryptedUrl(pathURL: String): String{
            val pathUrlSplit = pathURL.split("/")
            // If no segment equals "encryptedUrl", indexOfFirst gives -1, the increment makes it
            // 0, and the first split element is decoded instead.
            var index = pathUrlSplit.indexOfFirst { it == "encryptedUrl" }
            index += 1
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it.
            val encrytedStockPathURL = Base64.decode(pathUrlSplit[index], Base64.NO_WRAP)
            return String(encrytedStockPathURL,Charsets.UTF_8)
        }
    }

}
