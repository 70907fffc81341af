/*
 * Shows a non-cancelable alert chosen by the ErrorDialogType passed in the launching intent under
 * ERROR_DIALOG_EXTRA. onCreate reads the extra, sets the title, message and OK button for the
 * matching type, then shows the dialog. For an expired session, OK calls
 * CartUtils_.removePersistedBasket and opens LoginActivity. For an empty basket, OK only dismisses
 * the dialog. In both cases the activity finishes after OK.
 */
package com.garvezo.android.ui.activities.app

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.login.LoginActivity
import com.garvezo.android.utils.CartUtils_

class ErrorDialogActivity : AppCompatActivity() {

    enum class ErrorDialogType {
        SESSION_EXPIRED,
        BASKET_EMPTY,
    }

    companion object {
        const val ERROR_DIALOG_EXTRA = "errorDialogExtra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the extra is absent or is not an ErrorDialogType. In that
        // case the builder gets no title, message or button.
        val errorDialogType: ErrorDialogType? = intent.extras?.getSerializable(ERROR_DIALOG_EXTRA) as? ErrorDialogType

        val dialogBuilder = AlertDialog.Builder(this)

        errorDialogType?.let {
            when (it) {
                ErrorDialogType.SESSION_EXPIRED -> {
                    dialogBuilder.setTitle(dialogBuilder.context.getString(R.string.app_error_dialog_expired_session_title))
                    dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.app_error_dialog_expired_session_message))
                    dialogBuilder.setPositiveButton(android.R.string.ok) { _, _ ->
                        CartUtils_.removePersistedBasket()
                        val intent = Intent(dialogBuilder.context, LoginActivity::class.java)
                        // NEW_TASK lets the start come from the builder's context, and CLEAR_TOP
                        // drops activities stacked above an existing LoginActivity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        dialogBuilder.context.startActivity(intent)
                        finish()
                    }
                }
                ErrorDialogType.BASKET_EMPTY -> {
                    dialogBuilder.setTitle(dialogBuilder.context.getString(R.string.cart_empty))
                    dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.cart_empty_message))
                    dialogBuilder.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        finish()
                    }
                }
            }
        }

        // Back presses and outside touches do not dismiss the dialog.
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }
}
