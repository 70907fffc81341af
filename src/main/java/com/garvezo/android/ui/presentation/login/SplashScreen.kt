/*
 * Runs the launch and onboarding screen: it injects preferences and a member presenter, requests a
 * background image, drops the logo in, and then branches on isLogged(). When logged in, the member
 * is loaded and success goes to sales, while failure falls back to onboarding and then login.
 * Otherwise the RGPD dialog is shown and the bottom container slides in once its height is
 * measured. Only after that slide ends is the pager set up and the user sent to login (stored
 * credentials) or to the launch deep link. A timer running between onResume and onPause
 * auto-advances the pager.
 */
package com.garvezo.android.ui.presentation.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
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
import rx.Observable
import rx.subjects.BehaviorSubject
import kotlinx.coroutines.launch

class SplashScreen : BaseActivity(), IOnboardingView, URLRedirectionListener, GetBackgroundActions {

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    internal lateinit var memberPresenter: MemberPresenter<IOnboardingView>
    /**
     * Built by hand in onCreate rather than injected; binding this activity makes onSuccess and
     * onError below receive its result.
     */
    private lateinit var backgroundPresenter: GetBackgroundPresenter

    override fun getLayoutRes() = R.layout.activity_onboarding
    override fun getTopLayoutId() = R.id.rootView


    /**
     * Non-null only between onResume and onPause; each resume replaces it with a fresh Timer.
     */
    private var timer: Timer? = null

    /**
     * A link delivered to an already running instance is forwarded only when the user is logged in
     * or has stored credentials; otherwise the screen stays as it is and the link is not opened
     * here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AdjustCriteoEvent.appWillOpenUrlCtrl(intent?.data)
        if (isLogged()) {
            Navigator.navigateToSales(this, intent?.data)
            finish()
        } else if (hasCredentials()) {
            Navigator.navigateToLogin(this, intent?.data)
            finish()
        }
    }

    /**
     * Injection runs before super.onCreate, so prefs and memberPresenter are already set when
     * BaseActivity's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).applicationComponent.inject(this)
        super.onCreate(savedInstanceState)

        window?.statusBarColor = Color.TRANSPARENT

        AdjustCriteoEvent.appWillOpenUrlCtrl(intent.data)

        backgroundPresenter = GetBackgroundPresenter()
        backgroundPresenter.bind(this)
        backgroundPresenter.getBackground()

        lockOrientation()
        startLogoAnimation()


        AnalyticsSender.getInstance(this).appStartEvent(intent)
        AnalyticsSender.getInstance(this).logScreenNameEvent(BreadCrumb.getName(componentName))

        if (isLogged()) {
            memberPresenter.view = this
            memberPresenter.loadMember()
        } else {
            manageRgpdDialog()

            // The subject returned starts with false, so the block runs once immediately with
            // false and does nothing; it acts only on the true emitted when the slide-in ends.
            runBottomAnimation().subscribe {
                if (it) {
                    init()
                    val data = intent.data
                    if (hasCredentials()) {
                        Navigator.navigateToLogin(this, data)
                        finish()
                    } else {
                        data?.let {
                            lifecycleScope.launch { DeeplinksManager.openUrlOrSelectTab("${intent.data}", this@SplashScreen) {} }
                        }
                    }
                }
            }
        }
    }

    private fun manageRgpdDialog() {
        val rgpd = RgpdRules()
        rgpd.displayRGPDdialog(this, isAlreadyChecked())
    }

    /**
     * Matches the reset-password path both raw and URL-encoded; originalUrl must be non-null
     * because of the !!.
     */
    override fun onRedirectionFinished(originalUrl: String?) {
        if (originalUrl!!.contains("/login/resetPassword") || originalUrl.contains("%2Flogin%2FresetPassword")) {
            Navigator.navigateToResetPassword(this, originalUrl)
        }
    }

    /**
     * When isAlreadyAsked() is false the URI is stored in deeplink instead of being resolved now.
     */
    private fun redirectDeeplink(uri: Uri?) {
        if (uri == null) return
        if (isAlreadyAsked()) {
            URLRedirectionTask(this).execute(uri.toString())
        } else {
            deeplink = uri
        }
    }

    override fun onResume() {
        super.onResume()
        startScrollerTimer()
    }

    /**
     * Initializes the perf SDK with the current flag and Batch only if the market SDK flag is set,
     * then opens the launch intent's link, if any, before delegating to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (application as App).initPerfSdk(RgpdBaseActivity.isPerfSdkEnabled())
        if (RgpdBaseActivity.isMarketSdkEnabled()) {
            (application as App).initBatch()
        }

        intent.data?.let { uri -> lifecycleScope.launch { DeeplinksManager.openUrlOrSelectTab("$uri", this@SplashScreen) {} } }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        stopScrollerTimer()
    }

    private fun startLogoAnimation() {

        // Target Y is 30 dp in pixels plus 10; at density 2 that is 60 + 10 = 70, so the logo
        // moves from -300 to 70 in 350 ms.
        val toY: Float = DimenUtils.dpToPixel(context, 30).toFloat() + 10f
        val animation = ObjectAnimator.ofFloat(logo, View.Y, -300f, toY)
        animation.duration = 350
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    /**
     * Starts at 0 and receives at most one positive height before completing, so the measured
     * height is published once.
     */
    private val bottomContainerHeight: BehaviorSubject<Int> = BehaviorSubject.create(0)

    private fun runBottomAnimation(): Observable<Boolean> {
        val obs = BehaviorSubject.create<Boolean>(false)
        // The filter drops the initial 0, so only a real measured height starts the slide-in.
        bottomContainerHeight.filter { it != null && it > 0 }
                .subscribe {
                    startBottomAnimation(obs)
                }
        publishBottomContainerHeight()
        return obs.asObservable()
    }

    /**
     * Publishes at once if the container is already laid out; otherwise waits for a layout pass.
     * The value == 0 and completion checks stop a second height from being published.
     */
    private fun publishBottomContainerHeight() {
        if (bottomContainerHeight.hasCompleted()) return
        if (bottomContainer.height > 0 && bottomContainerHeight.value == 0 && !bottomContainerHeight.hasCompleted()) {
            bottomContainerHeight.onNext(bottomContainer.height)
            bottomContainerHeight.onCompleted()
        } else {
            bottomContainer.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                if (view.height > 0 && bottomContainerHeight.value == 0 && !bottomContainerHeight.hasCompleted()) {
                    bottomContainerHeight.onNext(view.height)
                    bottomContainerHeight.onCompleted()
                }
            }
        }
    }

    /**
     * For a 1920 px screen and a 400 px container, fromY = 1920 + 400 + 100 = 2420 and toY = 1920
     * - 400 + 1 = 1521. The container starts off-screen and slides up in 350 ms while fading in
     * over 700 ms. The set ends after 700 ms and only then emits true.
     */
    private fun startBottomAnimation(obs: BehaviorSubject<Boolean>) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val fromY = height + bottomContainerHeight.value + 100
        val toY = height - bottomContainerHeight.value + 1

        bottomContainer.y = fromY.toFloat()
        val animation = ObjectAnimator.ofFloat(bottomContainer, View.Y, toY.toFloat())
        animation.duration = 350
        animation.interpolator = LinearInterpolator()
        val alpha = ObjectAnimator.ofFloat(bottomContainer, View.ALPHA, 1f)
        alpha.duration = 700
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alpha, animation)
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                obs.onNext(true)
            }
        })
    }

    /**
     * The loaded member is not used; the launch intent's link is passed on to sales.
     */
    override fun onMemberLoadSuccess(member: Member?) {
        Navigator.navigateToSales(this, intent.data)
        finish()
    }

    /**
     * Only these three exception types show a toast, but every error falls back to the onboarding
     * slide-in and then to login.
     */
    override fun onMemberLoadError(e: Throwable?) {
        e?.printStackTrace()
        if (e is GeneralServerException || e is NullResponseException || e is NetworkConnectionException) {
            showToast(R.string.general_error)
        }
        runBottomAnimation().subscribe {
            if (it) {
                init()
                Navigator.navigateToLogin(this, intent.data)
                finish()
            }
        }
    }

    /**
     * Both stored values must be non-empty; the mail is read only when the password is non-empty.
     */
    private fun hasCredentials(): Boolean {
        val pwd = preferences.getString("password_storage", "")!!
        if (0 < pwd.length) {
            val mail = preferences.getString("mail_storage", "")!!
            return 0 < mail.length
        }
        return false
    }

    /**
     * Called only after the slide-in has ended, so the pager is filled and the buttons become
     * active only once the container is visible.
     */
    fun init() {
        viewpager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        viewpager.addOnPageChangeListener(CircularViewPagerHandler(viewpager))
        ViewPagerScroller.changeScroller(viewpager, LinearInterpolator(), 500)
        initListeners()
    }

    /**
     * Sign-in finishes this screen, while sign-up and sales leave it on the back stack.
     */
    fun initListeners() {
        ctaSignin.setOnClickListener {
            Navigator.navigateToLogin(this, intent.data)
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
     * TimerTask runs on a background thread, so page changes are posted to the UI thread. After a
     * 4 s delay, the page advances every 4 s, and index 2 wraps back to 0.
     */
    private fun startScrollerTimer() {
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (viewpager.currentItem == 2) {
                        viewpager.setCurrentItem(0, true)
                    } else {
                        viewpager.setCurrentItem(viewpager.currentItem + 1, true)
                    }
                }
            }
        }, 4000, 4000)
    }

    private fun stopScrollerTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Receives the URL requested through backgroundPresenter in onCreate and loads it into the
     * onboarding background view.
     */
    override fun onSuccess(url: String) {
        //TODO Refactor we should use inject instead of this
        val imageUtils = ImageUtils(this)
        imageUtils.loadImage(bg_onboarding, url)
    }

    /**
     * A failed background request is only logged.
     */
    override fun onError(error: Exception) {
        Logger.d(error)
    }
}
