/*
 * Sorts deep-link paths into integer case codes and resolves a redirect link to the URL it points
 * to. adobeLinkExtractor reads the redirect target on the IO dispatcher, passes it to
 * AdjustCriteoEvent.appWillOpenUrlCtrl, then calls openUrl on the main dispatcher. pathExtractor
 * only matches strings, testing its rules in a fixed order so that the first match wins.
 */
package com.garvezo.android.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.reflect.KFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeepLinkHandler {
    companion object {
        /**
         * These are the result codes of pathExtractor. The private PATH_OTHER_CASE (0) is also
         * returned, for paths that match no rule.
         */
        const val EMPTY_PATH_CASE = 1
        const val PATH_ADOBE_LINK_CASE = 2
        const val PATH_CONTAINS_MEMBER_INFO = 3
        const val PATH_SPLIO_CASE = 4
        const val PATH_PUB_CASE = 5
        const val PATH_FUNNEL_CASE = 7
        const val PATH_SELFCARE_CASE = 6
        private const val PATH_ADOBE_LINK = "/r/"
        private const val LOCATION = "Location"
        private const val PATH_SELFCARE_LINK = "/redirection_tracking/track"
        private const val PATH_FUNNEL_LINK = "/tunnel/buildBasket"
        private const val PATH_OTHER_CASE = 0
        const val PATH_SPLIO_LINK = "/home/trackingnewsletter"
        private const val PATH_STATS_LINK = "/stats/newsletterClicks"
        private const val PATH_PUB_LINK = "/pub/index/tag/Google-Remarketing_Remarketing-Dynamique"


        @JvmStatic
        suspend fun adobeLinkExtractor(originalUrl: String, context: Context, onTabSelection: ((Int) -> Unit)? = null, openUrl: KFunction<Unit>) {

            // The launch happens in GlobalScope, so this function returns at once and the redirect
            // is resolved later, apart from the caller's lifecycle.
            GlobalScope.launch(Dispatchers.IO) {
                val nestedUrl : String = nestedUrl(originalUrl)
                AdjustCriteoEvent.appWillOpenUrlCtrl(Uri.parse(nestedUrl))
                GlobalScope.launch(Dispatchers.Main) {
                    // Updated UI
                    // openUrl is a reference to a suspend function taking (url, context, onTabSelection)
                    @Suppress("UNCHECKED_CAST")
                    (openUrl as suspend (String, Context, ((Int) -> Unit)?) -> Unit)(nestedUrl, context, onTabSelection)
                }
            }

        }


        /**
         * This returns an empty string only when a MalformedURLException is caught. Other I/O
         * exceptions are not caught here and reach the coroutine in adobeLinkExtractor.
         */
        private fun nestedUrl(originalUrl: String): String {
            var huc: HttpURLConnection? = null
            try {
                val u = URL(originalUrl)
                huc = u.openConnection() as HttpURLConnection
                // Redirects are not followed, so the Location header is read from the redirect
                // response itself and not from its target.
                huc.instanceFollowRedirects = false
                val location = huc.getHeaderField(LOCATION)
                return URL(location).toString()

            } catch (mue: MalformedURLException) {
                Log.e(
                    "nestedUrlOld",
                    "An error occurs while calling the following url '$originalUrl'", mue
                )
            } finally {
                // The connection is disconnected in finally, on both the return path and the error
                // path.
                huc?.disconnect()
            }

            return ""
        }

        @JvmStatic
        fun pathExtractor(path: String?): Int {
            if (path.isNullOrEmpty()) {
                return EMPTY_PATH_CASE
            } else {
                // Stats links are excluded from this rule, so "/stats/newsletterClicks/idmembre/5"
                // falls through and returns PATH_SPLIO_CASE (4).
                if (path.contains("/idmembre/") && !path.contains(PATH_STATS_LINK)) {
                    return PATH_CONTAINS_MEMBER_INFO
                } else if (path.startsWith(PATH_SPLIO_LINK) || path.startsWith(PATH_STATS_LINK)) {
                    return PATH_SPLIO_CASE
                } else if (path.startsWith(PATH_PUB_LINK)) {
                    return PATH_PUB_CASE
                } else if (PATH_ADOBE_LINK == path)
                    return PATH_ADOBE_LINK_CASE
                else if(path.contains(PATH_SELFCARE_LINK)){
                    return PATH_SELFCARE_CASE
                } else if(path.contains(PATH_FUNNEL_LINK)){
                    return PATH_FUNNEL_CASE
                } else{
                    return PATH_OTHER_CASE
                }
            }
        }
    }
}
