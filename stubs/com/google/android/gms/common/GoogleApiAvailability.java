// Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability (needs the Play services app): the stand-in services are always there.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** A dialog telling the error code; it resolves nothing. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** Shows getErrorDialog's dialog; true as it is shown. */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
        getErrorDialog(activity, errorCode, requestCode).show();
        return true;
    }
}
