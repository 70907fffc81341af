/*
 * Fills one debug option row with a title, a description and an icon loaded with Picasso. For the
 * toggle positions, it also ties a switch to a flag stored through BZCPrefsManager. When an item's
 * desc is "url", the description shows the stored API URL and GraphQL URL instead. These are read
 * from the preferences LocaleStorageManager returns, and defaults are used when nothing is stored.
 * ManageUrlHolder writes to the same keys, so changes made there show up here on the next bind.
 * Views are looked up once in init and reused each time RecyclerView rebinds the holder.
 */
package com.garvezo.android.ui.activities.devoption.viewholder

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.OptionsItem
import com.garvezo.android.utils.LocaleStorageManager
import com.garvezo.data.locale.BZCPrefsManager
import com.squareup.picasso.Picasso

class DebugOptionHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context
    private val title: TextView
    private val subTitle: TextView
    private val avatar: ImageView
    private val toggleButton: Switch

    /**
     * The getter calls LocaleStorageManager on every access, so each bind reads the preferences
     * again.
     */
    private val preferences: SharedPreferences
        get() = LocaleStorageManager.getPreferences(context)

    fun bind(node: OptionsItem, position: Int) {
        title.text = node.name
        subTitle.text = desc(preferences, node)
        setIcon(node.icon)
        // The listener is cleared first so that setting isChecked below doesn't fire a listener
        // left from a row this recycled holder showed before.
        toggleButton.setOnCheckedChangeListener(null)
        // These positions are the adapter's toggle rows. On any other position the switch gets no
        // listener, and its checked state is left untouched.
        when (position) {
            2 -> {
                toggleButton.isChecked = BZCPrefsManager.getIsProductDetailsActivated()
                toggleButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> BZCPrefsManager.storeIsProductDetailsActivated(isChecked) }
            }
            4 -> {
                toggleButton.isChecked = BZCPrefsManager.getIsHomeActivated()
                toggleButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> BZCPrefsManager.storeIsHomeActivated(isChecked) }
            }
            6 -> {
                toggleButton.isChecked = BZCPrefsManager.getIsBasketActivated()
                toggleButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> BZCPrefsManager.storeIsBasketActivated(isChecked) }
            }
            1 -> {
                toggleButton.isChecked = BZCPrefsManager.getRgpdAlwaysDisplay()
                toggleButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean -> BZCPrefsManager.storeRgpdAlwaysDisplay(isChecked) }
            }
        }
    }

    private fun setIcon(url: String?) {
        // fit() sizes the image to the ImageView's measured bounds, and centerCrop() fills them,
        // cropping whatever overflows.
        Picasso.get()
                .load(url)
                .fit()
                .centerCrop()
                .into(avatar)
    }

    private fun desc(preferences: SharedPreferences, node: OptionsItem): String {
        return when (node.desc) {
            "url" -> {
                val url = preferences.getString(API_URL, "https://flux.shop.example")
                url + " \n" +
                        preferences.getString("graphql_key", "https://services.shop.example/gateway/graphql")
            }
            else -> {
                node.desc
            }
        }
    }

    companion object {
        /**
         * This is the same key string that ManageUrlHolder uses when it saves the web service URL.
         */
        private const val API_URL = "com.garvezo.android.extra.API_URL"
    }

    init {
        context = view.context
        title = view.findViewById<TextView>(R.id.title)
        subTitle = view.findViewById<TextView>(R.id.subOption)
        avatar = view.findViewById<ImageView>(R.id.optionAvatar)
        toggleButton = view.findViewById<Switch>(R.id.toggle_on)
    }
}
