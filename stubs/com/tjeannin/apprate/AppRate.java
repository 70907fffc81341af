// Stand-in for AppRate's com.tjeannin.apprate.AppRate (not served): asks for a store rating once enough days and launches passed.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Button;

/**
 * State lives in the "apprate_prefs" preferences: "dont_show_again" once the user rated or
 * refused, plus the launch count and first launch time. The positive button opens the store page,
 * the negative one stops the prompts, the neutral one asks again later.
 */
public class AppRate {

    private static final String PREFS = "apprate_prefs";
    private static final String DONT_SHOW_AGAIN = "dont_show_again";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_firstlaunch";

    private final Activity activity;
    private final SharedPreferences preferences;
    private AlertDialog.Builder dialogBuilder;
    private long minDaysUntilPrompt;
    private long minLaunchesUntilPrompt;
    private DialogInterface.OnClickListener clickListener;

    public AppRate(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences(PREFS, 0);
    }

    public AppRate setCustomDialog(AlertDialog.Builder builder) {
        dialogBuilder = builder;
        return this;
    }

    public AppRate setMinDaysUntilPrompt(long days) {
        minDaysUntilPrompt = days;
        return this;
    }

    public AppRate setMinLaunchesUntilPrompt(long launches) {
        minLaunchesUntilPrompt = launches;
        return this;
    }

    public AppRate setOnClickListener(DialogInterface.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    /** Counts this launch and shows the dialog when it is due. */
    public void init() {
        if (preferences.getBoolean(DONT_SHOW_AGAIN, false)) return;
        long launches = preferences.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = preferences.getLong(FIRST_LAUNCH, 0);
        if (firstLaunch == 0) firstLaunch = System.currentTimeMillis();
        preferences.edit().putLong(LAUNCH_COUNT, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();

        boolean daysPassed = System.currentTimeMillis() >= firstLaunch + minDaysUntilPrompt * 24L * 60 * 60 * 1000;
        if (launches >= minLaunchesUntilPrompt && daysPassed && !activity.isFinishing()) showDialog();
    }

    private void showDialog() {
        AlertDialog.Builder builder = dialogBuilder != null ? dialogBuilder : new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int which : buttons) {
            Button button = dialog.getButton(which);
            if (button != null) button.setOnClickListener(v -> onButton(dialog, which));
        }
    }

    private void onButton(AlertDialog dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
            Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
            } catch (ActivityNotFoundException e) {
                // no store app on this device: nothing to open
            }
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
        } else {
            preferences.edit().putLong(LAUNCH_COUNT, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply();
        }
        if (clickListener != null) clickListener.onClick(dialog, which);
        dialog.dismiss();
    }
}
