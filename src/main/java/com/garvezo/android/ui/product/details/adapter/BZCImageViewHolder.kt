/*
 * Base view holder that shows or hides an optional eco-label badge and loads one image URL into
 * the main picture through getPicture; subclasses call computePictureStuffs from their own bind
 * step.
 */
package com.garvezo.android.ui.product.details.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.utils.getPicture

open class BZCImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val ecoLabelImageView = view.findViewById<ImageView>(R.id.ecoLabelImage)
    private val picture = view.findViewById<ImageView>(R.id.image)

    fun computePictureStuffs(url: String, hasEcoLabel: Boolean) {
        // The safe call lets layouts without an ecoLabelImage view reuse this holder. GONE frees
        // the badge's space, where INVISIBLE would keep it.
        ecoLabelImageView?.visibility =
            if (hasEcoLabel) View.VISIBLE else View.GONE
        picture.getPicture(url)
    }
}
