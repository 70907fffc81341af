/*
 * Shows a privilege club prompt built from dialog_privilege_club, with negative and positive
 * buttons that both report to onClick. Only the positive button posts a PrivilegeUpdateEvent(true)
 * on the default EventBus. The negative button does nothing beyond the dialog's usual dismissal,
 * so subscribers hear only of acceptance.
 */
package com.garvezo.android.common.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.garvezo.android.R;
import com.garvezo.android.common.event.PrivilegeUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class PrivilegeClubDialog extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int button) {

        switch (button) {

            case DialogInterface.BUTTON_POSITIVE:
                // Subscribers on the default bus receive this event; none is notified when the
                // user declines.
                EventBus.getDefault().post(new PrivilegeUpdateEvent(true));
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(inflater.inflate(R.layout.dialog_privilege_club, null))
        .setNegativeButton(R.string.generic_negative_button, this)
        .setPositiveButton(R.string.positive_button_dialog_privilege_club, this);

        return builder.create();
    }
}
