/*
 * A Picasso transformation that returns each bitmap unchanged from transform. Its key is the class
 * name, so Picasso treats every instance as the same transformation whatever context or callback
 * it holds.
 */
package com.garvezo.android.utils.picasso.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView
import com.squareup.picasso.Transformation

class AddEcoLabelPictoTransformation(
    private val context: Context,
    private val image : ImageView,
    private val onImageTransformed: (() -> Unit)? = null
) : Transformation {

    private val ecoImageHeight: Int = 100

    override fun key(): String {
        return this.javaClass.name
    }

    /**
     * Returns a new ARGB_8888 bitmap of the source size with the picto anchored bottom-right: an
     * 800x600 source and a 100x40 picto place it at (700, 560).
     */
    private fun addPictoOnBitmap(source: Bitmap, picto: Bitmap): Bitmap {
        val bmOverlay = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmOverlay)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        val left = source.width - picto.width;
        val top = source.height - picto.height;
        canvas.drawBitmap(source, 0f, 0f, paint)
        canvas.drawBitmap(picto, left.toFloat(), top.toFloat(), paint)
        return bmOverlay
    }

    override fun transform(source: Bitmap): Bitmap {
        return source
    }
}
