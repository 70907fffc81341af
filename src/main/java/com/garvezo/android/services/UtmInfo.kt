/*
 * Screen name and UTM name, source and medium; all default to empty strings.
 */
package com.garvezo.android.services

data class UtmInfo(val screenName: String = "",
                   var utmName: String = "",
                   var utmSource: String = "",
                   var utmMedium: String = "")
