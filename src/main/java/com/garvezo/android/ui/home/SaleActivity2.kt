/*
 * Hosts the home screen: a toolbar, a side drawer and a ViewPager of sale universes with matching
 * tabs. onCreate injects dependencies, sets up the toolbar and drawer, then asks the bound
 * presenters for navigation links, the member and an A/B test. Results come back through showData,
 * which builds the pager, and onGetABTestSuccess, which stores and reports the variant. Login
 * state decides whether the drawer is usable, which home icon is shown and whether the basket is
 * fetched. Consent checks from RgpdBaseActivity gate SDK setup after activity results and
 * push-token retrieval on resume.
 */
package com.garvezo.android.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.common.abtest.ABTestType
import com.garvezo.android.common.view.ISalesView
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.services.RetrievePushToken
import com.garvezo.android.ui.home.adapter.SaleAdapter
import com.garvezo.android.ui.home.common.DeeplinksManager
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.presentation.basket.abtest.ABTestPresenter
import com.garvezo.android.ui.presentation.basket.abtest.AbTestAction
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.android.ui.presenter.member.MemberPresenter
import com.garvezo.android.ui.product.list.SubstituteBaseActivity
import com.garvezo.android.ui.rgpd.RgpdBaseActivity
import com.garvezo.android.ui.rgpd.RgpdRules
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.InAppUpdate
import com.garvezo.android.utils.Logger
import com.garvezo.android.utils.RedirectionTabTools
import com.garvezo.data.locale.BZCPrefsManager
import com.garvezo.domain.model.Universe
import com.garvezo.domain.model.basket.testAB.ABTestVersion
import com.solraren.android.Solraren
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

class SaleActivity2 : SubstituteBaseActivity(), NavigationLinksActions, View.OnClickListener, AbTestAction {

    /**
     * Static tab indexes shared by every instance. showData overwrites only the ones whose
     * universe type it finds, so the others keep 0 or a value from an earlier call.
     */
    companion object {
        var DEFAULT_TAB_INDEX: Int = 0
        var WOMEN_SALES_TAB_INDEX: Int = 0
        var SHOES_SALES_TAB_INDEX: Int = 0
        var MEN_SALES_TAB_INDEX: Int = 0
        var CHILDREN_SALES_TAB_INDEX: Int = 0
        var SPECIAL_TAB_INDEX: Int = 0
        var DECO_SALES_TAB_INDEX: Int = 0
        var WINE_SALES_TAB_INDEX: Int = 0
        var OUTLET_SALES_TAB_INDEX: Int = 0
        var FAST_DELIVERY_TAB_INDEX: Int = 0
        var UPCOMING_SALES_TAB_INDEX: Int = 0
    }

    /**
     * Injected in onCreate. logout uses it to delete the persisted member.
     */
    @Inject
    lateinit var memberPresenter: com.garvezo.android.ui.presenter.MemberPresenter<ISalesView>

    /**
     * Created in onCreate. onActivityResult, onResume and onDestroy forward their events to it.
     */
    private lateinit var inAppUpdate: InAppUpdate

    override fun getTopLayoutId(): Int {
        return R.id.actvity_container
    }

    /**
     * Returns false. onCreate requests the basket itself, and only for a logged-in user.
     */
    override fun shouldFireBasketLoadingOnCreate(): Boolean = false

    private val presenter = HeaderNavigationLinksPresenter()
    private val memberPresenter2 = MemberPresenter()
    /**
     * Lazy, so the instance is created on its first use in onCreate.
     */
    private val aBTestPresenter: ABTestPresenter by lazy { ABTestPresenter() }

    override fun getLayoutRes(): Int = R.layout.sale_activity2

    /**
     * Screen name sent to analytics: the component's breadcrumb name plus the current page title,
     * starting with "Accueil".
     */
    var currentBreadCrumb: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are already set while the base
        // class initialises.
        getActivityComponent().inject(this)

        super.onCreate(savedInstanceState)
        inAppUpdate = InAppUpdate(this)

        currentBreadCrumb = BreadCrumb.getName(this.componentName).plus("Accueil")

        displayActionBarHomeButton()
        // setSupportActionBar must run first, because supportActionBar is null until it does and
        // configToolbar would then do nothing.
        settingToolbar()
        configToolbar(supportActionBar)
        configureDrawerLayout()
        updateDrawerUserName()

        presenter.bind(this)
        memberPresenter2.getMember()
        presenter.getNavigationLinksActions()

        aBTestPresenter.bind(this)
        // The variant is requested for the stored UUID. The answer arrives in onGetABTestSuccess.
        aBTestPresenter.getABTestFor(ABTestType.NEW_FUNNEL, BZCPrefsManager.getUUID())

        if(BZCPrefsManager.isLogged){
            basketPresenter.getUserBasket()
        }

        addListener()
        configureNavigationView()
        manageRgpdDialog()

        startShowingMessage(this)

    }
    private fun manageRgpdDialog() {
        RgpdRules().displayRGPDdialog(this, isAlreadyAsked())
    }

    /**
     * The home button opens onboarding and finishes this screen, and the cart item opens the
     * payment funnel. super is still called for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Navigator.navigateToOnboarding(this)
                finishActivity()
            }
            R.id.cart_menu_item -> Navigator.navigateToPaymentFunnel(this, false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the drawer is open, back closes it instead of leaving the activity.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.home_drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.home_drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun displayActionBarHomeButton() {
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Takes the current page's title and upper-cases its first letter, so "femme" becomes "Femme",
     * before logging it with the breadcrumb name.
     */
    override fun logScreenName() {
        var pageTitle = findViewById<ViewPager>(R.id.container).adapter
            ?.getPageTitle(findViewById<ViewPager>(R.id.container).currentItem).toString()
        pageTitle = pageTitle.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() }
        currentBreadCrumb = BreadCrumb.getName(this.componentName).plus(pageTitle)
        AnalyticsSender.getInstance(this).logScreenNameEvent(currentBreadCrumb ?: breadcrumb())
    }

    /**
     * Records each universe's position by its type. For the list [home, women, men],
     * DEFAULT_TAB_INDEX becomes 0, WOMEN_SALES_TAB_INDEX 1 and MEN_SALES_TAB_INDEX 2. Types that
     * match no branch are skipped.
     */
    override fun showData(universes: List<Universe>) {
        universes.forEachIndexed { index, universe ->
            when (universe.type) {
                com.garvezo.android.utils.Universe.HOME.label -> DEFAULT_TAB_INDEX = index
                com.garvezo.android.utils.Universe.WOMEN.label -> WOMEN_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.SHOES.label -> SHOES_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.MEN.label -> MEN_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.CHILDREN.label -> CHILDREN_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.SPECIAL.label -> SPECIAL_TAB_INDEX = index
                com.garvezo.android.utils.Universe.DECO.label -> DECO_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.WINES.label -> WINE_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.OUTLET.label -> OUTLET_SALES_TAB_INDEX = index
                com.garvezo.android.utils.Universe.UPCOMING.label -> UPCOMING_SALES_TAB_INDEX = index
            }
        }

        // Each call builds a new adapter from the list, binds the tabs to the pager and adds a
        // listener that logs a screen name on every page change.
        findViewById<ViewPager>(R.id.container).adapter = SaleAdapter(universes, supportFragmentManager)
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.container))
        findViewById<ViewPager>(R.id.container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            // Titles come from the same universes list the adapter was built with, so a position
            // maps straight to its universe.
            override fun onPageSelected(position: Int) {
                var pageTitle = universes[position].label
                pageTitle = pageTitle.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()) else it.toString() }
                currentBreadCrumb = BreadCrumb.getName(componentName).plus(pageTitle)
                AnalyticsSender.getInstance(this@SaleActivity2).logScreenNameEvent(currentBreadCrumb)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // Publishes each universe URL with its tab position, so that tab redirection elsewhere can
        // turn a URL into an index.
        RedirectionTabTools.updateHomeUniversIndex(universes.mapIndexed { index, universe ->
            RedirectionTabTools.HomeUniverseIndex(universe.url, index)
        })

        // open the incoming deeplink once the tabs are set up
        intent?.data?.let { data ->
            lifecycleScope.launch {
                // Runs in lifecycleScope, so it is cancelled with the activity. The callback turns
                // the resolved index into a tab selection.
                DeeplinksManager.openUrlOrSelectTab(data.toString(), this@SaleActivity2) { selectTabAt(it)  }
            }
        }
        Logger.d(universes)
    }

    /**
     * Errors and progress are only logged. Nothing is shown to the user.
     */
    override fun showError(error: Exception) {
        Logger.e(error)
    }

    override fun showProgression(isDisplay: Boolean) {
        Logger.d(isDisplay)
    }

    override fun onGetABTestSuccess(type: ABTestType, abTestVersion: ABTestVersion.Data.AbTest) {
        // A null version means nothing is stored and nothing is sent to Solraren.
        abTestVersion.version?.let { version ->
            when (type) {
                ABTestType.NEW_FUNNEL -> {
                    // Stores true when the served version equals the type's default value. Other
                    // types are only reported to Solraren.
                    val isDefaultVersion: Boolean = version == type.defaultVersionValue
                    BZCPrefsManager.storeFunnelABTestValue(isDefaultVersion)
                }
                else -> {}
            }
            // Runs for every type with a non-null version, including NEW_FUNNEL after its value
            // has been stored.
            Solraren.send(type.name, version)
        }
    }

    /**
     * Finds the tapped view by comparing it with the views looked up by id. Search needs a
     * logged-in user; otherwise the not-logged screen opens.
     */
    override fun onClick(view: View) {
        when (view) {
            findViewById<AppCompatTextView>(R.id.cta_search) -> {
                if (isLogged()) {
                    Navigator.navigateToSearchActivity(this)
                } else {
                    Navigator.navigateToNotLogged(this)
                }
            }
            findViewById<ImageView>(R.id.logout_image_view) -> logout()
            findViewById<ImageView>(R.id.general_conditions_image_view) -> Navigator.navigateToAbout(this)
        }
    }

    private fun settingToolbar() {
        setSupportActionBar(toolbar)
    }

    /**
     * Sends clicks on the search field, logout icon and conditions icon to onClick.
     */
    private fun addListener() {
        findViewById<AppCompatTextView>(R.id.cta_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.logout_image_view).setOnClickListener(this)
        findViewById<ImageView>(R.id.general_conditions_image_view).setOnClickListener(this)
    }

    private fun configureNavigationView() {
        // Returning true makes the navigation view show the tapped item as selected.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { menuItem ->
            selectMenuItem(menuItem.itemId)
            true
        }
    }

    private fun selectMenuItem(menuItemId: Int) {
        when (menuItemId) {
            R.id.orders_menu_item -> Navigator.navigateToOrderList(context)
            R.id.profile_menu_item -> Navigator.navigateToAccount(context)
            R.id.faq_menu_item -> {
                // The FAQ address is the base FAQ URL with the session id appended.
                Navigator.navigateToHelp(context, BZCUrlManager.getUrlFaq() + BZCPrefsManager.sessionId, false)
            }
            R.id.notifications_menu_item -> Navigator.navigateToNotifications(context)
            R.id.sponsorship_menu_item -> Navigator.navigateToSponsorship(context)
            R.id.about_us_menu_item -> Navigator.navigateToAbout(this)
            R.id.logout_menu_item -> logout()
        }
    }

    /**
     * Asks for confirmation first. On confirm, session info, the cart and the persisted member are
     * cleared, in that order, before onboarding opens. Cancel only dismisses the dialog.
     */
    fun logout() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.logout_dialog_title)
        builder.setMessage(R.string.logout_dialog_message)
        builder.setPositiveButton(R.string.logout_dialog_positive_button) { _, _ ->
            clearSessionInfo()
            CartComponent.getInstance().clear()
            memberPresenter.deletePersistedMember()
            Navigator.navigateToOnboarding(builder.context)
        }
        builder.setNegativeButton(R.string.generic_negative_button) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Logged in: a drawer toggle is attached and synced with the toolbar, and the drawer is
     * unlocked. Otherwise the drawer is locked closed, so it cannot be swiped open, and the
     * toolbar is forced visible; toolbar!! throws if no toolbar exists.
     */
    private fun configureDrawerLayout() {
        if (isLogged()) {
            val mDrawerToggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.home_drawer_layout),
                toolbar, R.string.drawer_open, R.string.drawer_close)
            findViewById<DrawerLayout>(R.id.home_drawer_layout).addDrawerListener(mDrawerToggle)
            mDrawerToggle.syncState()
            findViewById<DrawerLayout>(R.id.home_drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            this@SaleActivity2.toolbar!!.visibility = View.VISIBLE
            findViewById<DrawerLayout>(R.id.home_drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * The title is hidden. The home icon is a menu icon for a logged-in user and a back arrow
     * otherwise.
     */
    private fun configToolbar(actionBar: ActionBar?) {
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false)

            if (isLogged()) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu)
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.back_arrow)
            }
        }
    }

    /**
     * Reads the stored first name, or an empty text if none is stored, into the drawer's first
     * header view. Tapping that header opens the account screen.
     */
    private fun updateDrawerUserName() {
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        val usernameTextView = headerView.findViewById<TextView>(R.id.username_text_view)
        val firstname = preferences.getString("firstname_storage", "")
        usernameTextView.text = firstname
        headerView.setOnClickListener {
            Navigator.navigateToAccount(headerView.context)
        }
    }

    /**
     * A position with no tab makes getTabAt return null, and then nothing is selected.
     */
    fun selectTabAt(position: Int) {
        findViewById<TabLayout>(R.id.tabs).getTabAt(position)?.select()
    }

    /**
     * After any activity result, the performance SDK is re-initialised with the current consent
     * and Batch is started only with marketing consent, before the deeplink and in-app update
     * steps.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val application: App = application as App
        application.initPerfSdk(RgpdBaseActivity.isPerfSdkEnabled())

        if (RgpdBaseActivity.isMarketSdkEnabled()) {
            application.initBatch()
        }
        redirectDeeplink(deeplink)

        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null link is ignored. A non-null link is kept in deeplink only while isAlreadyAsked() is
     * false; otherwise the call changes nothing.
     */
    fun redirectDeeplink(deeplink: Uri?) {
        if (deeplink == null) {
            return
        }
        if (isAlreadyAsked() == false) {
            this.deeplink = deeplink
        }
    }

    /**
     * The push token is fetched on each resume, but only while marketing consent is enabled.
     */
    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()

        if (RgpdBaseActivity.isMarketSdkEnabled()) {
            RetrievePushToken.getToken()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate.onDestroy()
    }
}
