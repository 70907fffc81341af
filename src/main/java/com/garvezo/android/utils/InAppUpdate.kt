package com.garvezo.android.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.garvezo.android.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(activity: Activity) : InstallStateUpdatedListener {

    private val TAG = "InAppUpdate"

    private companion object {
        private const val REQUEST_CODE = 500
        private const val TOTAL_5_DAYS = 5
        private const val TOTAL_3_DAYS = 3
        private const val TOTAL_30_DAYS = 30
        private const val TOTAL_15_DAYS = 15
        private const val TOTAL_90_DAYS = 90
    }

    enum class UpdatePriority(val levelPriority: Int) {
        PRIORITY_5(5),
        PRIORITY_4(4),
        PRIORITY_3(3),
        PRIORITY_2(2),
        PRIORITY_1(1),
        PRIORITY_0(0)
    }

    private var parentActivity = activity
    private var appUpdateManager = AppUpdateManagerFactory.create(activity)
    private var currentType = 0

    /**
     * This method is defined at [InstallStateUpdatedListener] that is use for
     * the install loop lifecycle
     *
     * @param state current status of the app update
     */
    override fun onStateUpdate(state: InstallState) {
        when {
            state.installStatus() == InstallStatus.DOWNLOADED -> {
                flexibleUpdateDownloadCompleted()
            }
        }
    }

    /**
     * register the status of the app update when open the app
     * and choose what to do depending on what type of update is returned
     */
    init {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                // Request the update
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    // Check priority and start update when in approved range.
                    val priority = appUpdateInfo.updatePriority()
                    if (priority == UpdatePriority.PRIORITY_5.levelPriority) {
                        // Immediate full-screen update.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (priority == UpdatePriority.PRIORITY_4.levelPriority) {
                        //If the update is immediate or Flexible depending on how long the update has been available
                        val days = appUpdateInfo.clientVersionStalenessDays()
                        if (days != null && days >= TOTAL_5_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        } else if (days != null && days >= TOTAL_3_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }

                    } else if (priority == UpdatePriority.PRIORITY_3.levelPriority) {
                        //If the update is immediate or Flexible depending on how long the update has been available
                        val days = appUpdateInfo.clientVersionStalenessDays()
                        if (days != null && days >= TOTAL_30_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        } else if (days != null && days >= TOTAL_15_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    } else if (priority == UpdatePriority.PRIORITY_2.levelPriority) {
                        //If the update is immediate or Flexible depending on how long the update has been available
                        val days = appUpdateInfo.clientVersionStalenessDays()
                        if (days != null && days >= TOTAL_90_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        } else if (days != null && days >= TOTAL_30_DAYS && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    } else if (priority == UpdatePriority.PRIORITY_1.levelPriority) {
                        //Run a Flexible update.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    } else if (priority == UpdatePriority.PRIORITY_0.levelPriority) {
                        //Run a Flexible update.
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }
            }
        }
        appUpdateManager.registerListener(this)
    }

    /**
     * start flow update
     */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                parentActivity,
                REQUEST_CODE)
        currentType = updateType
    }

    /**
     * on activity Result here is where we see if there is any update flow to do
     *
     * @param requestCode identify the request to manage
     * @param resultCode result of the request flow update
     * @param data result intent
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            REQUEST_CODE -> if (resultCode != Activity.RESULT_OK) {
                // If the update is cancelled or fails,
                // you can request to start the update again.
                Logger.d("Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Checks that the update is not stalled during 'onResume()'.
     */

    fun onResume() {
        appUpdateManager.appUpdateInfo
                .addOnSuccessListener {
                    when (currentType) {
                        AppUpdateType.FLEXIBLE -> {
                            if (it.installStatus() == InstallStatus.DOWNLOADED)
                                flexibleUpdateDownloadCompleted()
                        }

                        AppUpdateType.IMMEDIATE -> {
                            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                                startUpdate(it, AppUpdateType.IMMEDIATE)
                        }
                        else -> {
                        }
                    }

                }
                .addOnFailureListener {
                    Logger.error(TAG, "Failed to update the application with the following error message  : ${it.message}", it)
                }
    }

    /**
     * unregister the listener that we did before
     */
    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * notifies the user to install
     */
    private fun flexibleUpdateDownloadCompleted() {
        val rootView = parentActivity.findViewById<View>(R.id.clHomeContainer)

        val snackbar = Snackbar.make(
                rootView,
                getString(R.string.inapp_update_donwloaded),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(getString(R.string.inapp_update_donwloaded_ok)) { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * get the string from the xml having the resId
     * @param stringResourceId
     */
    private fun getString(stringResourceId: Int): String {
        return parentActivity.getString(stringResourceId)
    }
}
