/*
 * Shows a fixed list of slides, each one a cover image loaded by Picasso into its holder, which
 * acts as the Target. A tap on a slide's card passes its DisplayInfo to onItemClick. When there is
 * more than one slide, a SliderAutoWrapper calls autoSlideUpdater every 4 seconds. The host starts
 * and stops that timer through onResume and onPause. Each holder works out its own image size from
 * the screen's pixel size when it is created, which requires the view's context to be an Activity.
 */
package com.garvezo.android.ui.home.fragment.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.common.viewholder.DynamicHeightImageView
import com.garvezo.android.ui.presentation.common.addImageParams
import com.garvezo.android.ui.product.details.navigation_data.DisplayInfo
import com.garvezo.android.utils.old.Tools
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class SlidersAdapter(var isLogged: Boolean
                     , val images: List<DisplayInfo>
                     , val onItemClick:(DisplayInfo)->Unit
                     , autoSlideUpdater:()->Unit
) : RecyclerView.Adapter<SlidersAdapter.SlidersAdapterViewHolder>() {

    private lateinit var context: Context
    private var sliderAutoWrapper: SliderAutoWrapper? = null

    init {
        // With zero or one image no wrapper exists, so every ?. timer call below does nothing.
        if(images.size > 1) sliderAutoWrapper = SliderAutoWrapper(images.size,autoSlideUpdater)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidersAdapterViewHolder {
        context = parent.context
        val mInflater = LayoutInflater.from(parent.context)
        val mainGroup = mInflater.inflate(R.layout.slide_row, parent, false)
        return SlidersAdapterViewHolder(mainGroup);
    }

    override fun onBindViewHolder(holder: SlidersAdapterViewHolder, position: Int) {
        holder.bind(images.get(position).cover)
        // Every bind restarts the timer, so the next tick comes 4 seconds after the most recent
        // bind.
        sliderAutoWrapper?.launchScroll()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class SlidersAdapterViewHolder(root: View) : RecyclerView.ViewHolder(root),
            Target {
        private val image: DynamicHeightImageView
        private val context:Context
        private var dpWidth: Int = 0
        private var dpHeight: Int = 0

        init {
            image = root.findViewById(R.id.image)
            context = root.getContext()
            // The tablet and phone sizes match SalesAdapter: 1600 px wide gives 800 by 550, and
            // 1080 x 1920 gives 1080 by 564.
            val point = pixelSize
            if (Tools.isTablet(context)) {
                dpWidth = point.x / 2
                dpHeight = (dpWidth * 1.375 / 2).toInt()
            } else {
                dpWidth = point.x
                dpHeight = (point.y / 3.4).toInt()
            }

            root.findViewById<CardView>(R.id.sale_image_container).setOnClickListener {
                // The slide is looked up at tap time through the holder's current adapter
                // position.
                val displayInfo = images[adapterPosition]
                onItemClick(displayInfo)
            }
        }

        fun bind(imageUrl: String) {
            image.layoutParams.height = dpHeight
            Picasso.get()
                    .load(
                            imageUrl.addImageParams(dpWidth / 2, dpWidth ))
                    .placeholder(R.drawable.slider_placeholder)
                    .into(this)
        }

        private val pixelSize: Point
            get() {
                // The cast throws if the view's context is not an Activity.
                return Tools.getPixelSize(context as Activity)
            }

        /**
         * The height-over-width ratio goes to setHeightRatio; a bitmap 1000 wide and 500 tall
         * gives 0.5.
         */
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            val ratio = bitmap.height.toFloat() / bitmap.width.toFloat()
            image.setHeightRatio(ratio.toDouble())
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageBitmap(bitmap)
        }

        /**
         * Nothing is done on failure, so the placeholder stays visible.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

        /**
         * Resets CENTER_CROP, because a reused holder may still have FIT_CENTER from an earlier
         * bitmap.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageDrawable(placeHolderDrawable)
        }
    }

    /**
     * Forwarded to the wrapper, which restarts the timer; with one or no slides this does nothing.
     */
    fun onResume(){
        sliderAutoWrapper?.onResume()
    }
    /**
     * Stops the timer so that no ticks fire while the host is paused.
     */
    fun onPause(){
        sliderAutoWrapper?.onPause()
    }


}
