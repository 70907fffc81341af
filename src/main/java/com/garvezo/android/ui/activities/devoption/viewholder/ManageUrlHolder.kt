/*
 * Handles one row of the URL management list. Row 0 shows its name as fixed text, and other rows
 * put it in an editable field. Pressing validate builds a full URL by formatting a string resource
 * template with the edited base. The template is picked by row and section. The full URL is then
 * shown in the subtitle, saved to preferences, and followed by a dialog with the restart_app
 * message. The saved keys are ones DebugOptionHolder reads for its description.
 */
package com.garvezo.android.ui.activities.devoption.viewholder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.DevManageUrlActivity
import com.garvezo.android.ui.activities.devoption.OptionsItem
import com.garvezo.android.utils.LocaleStorageManager

class ManageUrlHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context
    private val titleTx: TextView
    private val titleEt: EditText
    private val subTitle: TextView
    private val validate: Button

    private val preferences: SharedPreferences
        get() = LocaleStorageManager.getPreferences(context)

    /**
     * Each bind replaces the validate listener, so a recycled holder always acts on its latest
     * position and section.
     */
    fun bind(node: OptionsItem, position: Int, section: Int) {
        if (position == PROD_URL_ROW) {
            titleTx.text = node.name
        } else {
            titleEt.setText(node.name)
        }
        subTitle.text = node.desc
        onClickValidateButton(position, section)
    }

    private fun onClickValidateButton(position: Int, section: Int) {
        // The base URL is read when the button is pressed, so it holds whatever the user has typed
        // since bind.
        validate.setOnClickListener { _: View?->
            val base_url = baseUrl(position)
            val fullUrl: String
            // Section 1 edits the web service URLs, section 2 the GraphQL URL
            when (section) {
                // The web service section stores two URLs, the service one and the funnel one,
                // both formatted from the same base.
                DevManageUrlActivity.WS_SECTION -> {
                    fullUrl = String.format(getWsUrl(position), base_url)
                    val funnelFullUrl = String.format(getFunnelUrl(position), base_url)
                    updateView(fullUrl)
                    updateWsUrl(fullUrl, funnelFullUrl)
                }
                DevManageUrlActivity.GRAPHQL_SECTION -> {
                    fullUrl = String.format(getGraphQLUrl(position), base_url)
                    updateView(fullUrl)
                    updateGraphQLUrl(fullUrl)
                }
            }

            // This runs whatever the section is, so the dialog still appears when neither branch
            // matched and nothing was saved.
            displayDialogInfo()
        }
    }

    private fun baseUrl(position: Int): String? {
        return if (position == PROD_URL_ROW) {
            null
        } else {
            titleEt.getText().toString()
        }
    }

    private fun updateView(url: String) {
        subTitle.text = url
    }

    private fun updateWsUrl(urlWs: String, urlFunnel: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        val editor = preferences.edit()
        editor.putString(API_URL, urlWs)
        editor.putString(API_URL_V2, urlFunnel)
        editor.apply()
    }

    private fun updateGraphQLUrl(url: String) {
        val editor = preferences.edit()
        // "graphql_key" is the same literal that DebugOptionHolder reads for its description.
        editor.putString("graphql_key", url)
        editor.apply()
    }

    private fun displayDialogInfo() {
        // The keyboard is hidden through titleEt's window token before the dialog appears.
        hideKeyboard(context, titleEt)
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.restart_app))
        // Add the buttons
        builder.setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int -> }
        // The OK handler is empty, so the button only dismisses the dialog.
        builder.show()
    }

    private fun hideKeyboard(context: Context, view: View?) {

        if (view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Example: position 1 uses url_debug_ws, position 2 uses url_vm_ws, and position 0 or any
     * other position uses url_ws. getGraphQLUrl and getFunnelUrl make the same three-way choice.
     */
    private fun getWsUrl(position: Int): String {
        return getStringFromId(
                when (position) {
                    EDIT_DEV_URL_ROW -> {
                        R.string.url_debug_ws
                    }
                    EDIT_VM_URL_ROW -> {
                        R.string.url_vm_ws
                    }
                    else -> {
                        R.string.url_ws
                    }
                }
        )
    }

    private fun getGraphQLUrl(position: Int): String {
        return getStringFromId(
                when (position) {
                    EDIT_DEV_URL_ROW -> {
                        R.string.url_debug_graphql
                    }
                    EDIT_VM_URL_ROW -> {
                        R.string.url_vm_graphql
                    }
                    else -> {
                        R.string.url_graphql
                    }
                }
        )
    }

    private fun getFunnelUrl(position: Int): String {
        return getStringFromId(
                when (position) {
                    EDIT_DEV_URL_ROW -> {
                        R.string.url_debug_funnel
                    }
                    EDIT_VM_URL_ROW -> {
                        R.string.url_vm_funnel
                    }
                    else -> {
                        R.string.url_funnel
                    }
                }
        )
    }

    private fun getStringFromId(idString:Int):String{
        return context.getString(idString)
    }
    /**
     * Row positions must match ManageUrlAdapter's list order. API_URL is also read by
     * DebugOptionHolder.
     */
    companion object {
        private const val PROD_URL_ROW       = 0
        private const val EDIT_DEV_URL_ROW   = 1
        private const val EDIT_VM_URL_ROW    = 2
        private const val API_URL            = "com.garvezo.android.extra.API_URL"
        private const val API_URL_V2         = "com.garvezo.android.extra.API_V2_URL"
    }

    init {
        context = view.context
        titleTx = view.findViewById<TextView>(R.id.optionTx)
        titleEt = view.findViewById<EditText>(R.id.optionEt)
        subTitle = view.findViewById<TextView>(R.id.subOption)
        validate = view.findViewById<Button>(R.id.validate)
    }
}
