/*
 * Robolectric tests of the developer options and the path to them from the log-in screen, against
 * the test backend. Seven toolbar taps open a PIN screen, and a PIN equal to today's date as
 * ddMMyy opens DevSettingsActivity. The same activity class shows every option menu, chosen by
 * DEV_OPTION_MENU_EXTRA. row finds an option by its title string, and open taps it to reach the
 * next DevSettingsActivity. The tests switch the environment and a feature flag and then check
 * what the reloaded app uses. A third test checks how an open URL dialog behaves when the screen
 * is recreated.
 */
package com.garvezo.android.ui.activities.devoption;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;
import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.ui.activities.ScreenSecurity;
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.rgpd.RgpdActivity;
import com.garvezo.data.locale.BZCPrefsManager;
import com.solraren.android.internal.features.clientmode.ui.developer.DeveloperActivationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The developer options, from seven taps on the log-in screen's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class DevOptionsTest {

    /**
     * Indexed by digit value, so DIGITS[7] is the id of the 7 key.
     */
    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    private static void enter(ScreenSecurity pin, String code) {
        for (char digit : code.toCharArray()) {
            // Subtracting '0' turns a digit character into its index, for example '5' to 5; any
            // other character would fall outside the array.
            pin.findViewById(DIGITS[digit - '0']).performClick();
        }
        pin.findViewById(R.id.buttonValidate).performClick();
    }

    /** The row of the options list with that title. */
    private static View row(Activity screen, int title) {
        // Rows are bound lazily, so each position is scrolled to and waited for before its title
        // can be read.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A final copy of the loop index, which the lambda below needs.
            int position = i;
            list.scrollToPosition(position);
            runUntil("the row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
            if (text != null && screen.getString(title).contentEquals(text.getText())) {
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Failing with the missing title names the row in the message instead of a
        // NullPointerException further on.
        throw new AssertionError("no row " + screen.getString(title));
    }

    private static String subtitle(Activity screen, int title) {
        return ((TextView) row(screen, title).findViewById(R.id.subtitle)).getText().toString();
    }

    /**
     * Each option that opens a submenu opens another DevSettingsActivity, which next returns.
     */
    private static DevSettingsActivity open(Activity from, int title) {
        row(from, title).findViewById(R.id.itemContainer).performClick();
        return next(from, DevSettingsActivity.class);
    }

    @Test
    public void sevenTapsAndTodaysPinOpenTheOptionsAWrongPinIsRefusedAndTheSdkListShows() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View toolbar = login.findViewById(R.id.toolbar_content);
        // Six taps must start nothing, so only the seventh counts.
        for (int tap = 0; tap < 6; tap++) {
            toolbar.performClick();
        }
        assertNull(shadowOf(login).peekNextStartedActivity());
        toolbar.performClick();
        ScreenSecurity pin = next(login, ScreenSecurity.class);

        // No day has a 99th month.
        enter(pin, "019999");
        assertEquals(pin.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pin).peekNextStartedActivity());
        // Today's date as two-digit day, month and year is the PIN that opens the options.
        enter(pin, new SimpleDateFormat("ddMMyy").format(new Date()));
        DevSettingsActivity options = next(pin, DevSettingsActivity.class);
        // The PIN screen finishes once the options open, so Back does not return to it.
        assertTrue(pin.isFinishing());
        assertEquals(options.getString(R.string.dev_option_main_title),
                ((TextView) options.findViewById(R.id.toolbar_title)).getText().toString());

        row(options, R.string.dev_option_sdk).findViewById(R.id.itemContainer).performClick();
        SdkListActivity sdks = next(options, SdkListActivity.class);
        RecyclerView list = sdks.findViewById(R.id.recyclerView);
        runUntil("the first SDK", () -> list.findViewHolderForAdapterPosition(0) != null);
        View adjust = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Adjust", ((TextView) adjust.findViewById(R.id.sdkName)).getText().toString());
        // The version is shown through a formatted string, so the expected text is built with the
        // same resource and 4.32.0.
        assertEquals(sdks.getString(R.string.dev_option_sdk_version, "4.32.0"),
                ((TextView) adjust.findViewById(R.id.sdkVersion)).getText().toString());

        // The SDK's own developer activation refuses any password.
        DeveloperActivationActivity activation = Robolectric.buildActivity(DeveloperActivationActivity.class).setup().get();
        ((EditText) activation.findViewById(com.solraren.android.R.id.developer_password)).setText(new SimpleDateFormat("ddMMyy").format(new Date()));
        activation.findViewById(com.solraren.android.R.id.developer_password_button).performClick();
        assertEquals("Invalid password.", ShadowToast.getTextOfLatestToast());
        assertFalse(activation.isFinishing());
    }

    @Test
    public void theEnvironmentAndAFlagSwitchAndTheReloadedAppTalksToTheUrlSet() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        // The screens show the base URL with a trailing slash, so the expected value adds one.
        String backend = backend().baseUrl() + "/";
        // Built directly at the welcome menu through the extra, skipping the taps and PIN of the
        // test above.
        DevSettingsActivity options = Robolectric.buildActivity(DevSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevSettingsActivity.class)
                        .putExtra(DevSettingsActivity.DEV_OPTION_MENU_EXTRA, DevOptionsMenu.MenuWelcome)).setup().get();

        // Forcing the consent screen, a flag of the enabled features.
        DevSettingsActivity features = open(options, R.string.dev_option_feature_enabled);
        // Ticking the box sets the force-RGPD flag at once, which is asserted before anything is
        // reloaded.
        row(features, R.string.dev_option_rgpd_banner).findViewById(R.id.checkbox).performClick();
        assertTrue(BZCUrlManager.INSTANCE.isForceRGPD());
        // Finishing the features screen leaves the options screen as the one that starts the next
        // submenu.
        features.finish();

        DevSettingsActivity environment = open(options, R.string.dev_option_environment);
        // The flow URL starts out as the test backend set up by appOnBackend.
        assertEquals(backend, subtitle(environment, R.string.dev_option_flow));
        row(environment, R.string.dev_option_production).findViewById(R.id.itemContainer).performClick();
        // Choosing production changes the shown flow URL, which the list only updates
        // asynchronously.
        runUntil("the production URL", () -> subtitle(environment, R.string.dev_option_flow).equals("https://flux.shop.example/"));

        row(environment, R.string.dev_option_flow).findViewById(R.id.itemContainer).performClick();
        // The URL editor is a DialogFragment, found by its tag once it is shown.
        runUntil("the URL dialog", () -> environment.getSupportFragmentManager().findFragmentByTag("DevOptionDialogFragment") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) environment.getSupportFragmentManager()
                .findFragmentByTag("DevOptionDialogFragment")).requireDialog();
        ((EditText) dialog.findViewById(R.id.dialogEditText)).setText(backend);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Setting the backend back by hand checks the custom URL path and points the reloaded app
        // at the test backend again.
        runUntil("the custom URL", () -> subtitle(environment, R.string.dev_option_flow).equals(backend));

        environment.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WelcomeActivity welcome = next(environment, WelcomeActivity.class);
        // The forced RGPD flag makes the welcome screen start the consent screen.
        assertEquals(RgpdActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        ImageView background = welcome.findViewById(R.id.bg_onboarding);
        // The background is downloaded from the URL set above, so a bitmap appearing proves the
        // reloaded app talks to that backend.
        runUntil("the background from the URL set", () -> background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aUrlDialogOpenWhenTheScreenIsRecreatedClosesAndTheScreenComesBack() {
        appOnBackend();
        ActivityController<DevSettingsActivity> environment = Robolectric.buildActivity(DevSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevSettingsActivity.class)
                        .putExtra(DevSettingsActivity.DEV_OPTION_MENU_EXTRA, DevOptionsMenu.MenuEnvironment)).setup();
        row(environment.get(), R.string.dev_option_flow).findViewById(R.id.itemContainer).performClick();
        // The dialog fragment must exist before recreation, or the test would not cover the case
        // it names.
        runUntil("the URL dialog", () -> environment.get().getSupportFragmentManager().findFragmentByTag("DevOptionDialogFragment") != null);

        // Recreation destroys and rebuilds the screen, including its fragment manager's state.
        environment.recreate();
        runUntil("the dialog to close", () -> environment.get().getSupportFragmentManager().findFragmentByTag("DevOptionDialogFragment") == null);
        // The dialog closes without changing anything, so the flow URL is still the test backend.
        assertEquals(backend().baseUrl() + "/", subtitle(environment.get(), R.string.dev_option_flow));
    }
}
