/*
 * Asks the user to confirm a phone number during checkout delivery choice. onCreateDialog injects
 * the presenter, reads the phone number, shipping modes, country id, door codes and comment from
 * the fragment arguments, and fills the edit text. The text watcher then tracks whether the number
 * differs from the initial one. On the positive button, a changed number goes to the presenter for
 * validation along with the delivery data, an unchanged one only posts the shipping-mode choice,
 * and an empty field shows a toast instead.
 */
package com.garvezo.android.common.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvezo.android.R;
import com.garvezo.android.ui.activities.BaseActivity;
import com.garvezo.android.ui.presenter.PhoneValidationPresenter;
import com.garvezo.android.utils.SolraRen;

import javax.inject.Inject;

public class PhoneValidationDialog_ extends DialogFragment implements DialogInterface.OnClickListener, TextWatcher {

    @Inject
    PhoneValidationPresenter mPhoneValidationPresenter;

    private Context ctx;
    private String initialPhoneNbr;
    private String bigShippingMode;
    private String smallShippingMode;
    private String comment;
    private int countryIso;
    private String doorCode;
    private String doorCode2;
    /**
     * Set by afterTextChanged; true only while the field text differs from initialPhoneNbr.
     */
    private boolean hasChanged = false;
    private EditText phoneNumberEditText;
    private Bundle args;

    public ConstraintLayout layout;

    public void setLayout(ConstraintLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        ctx = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getActivityComponent().inject(this);
        mPhoneValidationPresenter.setView(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View view = inflater.inflate(R.layout.dialog_phone_validation, null);
        phoneNumberEditText = view.findViewById(R.id.phone_number_edit_text);
        phoneNumberEditText.addTextChangedListener(this);
        // Requires arguments that carry PhoneNumber. The setSelection calls below use its length
        // to put the cursor after the last digit.
        args = getArguments();
        initialPhoneNbr = args.getString("PhoneNumber");
        bigShippingMode = args.getString("com.garvezo.android.extra.BIG_SHIPPING_MODE");
        smallShippingMode = args.getString("com.garvezo.android.extra.SMALL_SHIPPING_MODE");
        comment = args.getString("com.garvezo.android.extra.COMMENT");
        countryIso = args.getInt("iCountryId");
        doorCode = args.getString("com.garvezo.android.extra.DOOR_CODE");
        // Each setText fires afterTextChanged. Because the text equals initialPhoneNbr, hasChanged
        // stays false.
        phoneNumberEditText.setText(initialPhoneNbr);
        doorCode2 = args.getString("com.garvezo.android.extra.DOOR_CODE_2");
        phoneNumberEditText.setSelection(initialPhoneNbr.length());
        phoneNumberEditText.setText(initialPhoneNbr);
        phoneNumberEditText.setSelection(initialPhoneNbr.length());

        builder.setView(view).setTitle(R.string.phone_validation_popup_title)
                .setPositiveButton(R.string.phone_validation_popup_positive_button_text, this);

        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive button is handled; any other button passes through the switch with no
        // action.
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:

                String newPhoneNbr = phoneNumberEditText.getText().toString();
                if (!"".equals(newPhoneNbr)) {

                    // hasChanged reflects the last edit, so typing a new number and then restoring
                    // the original counts as unchanged.
                    if (hasChanged) {

                        // Customer id, floor, and the selected pickup id and type are read from
                        // the arguments at click time, not from cached fields.
                        mPhoneValidationPresenter.validatePhone(args.getInt("idCustomer"),
                                newPhoneNbr,
                                countryIso,
                                smallShippingMode,
                                bigShippingMode,
                                args.getString("com.garvezo.android.extra.FLOOR"),
                                doorCode, doorCode2,
                                comment, args.getString("com.garvezo.android.extra.SELECTED_PICKUP_ID"),
                                args.getString("com.garvezo.android.extra.SELECTED_PICKUP_TYPE"));
                    } else {

                        mPhoneValidationPresenter.postShippingModeSelectionEvent(smallShippingMode,
                                bigShippingMode,
                                args.getString("com.garvezo.android.extra.SELECTED_PICKUP_ID"),
                                args.getString("com.garvezo.android.extra.SELECTED_PICKUP_TYPE"));
                    }

                    // The screen name is set on both the validate path and the unchanged path, but
                    // not when the field is empty.
                    SolraRen.INSTANCE.screenName("Checkout : Step 2 Delivery Choice");
                } else {

                    // Empty input sends nothing to the presenter and shows the placeholder string
                    // as a toast.
                    Toast.makeText(ctx, getString(R.string.phone_validation_popup_placeholder), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {

        hasChanged = !editable.toString().equals(initialPhoneNbr);
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the activity has saved its
     * state does not throw. super.show is not called.
     */
    @Override
    public void show(FragmentManager fm, String tag) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
