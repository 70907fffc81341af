/*
 * Records, for each activity component, the ordered list of lifecycle callbacks it has received,
 * in a map shared by every instance. It also forwards pause and resume to Adjust and the cart.
 * isBeingInBackground reads that history so other code, such as createUtm, can tell whether a
 * screen has ever been paused. On resume, an activity implementing CartBehaviour becomes the
 * cart's behaviour. A FunnelActivity2 with an empty cart then gets the timer-finished dialog
 * unless it came from an abandoned basket.
 */
package com.garvezo.android.services

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent
import com.garvezo.android.ui.product.list.SubstituteBaseActivity

class LifeCycleObservers : Application.ActivityLifecycleCallbacks {

    private var isAppInBackground: Boolean = false

    /**
     * This constructor does not register the callbacks; only the Context constructor does.
     */
    constructor()
    /**
     * Receive the context, and register itself with the application
     */
    constructor(context: Context) : this() {
        // The cast throws if the application context is not an Application.
        val application: Application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * Keyed by component name, so every instance of one activity class shares one history;
         * entries are appended and never removed here.
         */
        private val events = mutableMapOf<ComponentName, MutableList<LifecycleEvent>>()

        private fun getListEventByAct(cmp: ComponentName?) = events[cmp]

        /**
         * True once PAUSED has been recorded, even if the activity resumed since: CREATED,
         * STARTED, RESUMED, PAUSED, RESUMED gives true; an unknown or null component gives false.
         */
        fun isBeingInBackground(cmp: ComponentName?) =
                getListEventByAct(cmp)?.contains(LifecycleEvent.PAUSED) ?: false
    }

    override fun onActivityPaused(activity: Activity) {
        if (Adjust.isEnabled()) {
            Adjust.onPause()
        }

        // getListFromMap may return a new list, so it has to be stored back in the map.
        val list = getListFromMap(activity)
        list += LifecycleEvent.PAUSED
        events[activity.componentName] = list

        CartComponent.getInstance().onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        if (Adjust.isEnabled()) {
            Adjust.onResume()
        }

        val list = getListFromMap(activity)
        list += LifecycleEvent.RESUMED
        events[activity.componentName] = list

        if (activity is CartComponent.CartBehaviour) {
            CartComponent.getInstance().cartBehaviour = activity
            activity.invalidateOptionsMenu()

            val isFromAbandonedBasketExtra = activity.intent.getBooleanExtra("isFromAbandonedBasketExtra",
                    false)

            // The dialog needs an empty cart, a FunnelActivity2 and no abandoned-basket extra; it
            // appears only if the activity is also a SubstituteBaseActivity, and closing it
            // finishes the activity.
            if (!CartComponent.getInstance().hasProduct() &&
                    activity is FunnelActivity2 &&
                    !isFromAbandonedBasketExtra) {
                (activity as? SubstituteBaseActivity)?.displayDialogFor(
                        CartComponent.CartDialogType.TIMER_FINISHED
                ){
                    activity.finish()
                }
            }
        }
    }

    override fun onActivityStarted(act: Activity) {
        val list = getListFromMap(act)
        list += LifecycleEvent.STARTED
        events[act.componentName] = list
    }

    override fun onActivityDestroyed(activity: Activity) {
        val list = getListFromMap(activity)
        list += LifecycleEvent.DESTROYED
        events[activity.componentName] = list
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(act: Activity) {

        val list = getListFromMap(act)
        list += LifecycleEvent.STOPPED
        events[act.componentName] = list
    }

    override fun onActivityCreated(act: Activity, instance: Bundle?) {
        val list = getListFromMap(act)
        list += LifecycleEvent.CREATED
        events[act.componentName] = list
    }

    /**
     * Returns the stored list itself, so appending to it changes the map entry directly when one
     * exists.
     */
    private fun getListFromMap(act: Activity) = events[act.componentName] ?: mutableListOf()

    /**
     * True when the top activity of the most recent running task belongs to another package.
     */
    private fun isApplicationBroughtToBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.getRunningTasks(1)
        if (tasks.isNotEmpty()) {
            val topActivity = tasks[0].topActivity
            if (topActivity!!.packageName != context.packageName) {
                return true
            }
        }

        return false
    }
}
