/*
 * A Picasso target that shows the placeholder while loading, then sets the loaded bitmap as a
 * BitmapDrawable built with the context's resources; a failed load keeps whatever drawable was
 * already showing.
 */
package com.garvezo.android.utils.picasso.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class EcoLabelImageTarget(val context: Context,val imageView: ImageView, val hasEcoResponsibleLabel: Boolean) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        imageView.setImageDrawable(BitmapDrawable(context.resources, bitmap))
    }
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        imageView.setImageDrawable(placeHolderDrawable)
    }
}
