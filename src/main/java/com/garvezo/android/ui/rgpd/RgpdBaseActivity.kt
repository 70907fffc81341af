/*
 * Shared base for the consent screens, which reads the screen name from the launching intent and
 * creates a RgpdPresenter. It offers three outcomes: decline, accept and customise. Each outcome
 * sends a RgpdInfo record through the presenter, writes the consent flags and today's date to
 * BZCPrefsManager, pushes the marketing choice to SolraRen and Adjust, and finishes with
 * RESULT_OK. Static checks sit in the companion, including the six-month expiry that resets the
 * stored asked flag.
 */
package com.garvezo.android.ui.rgpd

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.adjust.sdk.Adjust
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.utils.SolraRen
import com.garvezo.android.utils.old.Tools
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.RgpdInfo

import java.util.Calendar

import kotlin.jvm.JvmStatic

open class RgpdBaseActivity : AppCompatActivity() {

    companion object {

        private const val MONTH_PASSED = 6

        const val RGPD_REQUEST_CODE = 32523

        /**
         * Adds six months with Calendar, which clamps the day, so a consent stored on the 31st of
         * August expires on the last day of February.
         */
        private fun dateDisplayGDPR(date: String): String {
            return DateUtils.dateToString(Calendar.getInstance().apply {
                time = DateUtils.stringToDate(date)
                add(Calendar.MONTH, MONTH_PASSED)
            }.time)
        }

        fun is6monthAwayFromRgpdConsent() {
            BZCPrefsManager.rgpdDate
                    .let {
                        // A blank stored date means no consent was ever saved, so there is nothing
                        // to expire.
                        if (it.isBlank()) return

                        // Both strings are zero-padded yyyy-MM-dd and compare like the dates
                        // themselves; because of >=, the reset already happens on the day six
                        // months out.
                        if (DateUtils.today() >= dateDisplayGDPR(it)) {
                            BZCPrefsManager.storeRgpdAsk(false)
                            BZCPrefsManager.rgpdStorageInitAfter6Months()
                        }

                    }
        }

        @JvmStatic
        fun isMarketSdkEnabled() = BZCPrefsManager.rgpdMarketing

        @JvmStatic
        fun isPerfSdkEnabled() = BZCPrefsManager.rgpdPerformance

        val perfIsAlreadyChecked get() = BZCPrefsManager.rgpdAlreadyChecked

        val perfIsAlreadyAsked get() = BZCPrefsManager.rgpdAsk
    }

    /**
     * The privacy policy link sets this flag, and createRgpdInfo uses it as the default
     * isPvpChecked.
     */
    protected var isPvpScreenChecked = false

    lateinit var presenter: RgpdPresenter

    lateinit var screenName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadScreenName()
        presenter = RgpdPresenter()
    }

    private fun loadScreenName() {
        // The !! makes onCreate throw when the intent lacks CONNECTION_STATE; RgpdRules and
        // RgpdActivity both put that extra.
        screenName = intent.getStringExtra(RgpdActivity.CONNECTION_STATE)!!
    }

    fun declineAndClose(market: Boolean, perf: Boolean) {
        presenter.registerUserBehavior(
                createRgpdInfo(market, perf, screenName, isBtnDenyPressed = true)
        )
        storeRgpdValue(market, perf)
        // Sends false to SolraRen and Adjust whatever arguments were passed.
        updateUserConsent(false)
        closeScreen(RESULT_OK)
    }

    fun acceptAndClose(market: Boolean, perf: Boolean) {
        // Accepting pushes consent before reporting, then starts the Adjust and Batch setup on App
        // once the values are stored.
        updateUserConsent(market)
        presenter.registerUserBehavior(
                createRgpdInfo(market, perf, screenName, isBtnAcceptPressed = true)
        )
        storeRgpdValue(market, perf)
        (application as App).run {
            initializeAdjust()
            initBatch()
        }
        closeScreen(RESULT_OK)
    }

    /**
     * Reports the customise button, then leaves SDK toggling and storage to storeAndClose.
     */
    fun customiseAndSubmit(market: Boolean, perf: Boolean) {
        presenter.registerUserBehavior(
                createRgpdInfo(market, perf, screenName, isBtnCustomizePressed = true)
        )

        storeAndClose(market, perf)
    }


    /**
     * Compares with the stored marketing flag before storeRgpdValue overwrites it, so initBatch
     * runs only when marketing goes from off to on; disableBatch runs when marketing is off.
     */
    private fun storeAndClose(marketEnabled: Boolean, performEnabled: Boolean) {
        (application as App).run {
            if (marketEnabled && BZCPrefsManager.rgpdMarketing.not()) {
                initBatch()
            } else if (!marketEnabled) disableBatch()
        }
        storeRgpdValue(marketEnabled, performEnabled)
        updateUserConsent(marketEnabled)
        closeScreen(RESULT_OK)
    }

    /**
     * Only the marketing choice reaches SolraRen and Adjust measurement consent; the performance
     * choice is not sent here.
     */
    private fun updateUserConsent(marketEnabled: Boolean) {
        SolraRen.userEngagement(this, marketEnabled)

        Adjust.trackMeasurementConsent(marketEnabled)
    }

    /**
     * Callers set only the flag of the pressed button, and no call here sets isBtnSubmitPressed.
     * The user id comes from BZCPrefsManager.getUUID and the app version is a fixed string.
     */
    private fun createRgpdInfo(marketEnabled: Boolean, performEnabled: Boolean, rgpdScreen: String,
                               isPvpChecked: Boolean = isPvpScreenChecked,
                               isBtnAcceptPressed: Boolean = false,
                               isBtnDenyPressed: Boolean = false,
                               isBtnCustomizePressed: Boolean = false,
                               isBtnSubmitPressed: Boolean = false) =
            RgpdInfo(BZCPrefsManager.getUUID(), performEnabled, marketEnabled, isBtnAcceptPressed = isBtnAcceptPressed,
                    isBtnCustomizePressed = isBtnCustomizePressed, isBtnDenyPressed = isBtnDenyPressed,
                    isBtnSubmitPressed = isBtnSubmitPressed, isPvpChecked = isPvpChecked,
                    rgpdScreen = rgpdScreen, versionApp = "5.5.1", isTablet = Tools.isTablet(this))

    /**
     * Consent, asked and already-checked are stored as true even on decline, so every outcome
     * counts as answered. Today's date written here starts the six-month window checked in the
     * companion.
     */
    private fun storeRgpdValue(marketEnabled: Boolean, performEnabled: Boolean) {
        BZCPrefsManager.run {
            storeRgpdConsent(true)
            storeRgpdAsk(true)
            storeRgpdAlreadyChecked(true)
            storeRgpdMarketing(marketEnabled)
            storeRgpdPerformance(performEnabled)
            storeRgpdDate(DateUtils.today())
        }
    }

    fun closeScreen(resultCode: Int) {
        setResult(resultCode)
        finish()
        // Called after finish so the fade pair applies to this screen's exit.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }

}
