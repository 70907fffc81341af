/*
 * Renders each SmartdealHowItWorksStep as a numbered line of rich text whose links open in a
 * custom tab.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garvezo.android.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.android.utils.Misc
import com.garvezo.android.utils.old.TextUtils
import com.garvezo.domain.SmartdealHowItWorksStep

class HowItWorksAdapter(var steps: List<SmartdealHowItWorksStep>) : androidx.recyclerview.widget.RecyclerView.Adapter<HowItWorksAdapter.StepViewHolder>() {

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position], position)
    }

    override fun getItemCount(): Int {
        return steps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        return StepViewHolder(parent.inflate(R.layout.item_smartdeal_howitworks_step))
    }

    class StepViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var number = itemView.findViewById<TextView>(R.id.stepNumber)
        var description = itemView.findViewById<TextView>(R.id.stepDescription)

        fun bind(step: SmartdealHowItWorksStep, pos: Int) = with(itemView){

            // Numbers come from the adapter position, so position 0 shows "1.", and the order of
            // the list sets the numbering.
            number.text = "${pos+1}."
            description.movementMethod = LinkMovementMethod.getInstance()
            description.text = TextUtils.getSpannedContent(step.texte)
            // linkify sets BetterLinkMovementMethod on the view, after the plain
            // LinkMovementMethod set above. The listener returns true to mark the click as
            // handled, so the link opens only through the custom tab.
            BetterLinkMovementMethod.linkify(-2, description).setOnLinkClickListener { textView, url ->
                Misc.openCustomTab(context, url, false, false)
                true
            }

        }
    }

}
