/*
 * Developer-option dialog that shows a title, subtitle and editable text taken from a
 * DevOptionDialogModel, then passes the entered text to the model's function. onCreateDialog
 * inflates and fills the layout, and onStart stretches the window to full width. On the positive
 * button, onClick runs the function and sends a local REFRESH_CURRENT_DEVOPTION_SCREEN_ACTION
 * broadcast. onCreate dismisses an instance whose model was never set.
 */
package com.garvezo.android.ui.activities.devoption

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garvezo.android.R
import com.garvezo.android.ui.activities.devoption.model.DevOptionDialogModel

/**
 * The system recreates a shown dialog through the no-argument constructor, without the model,
 * whose callback can't be saved; such a dialog closes at once.
 */
class DevOptionDialogFragment() :
    DialogFragment(),
    DialogInterface.OnClickListener {

    /**
     * Set only by the one-argument constructor. onCreateDialog and onClick both read it, so a
     * dialog that is actually shown needs it set.
     */
    lateinit var devOptionDialogModelExtra: DevOptionDialogModel

    constructor(devOptionDialogModelExtra: DevOptionDialogModel) : this() {
        this.devOptionDialogModelExtra = devOptionDialogModelExtra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::devOptionDialogModelExtra.isInitialized) {
            // Turning off showsDialog before dismiss keeps the fragment from building its dialog,
            // so onCreateDialog, which reads the model, is not reached.
            showsDialog = false
            dismiss()
        }
    }

    /**
     * Assigned in onCreateDialog. onClick reads editText, so it relies on the dialog having been
     * built.
     */
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var editText: EditText

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the dialog spans the full
        // width and wraps its height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.DialogTheme
        )
        // Inflated without a parent since the AlertDialog hosts the view.
        val alertDialogViewBinding =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_devoption_fragment, null)
        title = alertDialogViewBinding.findViewById(R.id.dialogTitle)
        subtitle = alertDialogViewBinding.findViewById(R.id.dialogSubtitle)
        editText = alertDialogViewBinding.findViewById(R.id.dialogEditText)

        title.text = devOptionDialogModelExtra.title
        subtitle.text = devOptionDialogModelExtra.subtitle
        editText.hint = devOptionDialogModelExtra.hint
        editText.setText(devOptionDialogModelExtra.defaultText)

        // Both buttons route to this fragment's onClick.
        builder
            .setView(alertDialogViewBinding)
            .setNegativeButton(R.string.generic_negative_button, this)
            .setPositiveButton(R.string.positive_button_dialog_privilege_club, this)

        // Return the AlertDialog instance
        return builder.create()
    }

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Only the positive button acts here; the negative button relies on the dialog's own
        // dismissal.
        when (which) {
            AlertDialog.BUTTON_POSITIVE -> {
                // Typing abc, for example, invokes function("abc") before the broadcast is sent.
                devOptionDialogModelExtra.function.invoke(editText.text.toString())
                // refresh current devOption screen
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent().also {
                    it.action = "REFRESH_CURRENT_DEVOPTION_SCREEN_ACTION"
                })
            }
        }
    }
}
