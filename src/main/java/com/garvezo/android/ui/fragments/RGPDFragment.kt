/*
 * Shows a dialog with a description text whose trailing link phrase is coloured. A tap anywhere on
 * the text is forwarded to listener, which the caller sets; while it is null, taps are ignored.
 */
package com.garvezo.android.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.garvezo.android.R

class RGPDFragment : DialogFragment() {

    var listener: RGPDFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rgpd, container, false)
        val textViewRGPD = view.findViewById<TextView>(R.id.textDescRGPD)

        // Used only for its length: "lien suivant." has 13 characters, so the span colours the
        // last 13 characters of descBaseText, which always ends with that phrase.
        val linkText = SpannableStringBuilder()
        linkText.append("lien suivant.")

        val descBaseText = SpannableStringBuilder()
        // context!! relies on the fragment being attached, which holds during onCreateView.
        val linkColor = ContextCompat.getColor(context!!, R.color.blue_bzc)
        val foregroundSpan = ForegroundColorSpan(linkColor)
        descBaseText.append(getString(R.string.text_desc_rgpd))
        descBaseText.append(" via le lien suivant.")

        // Color the trailing "lien suivant." part
        descBaseText.setSpan(foregroundSpan, (descBaseText.length - linkText.length), descBaseText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textViewRGPD.text = descBaseText

        // The whole TextView takes the click, not only the coloured phrase.
        textViewRGPD.setOnClickListener {
            listener?.onClick()
        }

        return view
    }

    interface RGPDFragmentListener {
        fun onClick()
    }
}
