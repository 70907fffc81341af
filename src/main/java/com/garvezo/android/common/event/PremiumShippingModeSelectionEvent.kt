/*
 * Only smallShippingMode is required and may be null; other strings default to empty.
 */
package com.garvezo.android.common.event

class PremiumShippingModeSelectionEvent(val smallShippingMode: String?, val floor: String = "", val doorCode: String = "", val doorCode2: String = "", val comment: String = "")
