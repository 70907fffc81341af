package com.garvezo.android.utils

import android.content.Context

object DimenUtils {

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dpToPixel(context: Context, dp: Int): Int =
        Math.round(dp * context.resources.displayMetrics.density)
}
