/*
 * Loads remote images into ImageViews through Picasso's shared instance. The loading variants
 * differ in placeholder, sizing and memory caching. Product images get a params query value
 * holding Gson-serialized JSON of Params wrapping Dimensions, with the side taken from the caller
 * or from a dimension resource.
 */
package com.garvezo.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.garvezo.android.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class ImageUtils(val context: Context) {

    fun loadImage(imageView: ImageView, imageUrl: String) {
        Picasso.get()
                .load(imageUrl)
                .into(imageView)
    }

    // Here we have the url image not manipulated to fit in the ImageView

    fun loadImageNoFit(imageView: ImageView, imageUrl: String) {
        Picasso.get()
                .load(imageUrl)
                .into(imageView)
    }

    /**
     * When sizeSide is omitted, the default is read from resources on each call. With sizeSide
     * 300, the URL becomes baseUrl?params= followed by JSON with width 300, height 300 and crop
     * false.
     */
    fun loadProductInsight(imageView: ImageView, imageUrl: String, sizeSide: Int = getSizeSide()) {
        loadImage(imageView, constructCompleteUrl(imageUrl, sizeSide))
    }

    fun loadWithDefaultPlaceHolder(imageView: ImageView, imageUrl: String) {
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.bg_img)
                .into(imageView)
    }

    /**
     * getDimensionPixelOffset truncates the converted dimension to an Int, so 120.7px gives 120.
     */
    private fun getSizeSide() = context.resources.getDimensionPixelOffset(R.dimen.plp_mono_img_size)

    private data class Params(
            @SerializedName(value = "dimensions") val dimensions: Dimensions
    ) {
        fun toJson(): String = Gson().toJson(this)
    }

    private data class Dimensions(
            @SerializedName(value = "width") val width: Int,
            @SerializedName(value = "height") val height: Int,
            @SerializedName(value = "crop") val crop: Boolean = false
    )

    /**
     * loading image
     *
     */
    fun loadImageNew(imageView: ImageView, imageUrl: String?) {
        /**
         * Picasso treats a null URL as no request and leaves the placeholder showing, and fit()
         * waits until the view has been measured.
         */
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.slider_placeholder)
                .fit()
                .into(imageView)
    }

    /**
     * load image
     */
    internal fun loadImage(imageUrl: String, imageView: ImageView) {
        // NO_STORE keeps the decoded bitmap out of Picasso's memory cache, so repeated loads are
        // not served from memory.
        Picasso.get()
                .load(imageUrl)
                .config(Bitmap.Config.ARGB_8888)
                .placeholder(R.drawable.bg_img)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .into(imageView)
    }

    /**
     * constructs a url from base and some params
     *
     * @param baseUrl base url for image
     * @param width width of image
     * @param height height of image
     * @return new url
     */
    private fun constructSaleUrl(baseUrl: String, width: Int, height: Double): String {
        // The height is truncated, so 150.9 becomes 150.
        val dimensions = Dimensions(width, height.toInt())
        val params = Params(dimensions)
        return "$baseUrl?params=${params.toJson()}"
    }

    private fun constructCompleteUrl(baseUrl: String, sizeSide: Int): String {
        val dimensions = Dimensions(sizeSide, sizeSide, false)
        val params = Params(dimensions)
        return "$baseUrl?params=${params.toJson()}"
    }
}
