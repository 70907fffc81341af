/*
 * Lists SmartdealBlocInfo entries as clickable titles and passes the tapped entry to the caller's
 * listener, which decides where to navigate.
 */
package com.garvezo.android.ui.presentation.productDetail.smartdeal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garvezo.android.R
import com.garvezo.android.ui.presentation.common.inflate
import com.garvezo.domain.SmartdealBlocInfo

class DealNameAdapter(var explanations :  List<SmartdealBlocInfo>, val listener: (SmartdealBlocInfo) -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<DealNameAdapter.DealNameViewHolder>(){

    override fun onBindViewHolder(holder: DealNameViewHolder, position: Int) {
        holder.bind(explanations[position], listener)
    }

    override fun getItemCount(): Int {
        return explanations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealNameViewHolder {
        return DealNameViewHolder(parent.inflate(R.layout.item_smartdeal_name))
    }

    class DealNameViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var title = itemView.findViewById<TextView>(R.id.explanationTitle)

        /**
         * A label that is present is shown as it is, except that type "partner" always reads
         * "Partenaire". An empty label still counts as present. With no label, the title comes
         * from the type, and any other type sets no text.
         */
        fun bind(explanation : SmartdealBlocInfo, listener: (SmartdealBlocInfo) -> Unit) = with(itemView) {
            explanation.label?.let {  explanationLabel ->
                if (explanation.type == "partner"){
                    title.text = "Partenaire"
                }
                else {
                    title.text = explanation.label
                }
            } ?: kotlin.run {

                if(explanation.type == "deal"){
                    title.text = "Deal"
                }
                else if(explanation.type == "condition"){
                    title.text = "Conditions"
                }
                else if(explanation.type == "partner"){
                    title.text = "Partenaire"
                }
            }

            // The whole row is clickable, and the listener receives the bound entry itself rather
            // than its position.
            this.setOnClickListener {
                listener.invoke(explanation)
            }
        }
    }
}
