/*
 * Runs the launch and welcome screen: it slides the logo in, fetches a background image through
 * GetBackgroundPresenter, and then either loads the logged-in member or plays the bottom-container
 * animation before setting up the onboarding pager and buttons. A BehaviorSubject carries the
 * bottom container's measured height from layout to the animation, and a second subject reports
 * when that animation ends, so the pager setup and navigation wait for it. Deep links that arrive
 * while isAlreadyAsked() is false are held in deepLinkAction and run from onActivityResult. A
 * Timer started in onResume and cancelled in onPause advances the pager on its own.
 */
package com.garvezo.android.ui.presentation.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.listeners.URLRedirectionListener
import com.garvezo.android.common.tasks.URLRedirectionTask
import com.garvezo.android.common.view.IOnboardingView
import com.garvezo.android.common.viewpager.ViewPagerScroller
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.fragments.MyFragmentPagerAdapter
import com.garvezo.android.ui.home.common.DeeplinksManager
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.MemberPresenter
import com.garvezo.android.ui.presenter.background.GetBackgroundActions
import com.garvezo.android.ui.presenter.background.GetBackgroundPresenter
import com.garvezo.android.ui.rgpd.RgpdBaseActivity
import com.garvezo.android.ui.rgpd.RgpdRules
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.DimenUtils
import com.garvezo.android.utils.ImageUtils
import com.garvezo.android.utils.Logger
import com.garvezo.data.exception.GeneralServerException
import com.garvezo.data.exception.NetworkConnectionException
import com.garvezo.data.exception.NullResponseException
import com.garvezo.domain.Member

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_onboarding.*
import kotlinx.coroutines.launch

import rx.Observable
import rx.subjects.BehaviorSubject

class WelcomeActivity : BaseActivity(), IOnboardingView, URLRedirectionListener, GetBackgroundActions {
    @Inject
    internal lateinit var memberPresenter: MemberPresenter<IOnboardingView>
    @Inject
    lateinit var prefs: SharedPreferences
    /**
     * Starts at 0, which means "not measured yet"; subscribers filter out 0, and the subject is
     * completed after the first positive height, so it holds at most one real value.
     */
    private val bottomContainerHeight: BehaviorSubject<Int> = BehaviorSubject.create(0)
    private var timer: Timer? = null
    /**
     * Pending deep-link navigation, set only while isAlreadyAsked() is false and cleared by itself
     * once invoked.
     */
    private var deepLinkAction: (() -> Unit)? = null
    private lateinit var backgroundPresenter: GetBackgroundPresenter

    /**
     * When isAlreadyAsked() is true, a logged user goes to sales, else stored credentials go to
     * login, and otherwise the activity stays; when it is false, the dialog is shown and any URI
     * is deferred.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        AdjustCriteoEvent.appWillOpenUrlCtrl(intent?.data)

        if (isAlreadyAsked()) {
            if (isLogged()) {
                Navigator.navigateToSales(this, intent?.data)
                finish()
            } else if (hasCredentials()) {
                Navigator.navigateToLogin(this, intent?.data)
                finish()
            }
        } else {
            manageRgpdDialog()
            if (intent?.data != null) initDeeplinkAction(intent)
        }

    }

    /**
     * The lambda sets deepLinkAction back to null after launching, so invoking it twice opens the
     * link only once.
     */
    private fun initDeeplinkAction(intent: Intent?){
        deepLinkAction = { lifecycleScope.launch {
                DeeplinksManager.openUrlOrSelectTab(intent?.data.toString(), this@WelcomeActivity) { }
            }
            deepLinkAction = null
        }
    }

    /**
     * Injection runs before super.onCreate, so memberPresenter and prefs are already set when the
     * base class runs.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).applicationComponent.inject(this)

        super.onCreate(savedInstanceState)
        window?.setStatusBarColor(Color.TRANSPARENT)

        AdjustCriteoEvent.appWillOpenUrlCtrl(intent.data)

        backgroundPresenter = GetBackgroundPresenter()
        backgroundPresenter.bind(this)
        backgroundPresenter.getBackground()
        lockOrientation()

        startLogoAnimation()

        AnalyticsSender.getInstance(this).appStartEvent(intent)

        AnalyticsSender.getInstance(this).logScreenNameEvent(BreadCrumb.getName(componentName))

        // A logged user skips the onboarding UI; onMemberLoadSuccess or onMemberLoadError decides
        // where to go next.
        if (isLogged()) {
            memberPresenter.setView(this)
            memberPresenter.loadMember()
        } else {
            manageRgpdDialog()

            // Pager setup and navigation wait until the bottom animation reports true, which
            // happens only after the container has a positive height and both animators finish.
            runBottomAnimation().subscribe { hasEnd ->
                if (hasEnd) {
                    init()

                val deeplink = intent.data
                if (hasCredentials()) {
                    Navigator.navigateToLogin(this, deeplink)
                    finish()
                } else if (deeplink !=null) {
                    if(!isAlreadyAsked())
                        initDeeplinkAction(intent)
                    else
                    lifecycleScope.launch {
                        DeeplinksManager.openUrlOrSelectTab(intent.data.toString(), this@WelcomeActivity) { }
                    }
                }
                }
            }

        }
    }

    private fun manageRgpdDialog(){
        RgpdRules().displayRGPDdialog(this, isAlreadyChecked())
    }

    private fun redirectDeeplink(uri: Uri?) {
        uri ?: return

        if(!isAlreadyAsked()){
            deeplink = uri as Uri
            return
        }

        if (uri.toString().contains("accueil/")) {
            Navigator.navigateToSales(this, uri)
        } else {
            URLRedirectionTask(this).execute(uri.toString())
        }
    }

    /**
     * Matches the reset-password path both plain and URL-encoded, where %2F stands for a slash.
     */
    override fun onRedirectionFinished(originalUrl: String?) {
        originalUrl?.let {
            if (originalUrl.contains("/login/resetPassword")
                    || originalUrl.contains("%2Flogin%2FresetPassword")) {
                Navigator.navigateToResetPassword(this, originalUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startScrollerTimer()
    }

    /**
     * The pending deep link is invoked on every activity result, whatever isMarketSdkEnabled
     * returns; only initBatch depends on that check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val app =  application as App
        app.initPerfSdk(RgpdBaseActivity.isPerfSdkEnabled())
        if(RgpdBaseActivity.isMarketSdkEnabled())
            app.initBatch()

            deepLinkAction?.invoke()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        stopScrollerTimer()
    }

    /**
     * 2 animations
     * The logo goes down, then the Bottom container goes up.
     */

    private fun startLogoAnimation() {
        // For example, if dpToPixel returns 90, the logo slides from Y = -300 to Y = 100 in 350 ms
        // at constant speed.
        val dpVerticalSpacing = DimenUtils.dpToPixel(context, 30 + 0)

        val transYLogoAnimation = dpVerticalSpacing+10f

        val mCurrentAnimator = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.logo), LinearLayout.Y, -300f, transYLogoAnimation)
        mCurrentAnimator.duration = 350
        mCurrentAnimator.interpolator = LinearInterpolator()
        mCurrentAnimator.start()

    }

    /**
     * Each call creates its own end subject that starts at false, so a subscriber immediately gets
     * false and acts only on the later true.
     */
    private fun runBottomAnimation(): Observable<Boolean> {
        val obs = BehaviorSubject.create(false)
        bottomContainerHeight.filter { it > 0 }
                .subscribe {
                    startBottomAnimation(obs)
                }

        publishBottomContainerHeight()

        return obs.asObservable()

    }

    private fun publishBottomContainerHeight() {

        // Once a height has been published the subject is completed, so later calls do nothing.
        if (bottomContainerHeight.hasCompleted()) return

        // If the container is already laid out, its height is published at once; otherwise a
        // layout listener waits for the first positive height.
        if (bottomContainer.height > 0
             && bottomContainerHeight.value != null
                && bottomContainerHeight.value == 0
                && bottomContainerHeight.hasCompleted().not()
        ) {
            bottomContainerHeight.onNext(bottomContainer.height)
            bottomContainerHeight.onCompleted()
            return
        }
        // The checks on value and completion make only the first positive height count, even
        // though the listener stays attached.
        bottomContainer.addOnLayoutChangeListener  { v, _, _, _, _, _, _, _, _ ->
            if (v.height > 0
                && bottomContainerHeight.value != null
                && bottomContainerHeight.value == 0
                && bottomContainerHeight.hasCompleted().not()
            ) {
                bottomContainerHeight.onNext(v.height)
                bottomContainerHeight.onCompleted()
            }
        }
    }


    /**
     * Example: with a 1920 px screen and a 400 px container, the container starts at Y = 2420,
     * fully off screen, and slides to Y = 1521, so its bottom sits one pixel below the screen
     * edge.
     */
    private fun startBottomAnimation(obs: BehaviorSubject<Boolean>) {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val height = dm.heightPixels

        val bottomYStart = height + bottomContainerHeight.value + 100f
        val bottomYTranslation = height - bottomContainerHeight.value+1f

        bottomContainer.y = bottomYStart
        val mBottomAnimation = ObjectAnimator.ofFloat(bottomContainer, LinearLayout.Y, bottomYTranslation)
        mBottomAnimation.duration = 350
        mBottomAnimation.interpolator = LinearInterpolator()


        // The fade lasts 700 ms against the 350 ms slide, so the set, and with it the true signal,
        // ends after 700 ms.
        val alphaAnim = ObjectAnimator.ofFloat(bottomContainer, LinearLayout.ALPHA, 1f)
        alphaAnim.duration = 700
        val animatiorSet = AnimatorSet()
        animatiorSet.playTogether(alphaAnim, mBottomAnimation)
        animatiorSet.start()
        animatiorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                obs.onNext(true)
            }
        })
    }

    /**
     * Member loaded succesfully, so we open the Home page!
     */
    override fun onMemberLoadSuccess(member: Member?) {
        Navigator.navigateToSales(this,intent.data)
        finish()
    }

    /**
     * Only the three listed server and network exceptions show a toast; every error still leads to
     * the animation and then to login.
     */
    override fun onMemberLoadError(throwable: Throwable?) {
        throwable?.printStackTrace()
        when(throwable){
            is GeneralServerException,
            is NullResponseException,
            is NetworkConnectionException-> {
                showToast(R.string.general_error)
            }
            else -> {
            }
        }

        runBottomAnimation().subscribe { hasEnd ->
            if (hasEnd) {
                init()
                Navigator.navigateToLogin(this,intent.data)
                finish()
            }
        }
    }

    /**
     * Whether a mail and a password are stored.
     */
    private fun hasCredentials(): Boolean {
        // Both stored values must be non-empty; the empty-string defaults make the non-null
        // assertions hold when a key is missing.
        return preferences.getString("password_storage", "")!!.isNotEmpty() &&
                preferences.getString("mail_storage", "")!!.isNotEmpty()
    }

    /**
     * Called only after the bottom animation ends, so the pager gets its adapter, looping handler
     * and 500 ms scroller before the buttons become active.
     */
    fun init() {
        viewpager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        viewpager.addOnPageChangeListener(CircularViewPagerHandler(viewpager))
        ViewPagerScroller.changeScroller(viewpager, LinearInterpolator(), 500)

        initListeners()
    }

    fun initListeners() {
        ctaSignin.setOnClickListener {
            Navigator.navigateToLogin(this,intent.data)
            finish()
        }

        ctaSignup.setOnClickListener {
            Navigator.navigateToSignup(this, true)
        }
        ctaGotoSales.setOnClickListener {
            Navigator.navigateToSales(this)
        }

    }


    /**
     * loop mecanism for viewpager
     */
    private fun startScrollerTimer() {
        // A new Timer is created on each resume; stopScrollerTimer in onPause cancels it, so at
        // most one is running while the screen is visible.
        this.timer = Timer()

        val task = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the pager is changed on the UI
                // thread.
                this@WelcomeActivity.runOnUiThread {
                    // Pages cycle 0, 1, 2, then back to 0; a pager with a different page count
                    // would not wrap at its real end.
                    if (viewpager.getCurrentItem() == 2) {
                        viewpager.setCurrentItem(0, true)
                    } else {
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true)
                    }
                }
            }
        }

        // The first change comes 4 s after resume, then one every 4 s.
        timer!!.scheduleAtFixedRate(task, 4000, 4000)
    }

    /**
     * Cancelling stops further runs, and the field is cleared so the next onResume starts fresh.
     */
    private fun stopScrollerTimer() {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    /**
     * Callback from GetBackgroundPresenter: the returned URL is loaded into the onboarding
     * background view, while an error is only logged below.
     */
    override fun onSuccess(url: String) {
        ImageUtils(this).loadImage(bg_onboarding, url)
    }

    override fun onError(error: Exception) {
        Logger.d(error)
    }

    override fun getLayoutRes(): Int = R.layout.activity_onboarding

    override fun getTopLayoutId(): Int = R.id.rootView

}
