/*
 * Lets an ImageView load a URL through the ImageUtils loader that uses ARGB_8888 and skips the
 * memory cache.
 */
@file:JvmName("ImageUtilsKt")

package com.garvezo.android.utils

import android.widget.ImageView

fun ImageView.getPicture(imageUrl: String) {
    ImageUtils(this.context).loadImage(imageUrl, this)
}
