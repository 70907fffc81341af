/*
 * Runs a foreground service that shows a draggable floating bubble over other apps, labelled with
 * a display name, and opens the dev options screen when tapped. Intents pick an action through
 * BUBBLE_DISPLAY_TYPE_EXTRA. Start builds the view, configures FloatingViewManager from saved
 * preferences, adds the bubble to the window and posts the ongoing notification. The other actions
 * change the label or visibility of a bubble that already exists. Touch callbacks save the
 * bubble's last position and flip its label to the side away from the screen edge, and dropping it
 * to finish stops the service.
 */
package com.garvezo.android.ui.home

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.app.NotificationCompat

import com.garvezo.android.App
import com.garvezo.android.R
import com.garvezo.android.ui.activities.AboutActivity
import com.garvezo.android.ui.activities.devoption.model.DevOptionsMenu
import com.garvezo.android.ui.presentation.common.Navigator

import info.hannes.floatingview.FloatingViewListener
import info.hannes.floatingview.FloatingViewManager

import timber.log.Timber

class FloatingBubbleService : Service(), FloatingViewListener {

    private var iconView: View? = null
    private var environmentRigth: TextView? = null
    private var environmentLeft: TextView? = null

    private var floatingViewManager: FloatingViewManager? = null
    /**
     * Read once when the service is constructed, so the half-width test in onTouchFinished uses
     * these dimensions even if the screen changes later.
     */
    private val metrics: DisplayMetrics = App.displayMetrics

    companion object {
        const val DISPLAY_NAME_EXTRA: String = "displayNameExtra"
        const val BUBBLE_DISPLAY_TYPE_EXTRA: String = "bubbleDisplayTypeExtra"
        const val CUTOUT_SAFE_AREA_EXTRA = "cutout_safe_area"

        const val PREF_KEY_LAST_POSITION_X: String = "last_position_x"
        const val PREF_KEY_LAST_POSITION_Y: String = "last_position_y"

        private const val NOTIFICATION_ID = 908114

        /**
         * Builds the ongoing notification that startForeground needs. On Android O and later the
         * channel is registered first, because the builder refers to it by the same channel id.
         */
        private fun createNotification(context: Context): Notification {
            val channelId =
                context.getString(R.string.dev_option_service_notification_channel_id)
            val channelName =
                context.getString(R.string.dev_option_service_notification_channel_name)
            val channelDescription =
                context.resources.getString(R.string.dev_option_service_notification_channel_description)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
                )
                channel.description = channelDescription
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                notificationManager.createNotificationChannel(channel)
            }

            val builder =
                NotificationCompat.Builder(
                    context,
                    context.getString(R.string.dev_option_service_notification_channel_id)
                )
            builder.setWhen(System.currentTimeMillis())
            builder.setSmallIcon(R.drawable.ic_devmode_icon)
            builder.setContentTitle(context.getString(R.string.dev_option_service_running_title))
            builder.setContentText(context.getString(R.string.dev_option_service_running_message))
            builder.setOngoing(true)
            builder.priority = NotificationCompat.PRIORITY_HIGH
            builder.setCategory(Notification.CATEGORY_SERVICE)
            // Tapping the notification opens AboutActivity; request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, AboutActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            return builder.build()
        }
    }

    enum class DevModeBubbleDisplayType {
        Start, UpdateDisplayName, Hide, Show
    }

    /**
     * Start-only service: binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky service restarted by the system gets no intent, and has nothing to do.
        if (intent == null) return Service.START_STICKY
        // The cast assumes every intent carries a DevModeBubbleDisplayType in this extra.
        when (intent.getSerializableExtra(BUBBLE_DISPLAY_TYPE_EXTRA) as DevModeBubbleDisplayType) {
            DevModeBubbleDisplayType.Start -> {
                // A second Start while the bubble exists does nothing and falls through to
                // START_STICKY.
                if (floatingViewManager == null) {

                    // Must run before the manager is set up, because iconView and both labels come
                    // from this inflation.
                    inflateSettingsView()

                    floatingViewManager = FloatingViewManager(this, this).apply {
                        setFixedTrashIconImage(R.drawable.ic_trash_fixed)
                        setActionTrashIconImage(R.drawable.ic_trash_action)
                        // Callers must put a Rect under CUTOUT_SAFE_AREA_EXTRA; without it the
                        // `!!` throws.
                        setSafeInsetRect(intent.getParcelableExtra<Rect>(CUTOUT_SAFE_AREA_EXTRA)!!)
                    }

                    loadDynamicOptions()
                    val options: FloatingViewManager.Options = loadOptions(metrics)
                    // Position and shape come from loadOptions, so a restarted bubble reappears
                    // where it was last dropped.
                    iconView?.let { floatingViewManager?.addViewToWindow(it, options) }

                    updateDisplayName(intent.getStringExtra(DISPLAY_NAME_EXTRA))

                    startForeground(
                        NOTIFICATION_ID,
                        createNotification(this@FloatingBubbleService)
                    )

                    // If the process is killed, the system redelivers this Start intent, and the
                    // bubble is rebuilt with the same name and safe area.
                    return Service.START_REDELIVER_INTENT
                }
            }
            DevModeBubbleDisplayType.UpdateDisplayName -> {
                updateDisplayName(intent.getStringExtra(DISPLAY_NAME_EXTRA))
            }
            // Hide and Show are ignored when the bubble hasn't been started, because the manager
            // is still null.
            DevModeBubbleDisplayType.Hide -> floatingViewManager?.setDisplayMode(
                FloatingViewManager.DISPLAY_MODE_HIDE_ALWAYS
            )
            DevModeBubbleDisplayType.Show -> floatingViewManager?.setDisplayMode(
                FloatingViewManager.DISPLAY_MODE_SHOW_ALWAYS
            )
        }

        return Service.START_STICKY
    }

    /**
     * Called when the bubble is dismissed; stopping the service ends up in onDestroy, which
     * removes the views.
     */
    override fun onFinishFloatingView() {
        stopSelf()
    }

    override fun onTouchFinished(isFinishing: Boolean, x: Int, y: Int) {
        // The position is saved only when the touch isn't ending the bubble, so the next Start
        // restores the last place it was left.
        if (!isFinishing) {
            val editor: SharedPreferences.Editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit()
            editor.putInt(PREF_KEY_LAST_POSITION_X, x)
            editor.putInt(PREF_KEY_LAST_POSITION_Y, y)
            editor.apply()

            // The label moves away from the nearer edge: with widthPixels 1080, x = 700 is past
            // 540, so the left label shows and the right one hides.
            if (x > metrics.widthPixels / 2) {
                Log.i("Jordan", "Droite")
                environmentRigth?.visibility = View.GONE
                environmentLeft?.visibility = View.VISIBLE
            } else {
                environmentRigth?.visibility = View.VISIBLE
                environmentLeft?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        destroyBubble()
        super.onDestroy()
    }

    /**
     * Always leaves the bubble in show-always mode when it starts; it requires floatingViewManager
     * to be set already.
     */
    private fun loadDynamicOptions() {
        PreferenceManager.getDefaultSharedPreferences(this).getString(
            "settings_display_mode",
            null
        )
        floatingViewManager!!.setDisplayMode(FloatingViewManager.DISPLAY_MODE_SHOW_ALWAYS)
    }

    /**
     * Turns saved settings into bubble options, and missing keys keep the library defaults.
     */
    private fun loadOptions(metrics: DisplayMetrics): FloatingViewManager.Options {
        val options = FloatingViewManager.Options()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)

        val valueShape = prefs.getString("settings_shape", "")
        // A shape value other than these two, including the empty default, leaves the default
        // shape.
        if ("Circle" == valueShape) {
            options.setShape(1f)
        } else if ("Rectangle" == valueShape) {
            options.setShape(1.4142f) // sqrt(2)
        }

        options.overMargin = prefs.getInt("settings_margin", options.overMargin)
        options.overMarginX = prefs.getInt("settings_marginX", options.overMarginX)
        options.overMarginY = prefs.getInt("settings_marginY", options.overMarginY)

        // With no saved value the bubble moves to the right; an unrecognised string keeps the
        // library's default direction.
        val valueMoveDirection = prefs.getString("settings_move_direction", "Right")
        if (valueMoveDirection != null) {
            when (valueMoveDirection) {
                "Default" -> {
                    options.moveDirection = FloatingViewManager.MOVE_DIRECTION_DEFAULT
                }
                "Left" -> {
                    options.moveDirection = FloatingViewManager.MOVE_DIRECTION_LEFT
                }
                "Right" -> {
                    options.moveDirection = FloatingViewManager.MOVE_DIRECTION_RIGHT
                }
                "Fix" -> {
                    options.moveDirection = FloatingViewManager.MOVE_DIRECTION_NONE
                }
                "Nearest" -> {
                    options.moveDirection = FloatingViewManager.MOVE_DIRECTION_NEAREST
                }
                "Thrown" -> {
                    options.moveDirection = FloatingViewManager.MOVE_DIRECTION_THROWN
                }
            }
        }

        options.usePhysics = prefs.getBoolean("settings_use_physics", false)

        val startX: Int = options.floatingViewX
        val startY: Int = options.floatingViewY
        // Saved coordinates from onTouchFinished take priority; with none saved, the library's
        // start position is used.
        options.floatingViewX = prefs.getInt(PREF_KEY_LAST_POSITION_X, startX)
        options.floatingViewY = prefs.getInt(PREF_KEY_LAST_POSITION_Y, startY)

        return options
    }

    private fun inflateSettingsView() {
        val inflater = LayoutInflater.from(applicationContext)
        // Inflated with no parent because the view is added straight to the window by
        // FloatingViewManager.
        iconView = inflater.inflate(R.layout.widget_simple, null, false)

        environmentRigth = iconView?.findViewById(R.id.environmentRigth)
        environmentLeft = iconView?.findViewById(R.id.environmentLeft)

        iconView?.setOnClickListener {
            Navigator.navigateToDevOptions2(applicationContext, DevOptionsMenu.MenuWelcome)
            Timber.d("intentSend")
        }
    }

    /**
     * A null name leaves both labels as they are. Both get the same upper-cased text, so whichever
     * side is visible shows it.
     */
    private fun updateDisplayName(displayName: String?) {
        displayName?.let {
            environmentRigth?.text = it.uppercase()
            environmentLeft?.text = it.uppercase()
        }
    }

    /**
     * Clearing the manager reference is what lets a later Start build the bubble again.
     */
    private fun destroyBubble() {
        floatingViewManager?.removeAllViewToWindow()
        floatingViewManager = null
    }
}
