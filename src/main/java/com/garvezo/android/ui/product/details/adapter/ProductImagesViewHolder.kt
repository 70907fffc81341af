/*
 * Carousel page holder that reuses the base image and badge loading. On a tap it first runs the
 * caller's callback, then opens the zoom screen with the full image list and the tapped index.
 */
package com.garvezo.android.ui.product.details.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.Navigator

class ProductImagesViewHolder (view: View) : BZCImageViewHolder(view) {
    private val image = view.findViewById<ImageView>(R.id.image)
    private val avatarContainer = view.findViewById<ConstraintLayout>(R.id.avatar_container)

    init {
        // Sizes are set once when the holder is created, so every recycled page keeps this
        // wrap-content width and zero height.
        avatarContainer.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        avatarContainer.layoutParams.height = 0
    }

    fun bind(
        images: Array<String>,
        hasEcoLabel: Boolean,
        position: Int,
        onClick: () -> Unit
    ) {
        super.computePictureStuffs(images[position], hasEcoLabel)
        // The listener is replaced on every bind, so a recycled holder always uses its current
        // position. For example, a tap on page 2 of 5 passes all 5 URLs with position 2.
        image.setOnClickListener {
            onClick()
            Navigator.navigateZoomProduct(itemView.context, images, position, hasEcoLabel)
        }
    }
}
