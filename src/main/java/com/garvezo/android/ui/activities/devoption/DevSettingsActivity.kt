/*
 * Shows a developer-options screen whose list is built from the DevOptionsMenu passed in the
 * launching intent, or from MenuWelcome when none is given. Each section of that menu becomes a
 * header row followed by its option rows. While resumed, the screen listens for local broadcasts
 * that ask it to rebuild the list or show an option dialog. Leaving the environment, welcome or
 * web-view menus after URL changes asks the user to reload, which rebuilds the network clients and
 * restarts at WelcomeActivity. It can also start the floating bubble service once the overlay
 * permission is granted.
 */
package com.garvezo.android.ui.activities.devoption

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.android.ui.activities.devoption.adapter.DevOptionAdapter
import com.garvezo.android.ui.activities.devoption.adapter.model.DevOptionModel
import com.garvezo.android.ui.activities.devoption.model.DevOptionDialogModel
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu
import com.garvezo.android.ui.home.FloatingBubbleService
import com.garvezo.android.ui.presentation.login.WelcomeActivity
import com.garvezo.data.net.ApiManager
import com.garvezo.data.network.graphql.BZCApolloClient
import com.garvezo.data.network.ws.BZCRetrofitClient
import info.hannes.floatingview.FloatingViewManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One activity class serves every developer-options menu; which one is shown depends only on
 * optionMenu.
 */
class DevSettingsActivity : AppCompatActivity() {

    // Adapter
    private val devOptionAdapter: DevOptionAdapter by lazy {
        // Created lazily on first access, which happens in onCreate when the RecyclerView is wired
        // up.
        DevOptionAdapter()
    }

    // Menu
    private var optionMenu: DevOptionsMenu? = DevOptionsMenu.MenuWelcome

    /******  Activity interface ******/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set content view
        setContentView(R.layout.developer_settings_activity)

        // Toolbar
        with(findViewById<Toolbar>(R.id.toolbar)) {
            // setSupportActionBar must run first, otherwise supportActionBar is still null and the
            // indicator calls do nothing.
            setSupportActionBar(this)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_new)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // RecyclerView
        with(findViewById<RecyclerView>(R.id.recyclerView)) {
            adapter = devOptionAdapter
            layoutManager = LinearLayoutManager(this@DevSettingsActivity)
            addItemDecoration(DevOptionItemDecoration(this@DevSettingsActivity.resources))
        }

        // Option menu
        intent.getSerializableExtra(DEV_OPTION_MENU_EXTRA).let { serializable ->
            (serializable as? DevOptionsMenu)?.let { menu ->
                optionMenu = menu
                // The title is only replaced when the extra really is a DevOptionsMenu; otherwise
                // the layout's own title stays while the list shows MenuWelcome.
                with(findViewById<TextView>(R.id.toolbar_title)) {
                    text = optionMenu?.getTitle(this@DevSettingsActivity)
                }
            }
        }

        // List items
        initDevOptionList()
    }

    /**
     * Any return from the overlay settings screen retries with isShowOverlayPermission false, so a
     * still-denied permission does not reopen the prompt in a loop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            displayBubbleNotification(this, false)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_devoption, menu)

        // The reset item is shown only on the environment menu while a custom API URL is set;
        // refreshList calls invalidateOptionsMenu so this check runs again after a reset.
        menu?.findItem(R.id.dev_option_item)?.let { resetMenu ->
            if (optionMenu == DevOptionsMenu.MenuEnvironment) {
                resetMenu.isVisible = BZCUrlManager.isCustomApiUrlSet()
            } else {
                resetMenu.isVisible = false
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {// Handle item selection
            android.R.id.home -> onBackPressed()
            // Clearing the custom URLs changes both the rows and the reset item's visibility, so
            // refreshList is needed to redraw both.
            R.id.dev_option_item -> if (optionMenu == DevOptionsMenu.MenuEnvironment) {
                BZCUrlManager.resetCustomApiURLs()
                refreshList()
            } else {
                super.onOptionsItemSelected(item)
            }
        }
        // Returns the superclass result whichever branch ran above.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        when (optionMenu) {
            // Only these three menus can leave pending URL changes; every other menu closes
            // directly.
            DevOptionsMenu.MenuEnvironment, DevOptionsMenu.MenuWelcome, DevOptionsMenu.MenuWebView -> if (BZCUrlManager.needToReloadApp()) {
                displayReloadDialog()
            } else {
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    /******  Event bus ******/

    private val devOptionBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                REFRESH_CURRENT_DEVOPTIONS_SCREEN_ACTION -> {
                    // The refresh waits 200 ms inside lifecycleScope, so it is cancelled if the
                    // activity is destroyed before it runs.
                    this@DevSettingsActivity.lifecycleScope.launch {
                        delay(200L)
                        refreshList()
                    }
                }
                DISPLAY_PREPROD_DIALOG_ACTION -> {
                    // The sender must put a DevOptionDialogModel under DISPLAY_DIALOG_EXTRA; the
                    // unsafe cast throws if it is missing or of another type.
                    val dev = intent.getSerializableExtra(DISPLAY_DIALOG_EXTRA) as DevOptionDialogModel
                    val myDialogFragment = DevOptionDialogFragment(dev)
                    val manager = supportFragmentManager
                    myDialogFragment.show(manager, "DevOptionDialogFragment")
                }
                // Sends the current environment display name to the running bubble service so its
                // label matches the new selection.
                REFRESH_SERVICE_ACTION -> {
                    val intentService = Intent(this@DevSettingsActivity, FloatingBubbleService::class.java)
                    intentService.putExtra("cutout_safe_area", FloatingViewManager.findCutoutSafeArea(this@DevSettingsActivity))
                    intentService.putExtra("bubbleDisplayTypeExtra", FloatingBubbleService.DevModeBubbleDisplayType.UpdateDisplayName)
                    intentService.putExtra("displayNameExtra", BZCUrlManager.environmentManager.getDisplayName())
                    ContextCompat.startForegroundService(this@DevSettingsActivity, intentService)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The receiver is registered only between onResume and onPause, so broadcasts sent while
        // the screen is paused are not delivered to it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                devOptionBroadcastReceiver,
                IntentFilter().apply {
                    addAction(REFRESH_CURRENT_DEVOPTIONS_SCREEN_ACTION)
                    addAction(DISPLAY_PREPROD_DIALOG_ACTION)
                },
        )
        // listItems was filled in onCreate, so every resume rebuilds the rows and picks up changes
        // made on other screens.
        refreshList()
    }

    override fun onPause() {
        try {
            // The finally block makes sure super.onPause still runs even if unregistering throws.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(devOptionBroadcastReceiver)
        } finally {
            super.onPause()
        }
    }

    /******  List's item management ******/

    private val listItems: MutableList<DevOptionModel> = ArrayList()

    /**
     * Flattens the sections in order; for example, sections A(a1, a2) and B(b1) become Section A,
     * a1, a2, Section B, b1.
     */
    private fun initDevOptionList() {
        listItems.clear()
        optionMenu?.sections?.forEach { devOptionSectionModel ->
            listItems.add(DevOptionModel.SectionModel(section = devOptionSectionModel))
            devOptionSectionModel.childOptionItem.forEach { devOptionItemModel ->
                listItems.add(DevOptionModel.OptionItemModel(optionItem = devOptionItemModel))
            }
        }
        // The same listItems instance is handed to the adapter on every rebuild.
        devOptionAdapter.setList(listItems)
    }

    fun refreshList() {
        // Does nothing while the list is empty, such as before onCreate has built it or for a menu
        // with no sections.
        if (listItems.isNotEmpty()) {
            initDevOptionList()
            invalidateOptionsMenu()
        }
    }

    /******  Dialog ******/

    private fun displayReloadDialog() {
        // There is no negative button; dismissing the dialog leaves the user on this screen with
        // the changes still pending.
        val builder = AlertDialog.Builder(this)
        with(builder) {
            setTitle(R.string.dev_option_dialog_title)
            setMessage(R.string.dev_option_dialog_message)
            setPositiveButton(R.string.dev_option_dialog_oui) { _, _ ->
                // Reload app
                BZCApolloClient.reinitialize()
                BZCApolloClient.config()
                BZCRetrofitClient.reinitialize()
                BZCRetrofitClient.config(context)
                ApiManager.forceUpdate()
                ((application as App).clearComponent())
                val intent =
                    Intent(context, WelcomeActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                startActivity(intent)
                // Clearing the changed flags makes needToReloadApp false, so the next back press
                // does not prompt again.
                BZCUrlManager.resetHasChangedFields()
            }
            show()
        }
    }

    /******  Bubble Service ******/

    private fun startBubbleService() {
        // From API 28 on, starting the bubble with a cutout mode of never throws instead of
        // starting the service.
        if (Build.VERSION.SDK_INT >= 28 && window.attributes.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
            throw RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'")
        }
        val intent = Intent(this, FloatingBubbleService::class.java)
        intent.putExtra("cutout_safe_area", FloatingViewManager.findCutoutSafeArea(this))
        intent.putExtra("bubbleDisplayTypeExtra", FloatingBubbleService.DevModeBubbleDisplayType.Start)
        intent.putExtra("displayNameExtra", BZCUrlManager.environmentManager.getDisplayName())
        ContextCompat.startForegroundService(this, intent)
    }

    private fun displayBubbleNotification(context: Context, isShowOverlayPermission: Boolean) {
        // Up to API 22 the overlay permission is granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startBubbleService()
        } else if (Settings.canDrawOverlays(context)) {
            startBubbleService()
        } else {
            // When the permission is missing and prompting is not requested, nothing happens.
            if (isShowOverlayPermission) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)

                // OK opens the system overlay settings for this package; the result comes back
                // through onActivityResult.
                builder.setTitle(getString(R.string.dev_option_service_overlay_permission_dialog_title))
                        .setMessage(getString(R.string.dev_option_service_overlay_permission_dialog_message))
                        .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which ->
                            startActivityForResult(
                                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName)),
                                    OVERLAY_PERMISSION_REQUEST_CODE,
                            )
                        }
                // The dialog cannot be cancelled, so OK is the only way to close it.
                builder.setCancelable(false)
                builder.show()

            }
        }
    }

    companion object {
        /**
         * These keys must match the values used by whoever launches this activity or broadcasts to
         * it.
         */
        const val DEV_OPTION_MENU_EXTRA: String = "DEV_OPTION_MENU_EXTRA"
        const val REFRESH_CURRENT_DEVOPTIONS_SCREEN_ACTION = "REFRESH_CURRENT_DEVOPTION_SCREEN_ACTION"
        const val REFRESH_SERVICE_ACTION = "REFRESH_SERVICE_ACTION"
        const val DISPLAY_PREPROD_DIALOG_ACTION = "DISPLAY_PREPROD_DIALOG_ACTION"
        const val DISPLAY_DIALOG_EXTRA = "DISPLAY_DIALOG_EXTRA"

        /**
         * A process-wide flag held only in memory; it goes back to false whenever the process
         * restarts.
         */
        private var isDevModeEnabled = false

        fun isEnabled(): Boolean = isDevModeEnabled
        /**
         * Changing this flag has no effect on an already open screen; it only changes what
         * isEnabled returns.
         */
        fun setIsDevModeEnabled(isEnabled: Boolean) {
            isDevModeEnabled = isEnabled
        }

        /******  Floating view  ******/

        private const val OVERLAY_PERMISSION_REQUEST_CODE = 101
        /**
         * A compile-time false, so any code that checks it is constant-folded.
         */
        const val isBubbleEnabled = false
    }
}
