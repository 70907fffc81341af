/*
 * Binds one developer-option entry to a card row in a RecyclerView. The holder looks up its child
 * views once. Each bind call takes the DevOptionItem out of the model and resets background,
 * image, arrow, switch and click handling for it, then sets the title and subtitle from the item's
 * context-based getters. Holders are recycled, so each step sets or clears its piece of view state
 * and nothing from a previously bound item survives.
 */
package com.garvezo.android.ui.activities.devoption.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.adapter.model.DevOptionModel
import com.garvezo.android.ui.activities.devoption.model.DevOptionItem
import com.garvezo.android.ui.activities.devoption.model.extension.getAction
import com.garvezo.android.ui.activities.devoption.model.extension.getCheckableAction
import com.garvezo.android.ui.activities.devoption.model.extension.hasSubMenu
import com.garvezo.android.ui.activities.devoption.model.extension.isCheckBoxEnabled
import com.garvezo.android.ui.activities.devoption.model.extension.isChecked
import com.garvezo.android.ui.activities.devoption.model.extension.isHighLighted
import com.garvezo.android.ui.activities.devoption.model.extension.isSwitchComponent
import com.garvezo.android.utils.getPicture
import com.google.android.material.imageview.ShapeableImageView

class DevOptionItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val itemContainer: CardView = view.findViewById(R.id.itemContainer)
    private val title: TextView = view.findViewById(R.id.title)
    private val subtitle: TextView = view.findViewById(R.id.subtitle)
    private val arrow: ImageView = view.findViewById(R.id.arrow)
    private val checkbox: SwitchCompat = view.findViewById(R.id.checkbox)
    private val imageView: ShapeableImageView = view.findViewById(R.id.imageView)

    fun bind(model: DevOptionModel.OptionItemModel) {

        model.optionItem.let { devOptionModel ->
            initView(devOptionModel)
            initOnClick(devOptionModel)

            title.text = devOptionModel.getTitle(itemView.context)
            subtitle.text = devOptionModel.getSubTitle(itemView.context)
        }
    }

    private fun handleBackgroundState(devOptionItem: DevOptionItem) {
        // isHighLighted gives a nullable result: only an explicit true selects the purple border,
        // and false or null both give the white one.
        val backgroundResource = if (devOptionItem.isHighLighted() == true) {
            R.drawable.cardview_purple_border_background
        } else {
            R.drawable.cardview_white_border_background
        }

        itemContainer.setBackgroundResource(backgroundResource)
    }

    private fun initOnClick(devOptionItem: DevOptionItem) {
        // With no action, both the ripple foreground and the listener are removed, since a
        // recycled card may still carry them from an item that had one.
        if (devOptionItem.getAction(itemView.context) == null) {
            itemContainer.foreground = null
            itemContainer.setOnClickListener(null)
        } else {
            itemContainer.addBackgroundRipple()

            // The action is looked up again at tap time rather than captured now, so the click
            // runs whatever getAction returns then, and a null result does nothing.
            itemContainer.setOnClickListener {
                devOptionItem.getAction(itemView.context)?.invoke()
            }
        }
    }

    private fun initView(model: DevOptionItem) {
        handleBackgroundState(model)
        handleImageDisplay(model)

        arrow.visibility = if (model.hasSubMenu()) View.VISIBLE else View.GONE
        handleCheckableItem(model)

        // Hidden only when the item has neither a URL nor a local drawable; handleImageDisplay
        // then leaves the old image in place, but it is not shown.
        imageView.visibility = if (model.localImage == null && model.imageUrl == null)
            View.GONE
        else
            View.VISIBLE
    }

    private fun handleCheckableItem(model: DevOptionItem) {
        val isSwitchComponent = model.isSwitchComponent()

        checkbox.visibility = if (isSwitchComponent) View.VISIBLE else View.GONE
        checkbox.isEnabled = model.isCheckBoxEnabled()

        // The old listener is detached before isChecked is set, otherwise setting the state of a
        // recycled switch would fire the previous item's listener and its checkable action.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = model.isChecked()

        // Each user toggle passes the new checked state to this item's getCheckableAction; the
        // return value is not used.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            model.getCheckableAction(itemView.context, isChecked)
        }
    }

    /**
     * A remote image is cropped to fill with no padding, and a local drawable is centred inside
     * with size_10 padding on every side; if both were set, the local one would win, being applied
     * second.
     */
    private fun handleImageDisplay(devOptionItem: DevOptionItem) {
        devOptionItem.imageUrl?.let {
            imageView.getPicture(it)

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setPadding(0,0,0,0)
        }

        devOptionItem.localImage?.let {
            imageView.setImageResource(it)

            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val padding10 = itemView.resources.getDimensionPixelSize(R.dimen.size_10)
            imageView.setPadding(padding10,padding10,padding10,padding10)
        }
    }
}
