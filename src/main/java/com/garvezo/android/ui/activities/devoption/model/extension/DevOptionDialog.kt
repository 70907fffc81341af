/*
 * Requests text-input dialogs by packing a title, a fixed hint, optional default text and a
 * callback into a DevOptionDialogModel. The model is sent as a serializable extra in a local
 * broadcast. Nothing is drawn here: the dialog appears where that broadcast is received.
 */
package com.garvezo.android.ui.activities.devoption.model.extension

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garvezo.android.ui.activities.devoption.model.DevOptionDialogModel

import java.io.Serializable

/**
 * Affiche une popup de saisie d'une adresse
 */
fun showDialog(context: Context, title: String, defaultText: String, function: ((String) -> Unit)) {
    showDialog(context, DevOptionDialogModel(
        title = title,
        subtitle = "Set custom flux URL",
        defaultText = defaultText,
        function = function
    ))
}

/** Affiche une popup de saisie de code d'environnement */
fun showPreprodDialog(context: Context, title: String, function: ((String) -> Unit)) {
    showDialog(context, DevOptionDialogModel(
        title = title,
        subtitle = "Set environment name ('ex : ib1-1366')",
        function = function
    ))
}

private fun showDialog(context: Context, model: DevOptionDialogModel) {
    val intent = Intent("DISPLAY_PREPROD_DIALOG_ACTION")
    // The cast throws ClassCastException if DevOptionDialogModel is not Serializable.
    intent.putExtra("DISPLAY_DIALOG_EXTRA", model as Serializable)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}
