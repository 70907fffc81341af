/*
 * Shows a draggable floating developer-mode overlay on top of the current Activity that displays
 * the current environment name, built with the floatingview library. init must run first with an
 * Activity context. It creates the overlay only when drawing over other apps is allowed, then
 * either starts the bubble service or asks for that permission. show, hide and updateDisplayName
 * act on the weakly held manager and text views, and they do nothing once those references are
 * cleared. Both listener callbacks are empty.
 */
package com.garvezo.android.ui.home

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.garvezo.android.R
import com.garvezo.android.devmode.BZCUrlManager
import com.garvezo.data.locale.BZCPreferences

import info.hannes.floatingview.FloatingViewListener
import info.hannes.floatingview.FloatingViewManager

import java.lang.ref.WeakReference

object Bubble2 : FloatingViewListener {
    /**
     * Held weakly so this singleton object does not keep the Activity alive; the manager and the
     * two text views are held the same way.
     */
    private var context: WeakReference<Context>? = null
    private var floatingViewManager: WeakReference<FloatingViewManager>? = null
    private const val CUSTOM_OVERLAY_PERMISSION_REQUEST_CODE = 101

    private var leftTextView: WeakReference<TextView>? = null
    private var rightTextView: WeakReference<TextView>? = null

    fun init(context: Context) {
        Bubble2.context = WeakReference(context)
        // Setup is skipped while a manager is still reachable, so repeated calls to init do not
        // add a second overlay. Before API 23 drawing overlays needs no runtime grant, which is
        // why the version check comes ahead of canDrawOverlays.
        if (floatingViewManager?.get() == null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || Settings.canDrawOverlays(context)) {
                Bubble2.initBubble(context = context)
            }
            // This runs even when no overlay was created: with permission it starts the service,
            // and without it the permission dialog is shown.
            Bubble2.displayBubbleNotification(context, true)
        }
    }

    fun show() {
        Bubble2.floatingViewManager?.get()?.setDisplayMode(FloatingViewManager.DISPLAY_MODE_SHOW_ALWAYS)
    }

    fun hide() {
        Bubble2.floatingViewManager?.get()?.setDisplayMode(FloatingViewManager.DISPLAY_MODE_HIDE_ALWAYS)
    }

    fun updateDisplayName() {
        val displayName = BZCUrlManager.environmentManager.getDisplayName()
        Bubble2.leftTextView?.get()?.text = displayName
        Bubble2.rightTextView?.get()?.text = displayName
    }

    private fun initBubble(context: Context) {

        // Inflated with no parent, because the manager attaches the view to its own window rather
        // than to a layout.
        val devModeView = LayoutInflater.from(context).inflate(R.layout.widget_simple, null, false)

        Bubble2.leftTextView = WeakReference(devModeView.findViewById(R.id.environmentLeft))
        Bubble2.rightTextView = WeakReference(devModeView.findViewById(R.id.environmentRigth))

        val floatingViewManager = FloatingViewManager(context, Bubble2)

        with (floatingViewManager) {
            this.setFixedTrashIconImage(R.drawable.ic_trash_fixed)
            this.setActionTrashIconImage(R.drawable.ic_trash_action)
            // The cast requires init to receive an Activity; any other Context throws
            // ClassCastException here.
            this.setSafeInsetRect(FloatingViewManager.findCutoutSafeArea(context as Activity))
            this.setDisplayMode(FloatingViewManager.DISPLAY_MODE_SHOW_ALWAYS)
        }

        val options = Bubble2.getBubbleOption()

        // Called after both text view references are set, so the labels already hold the
        // environment name when the view is added to the window.
        Bubble2.updateDisplayName()

        floatingViewManager.addViewToWindow(devModeView, options)

        // Only a weak reference is kept, so once it is cleared the next init builds a new overlay.
        Bubble2.floatingViewManager = WeakReference(floatingViewManager)
    }

    private fun displayBubbleNotification(context: Context, isShowOverlayPermission: Boolean) {
        // Devices before API 23 start the service directly. On later versions the service starts
        // only when overlay permission is granted. Otherwise the non-cancelable dialog appears,
        // but only when isShowOverlayPermission is true, which init always passes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startBubbleService(context)
        } else {
            if (Settings.canDrawOverlays(context)) {
                startBubbleService(context)
            } else if (isShowOverlayPermission) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Activation du mode d\u00e9veloppeur")
                builder.setMessage("Dans l'\u00e9cran qui va suivre, veuillez s\u00e9lectionner l'application \u201dMonAppli\u201d puis activer la superposition.")
                        .setPositiveButton("J'ai compris") { dialog, which -> Bubble2.showOverlayPermissionSettings(context, dialog, which) }
                builder.setCancelable(false)
                builder.show()
            }
        }
    }

    private fun showOverlayPermissionSettings(context: Context, dialogInterface: DialogInterface, i: Int) {
        // The package URI opens the overlay setting for this app, and the result returns to the
        // Activity under request code 101.
        val myIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:${context.packageName}"))
        (context as Activity).startActivityForResult(myIntent, Bubble2.CUSTOM_OVERLAY_PERMISSION_REQUEST_CODE)
    }

    private fun getBubbleOption(): FloatingViewManager.Options {
        val options = FloatingViewManager.Options()
        options.moveDirection = 4
        options.shape = 1.4142f
        options.usePhysics = false

        // The library's default coordinates are read first and used as fallbacks when nothing is
        // stored under last_position_x or last_position_y.
        val defaultPosX = options.floatingViewX
        val defaultPosY = options.floatingViewY

        options.floatingViewX = BZCPreferences.getInstance().getInt("last_position_x", defaultPosX)
        options.floatingViewY = BZCPreferences.getInstance().getInt("last_position_y", defaultPosY)

        return options
    }

    /**
     * Left empty, so finishing or releasing the bubble stores no position in this object.
     */
    override fun onFinishFloatingView() {

    }

    override fun onTouchFinished(isFinishing: Boolean, x: Int, y: Int) {
    }
}
