/*
 * Robolectric tests of the force-update check made when the splash screen starts, run against the
 * test backend reached through the static backend() helper. Each test sets the backend's minimum
 * version before launch. A minimum of 5.0.0 lets the splash hand over to the welcome screen, while
 * 9.0.0 keeps the splash in place behind the force-update dialog.
 */
package com.garvezo.android.ui;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.launch;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The force-update gate at launch, answered by MustForceUpdateQuery. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void aCurrentVersionGoesOnToTheWelcomeScreen() {
        appOnBackend();
        // The installed version meets this minimum, so the splash is expected to start
        // WelcomeActivity.
        backend().setMinVersion("5.0.0");
        SplashScreenActivity splash = launch();
        next(splash, WelcomeActivity.class);
    }

    @Test
    public void anOutdatedVersionIsBlocked() {
        appOnBackend();
        backend().setMinVersion("9.0.0");
        try {
            SplashScreenActivity splash = launch();
            // The dialog only appears once the backend has answered, so the test polls for it
            // rather than reading it straight after launch.
            runUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
            assertEquals(splash.getString(R.string.dialog_force_update_title), title.getText().toString());
            // Besides showing the dialog, the blocked splash must have started no other screen.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Restored in finally, even when an assertion fails, so that later launches against
            // the same backend are not blocked by 9.0.0.
            backend().setMinVersion("5.0.0");
        }
    }
}
