/*
 * Walks through the privacy consent screen that the welcome screen opens, with one Robolectric
 * test per answer. Each test reaches the screen through askedAtWelcome and clicks an answer. It
 * then asserts the three flags that BZCPrefsManager stores and waits with runUntil until the
 * backend's recorded events hold the matching button report.
 */
package com.garvezo.android.ui.rgpd;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.events;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvezo.android.R;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.data.locale.BZCPrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy consent asked at the welcome screen: accept, decline or customise. */
@RunWith(RobolectricTestRunner.class)
public class RgpdActivityTest {

    /**
     * Runs the welcome activity through its whole start-up lifecycle after appOnBackend, then
     * expects it to start RgpdActivity and returns that screen.
     */
    private RgpdActivity askedAtWelcome() {
        appOnBackend();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return next(welcome, RgpdActivity.class);
    }

    @Test
    public void acceptingGivesBothConsentsAndTellsTheServer() {
        RgpdActivity consent = askedAtWelcome();
        consent.findViewById(R.id.validate).performClick();
        assertTrue(consent.isFinishing());
        assertTrue(BZCPrefsManager.Companion.getRgpdAsk());
        assertTrue(BZCPrefsManager.Companion.getRgpdMarketing());
        assertTrue(BZCPrefsManager.Companion.getRgpdPerformance());
        // The server report is polled for rather than asserted at once, because it may still be on
        // its way when the click returns.
        runUntil("the accepted consent at the server", () -> events().contains("btnAccept=true"));
    }

    @Test
    public void decliningGivesNoConsent() {
        RgpdActivity consent = askedAtWelcome();
        consent.findViewById(R.id.decline).performClick();
        // Declining still records the question as asked, while both consents stay false.
        assertTrue(BZCPrefsManager.Companion.getRgpdAsk());
        assertFalse(BZCPrefsManager.Companion.getRgpdMarketing());
        assertFalse(BZCPrefsManager.Companion.getRgpdPerformance());
        runUntil("the declined consent at the server", () -> events().contains("btnDeny=true"));
    }

    @Test
    public void customisingKeepsTheChosenConsentOnly() {
        RgpdActivity consent = askedAtWelcome();
        TextView content = consent.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        // The customise entry is a link inside the content text. The test taps the last
        // ClickableSpan of that text, so adding a link after it would change what gets tapped.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[links.length - 1].onClick(content);
        RgpdActivityRecap recap = next(consent, RgpdActivityRecap.class);
        ((CheckBox) recap.findViewById(R.id.market_option)).setChecked(true);
        ((CheckBox) recap.findViewById(R.id.perf_option)).setChecked(false);
        // Marketing is ticked and performance unticked, so the stored flags must follow the boxes
        // and not the accept-all values.
        recap.findViewById(R.id.validate).performClick();
        assertTrue(recap.isFinishing());
        assertTrue(BZCPrefsManager.Companion.getRgpdMarketing());
        assertFalse(BZCPrefsManager.Companion.getRgpdPerformance());
        runUntil("the customised consent at the server", () -> events().contains("btnPersonnalize=true"));
    }
}
