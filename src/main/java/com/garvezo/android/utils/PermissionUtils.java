/*
 * Requests one runtime permission for an Activity, first showing the given rationale when the
 * platform says it should. The Activity must implement OnRequestPermissionResult: when the
 * permission is already held, its execute is called at once with true. Otherwise the platform
 * request is made, and the answer arrives through the Activity's own permission-result callback
 * with the same request code.
 */
package com.garvezo.android.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvezo.android.R;

public class PermissionUtils {

    /**
     * There are three outcomes. A granted permission calls back immediately. A case needing a
     * rationale shows a dialog that requests the permission only when OK is tapped. Any other case
     * requests the permission directly.
     */
    public static void AskPermissionIfNotYetGranted(
            final Activity activity,
            final String permission,
            final String rationale,
            final int requestationCode) {

        if (!checkPermission(activity, permission)) {
            if (shouldExplainPermission(activity, permission)) {
                createDialogMessage(
                        activity,
                        activity.getString(R.string.information),
                        rationale,
                        requestationCode,
                        permission);
            } else {
                requestPermission(activity, requestationCode, permission);
            }
        } else {
            ((OnRequestPermissionResult) activity).execute(true, requestationCode);
        }

    }

    private static boolean checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity,
                permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestPermission(Activity activity, int requestationCode, String permission) {
        ActivityCompat.requestPermissions(activity,
                new String[]{permission},
                requestationCode);

    }

    private static boolean shouldExplainPermission(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Create a simple AlertDialog explaining permission
     *
     * @param title           titre
     * @param message         message
     * @param requestationCode requestationCode
     * @param permission      permission
     */
    private static void createDialogMessage(final Activity activity, String title,
                                            String message, final int requestationCode, final String permission) {
        // Dismissing the dialog any way other than OK makes no request and triggers no callback.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermission(activity, requestationCode, permission);
                    }
                })
                .create()
                .show();
    }

    /**
     * Within this class, execute is only ever called with permissionGranted set to true.
     */
    public interface OnRequestPermissionResult {
        void execute(boolean permissionGranted, int requestCode);
    }

}
