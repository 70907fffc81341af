/*
 * Displays a list of sale cards, each with a cover image sized to the screen, up to two sticker
 * overlays and a label showing the time left in the sale. The adapter owns the item list: addItems
 * appends to it, clear empties it, and both redraw the whole list. onCreateViewHolder computes the
 * card size, login flag and breadcrumb from the parent's context, and bind later reads that size.
 * Each holder is itself the Picasso Target for its cover, so the placeholder and the loaded bitmap
 * arrive through onPrepareLoad and onBitmapLoaded. A tap reports the item and its adapter position
 * through onItemClick.
 */
package com.garvezo.android.ui.home.fragment.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.common.viewholder.DynamicHeightImageView
import com.garvezo.android.ui.home.SaleActivity2
import com.garvezo.android.ui.presentation.common.addImageParams
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.old.Tools
import com.garvezo.domain.model.SaleUniverseItem
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import okhttp3.internal.format

class SalesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    private var dpHeight = 0
    private var dpWidth = 0
    var onItemClick: ((SaleUniverseItem, Int) -> Unit)? = null
    var isLogged: Boolean? = false
    private val saleUniverseItems = mutableListOf<SaleUniverseItem>()
    private var breadCrumb = ""

    /**
     * The context must be a SaleActivity2, or the cast throws. On a tablet 1600 px wide, dpWidth
     * is 800 and dpHeight is 800 * 1.375 / 2 = 550. On a 1080 x 1920 phone, dpWidth is 1080 and
     * dpHeight is 1920 / 3.4 = 564.7, truncated to 564.
     */
    private fun init(mContext: Context) {
        val saleActivity = mContext as SaleActivity2
        val pointSize = Tools.getPixelSize(mContext)
        if (Tools.isTablet(mContext)) {
            dpWidth = Tools.getPixelSize(mContext).x / 2
            dpHeight = (dpWidth * 1.375 / 2).toInt()
        } else {
            dpWidth = pointSize.x
            dpHeight = (pointSize.y / 3.4).toInt()
        }
        isLogged = saleActivity.isLogged
        breadCrumb = BreadCrumb.getName(saleActivity.componentName)
        breadCrumb += mContext.getString(R.string.coming_tab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        context = parent.context
        // This runs again for every new holder, but each run stores the same values for the same
        // context.
        init(context)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_sale, parent, false)
        return SaleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return saleUniverseItems.size
    }

    /**
     * Items are appended, not replaced, and duplicates are kept. Call clear first to replace the
     * contents.
     */
    fun addItems(list: List<SaleUniverseItem>) {
        saleUniverseItems.addAll(list)
        notifyDataSetChanged()
    }


    fun clear() {
        saleUniverseItems.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindSale(holder, position)
    }


    private fun onBindSale(holder: RecyclerView.ViewHolder, position: Int) {
        val saleViewHolder = holder as SaleViewHolder
        val saleItem: SaleUniverseItem = saleUniverseItems[position]
        saleViewHolder.bind(saleItem)
    }

    /**
     * Returns the backing list itself rather than a copy, so later addItems and clear calls show
     * through it.
     */
    val saleItemsList: List<SaleUniverseItem>
        get() = saleUniverseItems


    inner class SaleViewHolder(view: View) : RecyclerView.ViewHolder(view), Target {
        private val image: DynamicHeightImageView = view.findViewById(R.id.sale_image)
        private val stickerRight: ImageView = view.findViewById(R.id.stickerRight)
        private val stickerLeft: ImageView = view.findViewById(R.id.stickerLeft)
        private val endSale: TextView = view.findViewById(R.id.time_left)
        private val mContext: Context = view.context
        private val res: Resources = view.context.resources
        fun bind(saleItem: SaleUniverseItem) {
            image.layoutParams.height = dpHeight
            // Hide both stickers first, so that a recycled holder does not keep showing stickers
            // from its previous item.
            stickerRight.visibility = View.GONE
            stickerLeft.visibility = View.GONE

            val coverLogoUrl = saleItem.coverLogoUrl
            if (coverLogoUrl != null && coverLogoUrl.isNotEmpty()) {
                // Passes half the width and the full width; for example, 540 and 1080 on a 1080 px
                // phone.
                Picasso.get()
                    .load(coverLogoUrl.addImageParams(dpWidth / 2, dpWidth))
                    .placeholder(R.drawable.slider_placeholder)
                    .into(this)
            } else {
                // Cancels any load still pending for this holder's previous item, so that it
                // cannot later replace the placeholder.
                Picasso.get().cancelRequest(this)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setImageResource(R.drawable.slider_placeholder)
            }

            if (saleItem.stickersDatas?.isNotEmpty() == true) {
                val stickersDatas = saleItem.stickersDatas
                for (s in stickersDatas!!) {
                    // Position 1 goes on the right and any other value goes on the left. Several
                    // stickers on the same side all load into the same view.
                    if (s.position == 1) {
                        stickerRight.visibility = View.VISIBLE
                        Picasso.get()
                            .load(s.url)
                            .placeholder(R.drawable.slider_placeholder)
                            .into(stickerRight)
                    } else {
                        stickerLeft.visibility = View.VISIBLE
                        Picasso.get()
                            .load(s.url)
                            .placeholder(R.drawable.slider_placeholder)
                            .into(stickerLeft)
                    }
                }
            }

            if (saleItem.endDateTime?.isNotEmpty() == true
            ) {

                // The pattern has no zone, so the time is read in the device's default time zone.
                // A string that does not match the pattern makes parse throw.
                val endTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(saleItem.endDateTime)
                val currentTime = Calendar.getInstance().time
                // The result is in milliseconds and is negative once the end time has passed.
                val timeLeft = endTime.time - currentTime.time

                // isLastingSale must be non-null whenever an end date is present, or the !!
                // throws.
                if (saleItem.isLastingSale!!) {
                    endSale.visibility = View.GONE
                } else {
                    // the holder may be recycled from a lasting sale where the label was hidden
                    endSale.visibility = View.VISIBLE
                    endSale.text = getTimeLeftString(timeLeft)
                }
            } else {
                endSale.visibility = View.GONE
            }
        }

        /**
         * TimeUnit conversion truncates, so 2 days 23 hours counts as 2 days. More than one full
         * day shows days, one full day shows one day, and under 24 hours shows hours.
         */
        private fun getTimeLeftString(timeLeft: Long): String {

            val days = getDays(timeLeft)
            // For example, 3 days 5 hours truncates to 3, which picks the days string with 3.
            if (days > ONE_DAY) {
                return format(res.getString(R.string.sale_time_left_days), days)
            } else if (days == ONE_DAY.toLong()) {
                return res.getString(R.string.sale_time_left_one_day)
            } else {
                // Here fewer than 24 hours remain, so 5 h 30 min gives 5 and the hours string with
                // 5.
                val hours = getHours(timeLeft)
                if (hours < TWENTY_FOUR_HOURS) {
                    return format(res.getString(R.string.sale_time_left_hours), hours)
                }
            }
            return res.getString(R.string.sale_time_left_one_hour)
        }


        private fun getDays(timeLeft: Long): Long {
            return TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS)
        }


        private fun getHours(timeLeft: Long): Long {
            return TimeUnit.HOURS.convert(timeLeft, TimeUnit.MILLISECONDS)
        }

        /**
         * The ratio is height over width, so a bitmap 800 wide and 600 tall gives 0.75. FIT_CENTER
         * then shows the whole image.
         */
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            val ratio = bitmap.height.toFloat() / bitmap.width.toFloat()
            image.setHeightRatio(ratio.toDouble())
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageBitmap(bitmap)
        }

        /**
         * Nothing is done on failure, so the placeholder set in onPrepareLoad stays visible.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
        /**
         * Switch back to CENTER_CROP, because a recycled holder may still have FIT_CENTER from an
         * earlier bitmap.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageDrawable(placeHolderDrawable)
        }

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens and checked against NO_POSITION, so
                // taps during removal or before layout are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(saleUniverseItems[position], position)
                }
            }
        }
    }

    companion object {
        private const val ONE_DAY = 1
        private const val TWENTY_FOUR_HOURS = 24
    }
}
