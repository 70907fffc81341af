/*
 * Routes uncaught exceptions: an expired or unauthorized session restarts the app at the login
 * screen, and anything else is logged and then passed to the wrapped handler given at
 * construction, if there is one. A throwable counts as unauthorized if it is an
 * UnAuthorizedException, if its direct cause is one, or if it is a RetrofitError whose response
 * has status 401.
 */
package com.garvezo.android.app

import android.content.Context
import android.util.Log
import com.garvezo.android.ui.presentation.common.Navigator
import com.garvezo.data.network.ws.UnAuthorizedException
import retrofit.RetrofitError

class BZCExceptionHandler(private val context: Context,
                          private val firebaseExceptionHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Unauthorized failures are never forwarded to the wrapped handler; the login restart is
        // their only handling.
        if (isUnAuthorizedException(throwable)) {
            launchLoginActivity(throwable)
        } else {
            Log.e(TAG, "Handle an exception in the ExceptionHandler", throwable)
            if (firebaseExceptionHandler != null) {
                firebaseExceptionHandler.uncaughtException(thread, throwable)
            }
        }
    }

    /**
     * An UnAuthorizedException is detected either directly, as the cause of the throwable,
     * or as a RetrofitError with a HTTP 401 response code.
     */
    private fun isUnAuthorizedException(throwable: Throwable): Boolean {
        var isUnAuthorized = throwable is UnAuthorizedException
        || throwable.cause is UnAuthorizedException

        if (throwable is RetrofitError) {
            // A RetrofitError with no response is still treated as unauthorized if the type or
            // cause check above already matched.
            if (throwable.response != null && 401 == throwable.response.status) {
                isUnAuthorized = true
            }
        }
        return isUnAuthorized
    }

    private fun launchLoginActivity(throwable: Throwable) {
        Log.d(TAG, "Handle an UnAuthorizedException error, we need to refresh the session : ", throwable)

        Navigator.restartAppToLoginActivity(context)
    }

    companion object {
        /** BZCExceptionHandler Log TAG  */
        const val TAG = "BZCExceptionHandler"
    }

}
