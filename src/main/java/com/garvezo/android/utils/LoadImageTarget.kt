/*
 * Serves as a Picasso Target that sets a loaded bitmap as the window background of the activity
 * passed in.
 */
package com.garvezo.android.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Window
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

internal class LoadImageTarget(val context: Context) :Target {

    /**
     * The context must be an Activity, or this cast throws ClassCastException at construction.
     */
    private val window: Window = (context as Activity).window

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        window.setBackgroundDrawable(BitmapDrawable(context.resources, bitmap))
    }

    /**
     * On failure the window background is left unchanged.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

    }
}
