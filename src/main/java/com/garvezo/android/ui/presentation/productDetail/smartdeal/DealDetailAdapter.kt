/*
 * Shows each SmartdealBlocInfo as a card with an illustration, a title and a rich-text
 * explanation, switching between two layouts by position. onCreateViewHolder measures the image
 * widths once and hands them to every holder. bind loads the image at that width, picks a title
 * and renders the content so that its links open in a custom tab.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garvezo.android.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.android.utils.DimenUtils
import com.garvezo.android.utils.Misc
import com.garvezo.android.utils.old.TextUtils
import com.garvezo.domain.SmartdealBlocInfo
import com.squareup.picasso.Picasso

class DealDetailAdapter(val details: List<SmartdealBlocInfo>) : androidx.recyclerview.widget.RecyclerView.Adapter<DealDetailAdapter.DealDetailViewHolder>() {

    /**
     * Pixel width for illustrations. The value -1 means it is not computed yet; it is filled from
     * the first parent in onCreateViewHolder and reused after that.
     */
    private var imgWidth = -1
    private var imgFullWidth = -1

    override fun onBindViewHolder(holder: DealDetailViewHolder, position: Int) {
        holder.bind(details[position], position)
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealDetailViewHolder {
        if (imgWidth == -1){
            // 400 dp converted to pixels, for example 800 px on a density-2 screen.
            imgWidth = DimenUtils.dpToPixel(parent.context, 400)
        }
        if (imgFullWidth == -1){
            imgFullWidth = parent.context.resources.displayMetrics.widthPixels
        }
        return DealDetailViewHolder(parent.inflate(viewType), imgWidth, imgFullWidth)
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout id is also the view type that onCreateViewHolder inflates. Even
        // positions use the image-first layout and odd ones the image-last layout, so position 3
        // gives img_last.
        return if (position%2 == 0) R.layout.item_smartdeal_detail_img_first else R.layout.item_smartdeal_detail_img_last
    }

    class DealDetailViewHolder(itemView: View, val imgWidth: Int, val imgFullWidth: Int) :  androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView){

        val dealDetailIllustration = itemView.findViewById<ImageView>(R.id.dealDetailIllustration)
        val dealDetailTitle = itemView.findViewById<TextView>(R.id.dealDetailTitle)
        val dealDetailExplanation = itemView.findViewById<TextView>(R.id.dealDetailExplanation)

        fun bind(detail: SmartdealBlocInfo, position: Int) {
            // Cancelling the pending load and clearing the drawable stops a recycled row from
            // showing the previous item's image, or receiving it late.
            Picasso.get().cancelRequest(dealDetailIllustration)
            dealDetailIllustration.setImageDrawable(null)
            detail.urlImage?.let{ imgUrl ->
                if (imgUrl.isNotEmpty()) {
                    // A height of 0 lets Picasso scale the height to keep the image's aspect ratio
                    // at the fixed width.
                    Picasso.get().load(detail.urlImage).resize(imgWidth,0).into(dealDetailIllustration)
                }
            }

            // Without a label, the title falls back to a text derived from the bloc type
            val label = detail.label
            if (label != null && label.isNotEmpty()) {
                dealDetailTitle.visibility = View.VISIBLE
                dealDetailTitle.text = detail.label
            }
            else if(detail.type == "deal"){
                dealDetailTitle.text = "Deal"
            }
            else if(detail.type == "condition"){
                dealDetailTitle.text = "Conditions"
            }
            else if(detail.type == "partner"){
                dealDetailTitle.text = "Partenaire"
            }

            detail.content?.let{ content ->
                if (content.isNotEmpty()) {
                    dealDetailExplanation.visibility = View.VISIBLE
                    dealDetailExplanation.text  = TextUtils.getSpannedContent(detail.content)
                    BetterLinkMovementMethod.linkify(-2, dealDetailExplanation).setOnLinkClickListener { textView, url ->
                        Misc.openCustomTab(itemView.context, url, false, false)
                        true
                    }
                    // Returning here leaves the explanation visible; every other path falls
                    // through and hides it.
                    return
                }
            }

            dealDetailExplanation.visibility = View.GONE
        }

    }

}
