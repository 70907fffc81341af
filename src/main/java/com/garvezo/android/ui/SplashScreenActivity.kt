/*
 * Shows the system splash screen, then plays a Lottie logo animation while the presenter checks
 * whether a forced update is required. It moves on only once the check has answered and the first
 * animation segment has ended. The splash exit listener starts the check and plays frames 0–49.
 * Each segment end replays frames 49–88 and calls computeNext, so the loading loop runs until the
 * answer arrives. A failed check shows a retry dialog; a result either opens the store listing or
 * goes to onboarding.
 */
package com.garvezo.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.garvezo.android.R
import com.garvezo.android.ui.presentation.a_MustForceUpdate.MustForceUpdateActions
import com.garvezo.android.ui.presentation.a_MustForceUpdate.MustForceUpdatePresenter
import com.garvezo.android.ui.presentation.common.Navigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity(),
    MustForceUpdateActions {

    /**
     * Null until the presenter answers; computeNext treats any non-null value, true or false, as
     * the check being done.
     */
    private var shouldForceUpdate: Boolean? = null
    /**
     * Null until the first Lottie segment ends, then stays true, so a successful retry after a
     * failure proceeds at once.
     */
    private var isAnimationFinished: Boolean? = null
    val presenter: MustForceUpdatePresenter by lazy {
        MustForceUpdatePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate and setContentView, so the system splash is attached
        // before the activity's own layout.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        handleSplashscreen(splashScreen)
        window.apply {
            statusBarColor = ContextCompat.getColor(this@SplashScreenActivity, R.color.blue_purple)
        }
        setContentView(R.layout.splashscreen_activity)
        // Binds this activity as the callback target; the check itself starts only from the splash
        // exit listener or the retry button.
        presenter.bind(this)
    }

    override fun onForceUpdateSuccess(forceUpdate: Boolean) {
        // Example: if false arrives while frames 0–49 still play, computeNext does nothing here
        // and navigation happens later from the animation end listener.
        shouldForceUpdate = forceUpdate
        computeNext()
    }

    override fun onForceUpdateFails() {
        // Removes the end listeners so the looping animation cannot call computeNext while this
        // dialog is shown.
        clearLottieAnimationListener()
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dialog_force_update_error_title)
        builder.setMessage(R.string.dialog_force_update_error_message)
        builder.setCancelable(false)
        // Retry re-adds a listener through startsLottieAnimation and asks the presenter again.
        builder.setPositiveButton(
            R.string.dialog_force_update_error_button
        ) { dialog: DialogInterface, _: Int ->
            startsLottieAnimation(
                LOTTIE_ANIMATION_LOADING_LOGO_START,
                LOTTIE_ANIMATION_LOADING_LOGO_END
            )
            checkAvailableUpdate()
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * this function will handle splash screen display
     * and will handle the transition with lottie animation
     */
    private fun handleSplashscreen(splashScreen: SplashScreen){
        // When the system splash leaves, the update check and the first animation start together,
        // and the splash view and icon are made transparent.
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            findViewById<LottieAnimationView>(R.id.lottieView)?.enableMergePathsForKitKatAndAbove(true)
            checkAvailableUpdate()
            splashScreenView.view.alpha = 0F
            splashScreenView.iconView.alpha = 0F
            startsLottieAnimation(LOTTIE_ANIMATION_DEFAULT_START, LOTTIE_ANIMATION_DEFAULT_END)
        }
    }

    private fun checkAvailableUpdate() {
        presenter.shouldForceUpdate("5.5.1")
    }

    private fun startsLottieAnimation(min: Int, max: Int) {
        findViewById<LottieAnimationView>(R.id.lottieView)?.setMinAndMaxFrame(min, max)
        findViewById<LottieAnimationView>(R.id.lottieView)?.playAnimation()
        // Listen to animation end to initiate transition to others activities.
        setLottieListener()
    }

    private fun setLottieListener() {
        findViewById<LottieAnimationView>(R.id.lottieView)?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimationFinished = true
                // Runs at every segment end, so while no answer has arrived each pass of the 49–88
                // loop rechecks both conditions.
                computeNext()
                findViewById<LottieAnimationView>(R.id.lottieView)?.apply {
                    // Replays the loading segment, which starts at the frame where the intro
                    // ended; this replay ends in turn and fires the listener again.
                    setMinAndMaxFrame(
                        LOTTIE_ANIMATION_LOADING_LOGO_START,
                        LOTTIE_ANIMATION_LOADING_LOGO_END
                    )
                    playAnimation()
                }
            }
        })
    }

    /**
     * force update constraint & end of animation constraint are independant
     * the client is redirected only if both constraint are respected.
     */
    private fun computeNext() {
        // Whichever condition is met second triggers the result; clearing listeners stops later
        // segment ends from calling back here.
        if (shouldForceUpdate != null && isAnimationFinished == true) {
            clearLottieAnimationListener()
            computeResult()
        }
    }

    private fun computeResult() {
        if (shouldForceUpdate == true) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.dialog_force_update_title)
            builder.setMessage(R.string.dialog_force_update_message)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.dialog_force_update_button) {
                    _: DialogInterface?, _: Int ->
                val packageName: String = "com.garvezo.android".replace(".debug", "")
                try {
                    // Tries the store app through the market scheme first; if no activity handles
                    // it, the same listing opens as a web page.
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (_: ActivityNotFoundException) {
                    startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")))
                }
                finish()
            }
            builder.show()
        } else {
            // Onboarding starts, and this activity finishes one second later in a coroutine tied
            // to its lifecycle, cancelled if the activity is destroyed first.
            Navigator.navigateToOnboarding(this, true)
            lifecycleScope.launch {
                delay(1000L)
                finish()
            }
        }
    }

    private fun clearLottieAnimationListener() {
        findViewById<LottieAnimationView>(R.id.lottieView)?.removeAllAnimatorListeners()
    }

    companion object {
        /**
         * The intro plays frames 0–49 once, then the loading loop plays 49–88 until the result is
         * computed.
         */
        private const val LOTTIE_ANIMATION_DEFAULT_START = 0
        private const val LOTTIE_ANIMATION_DEFAULT_END = 49

        private const val LOTTIE_ANIMATION_LOADING_LOGO_START = 49
        private const val LOTTIE_ANIMATION_LOADING_LOGO_END = 88
    }
}
