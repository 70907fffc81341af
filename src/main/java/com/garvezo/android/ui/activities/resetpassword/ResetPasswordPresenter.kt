/*
 * Presenter that takes a token and a member id from the reset deep link and runs the reset use
 * case on the IO scheduler. Each emitted resource is handled on the main thread and relayed to the
 * bound view. The subscription goes into compositeDisposable from the base Protocol. On success,
 * the new password is also written to default shared preferences.
 */
package com.garvezo.android.ui.activities.resetpassword

import android.content.Context
import androidx.preference.PreferenceManager
import com.garvezo.android.R
import com.garvezo.android.di.resetPasswordUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL

class ResetPasswordPresenter(var context: Context) : ResetPasswordProtocol() {

    private lateinit var action: ResetPasswordAction

    override fun bind(action: ResetPasswordAction) {
        this.action = action
    }

    override fun updatePassword(url: String, passwordText: String) {
        // Both values come from fixed path indexes. Parsing happens before the request, so a
        // malformed link or a short path throws here, in the caller.
        val token = getTokenFromUrl(url)
        val idMember = getMemberIdFromUrl(url)
        compositeDisposable.add(
                resetPasswordUseCase.execute(token, idMember, passwordText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { resource ->
                                    when {
                                        resource.loading -> onProgress()
                                        resource.isSuccessful -> onSuccess(passwordText)
                                        resource.hasError() -> onError()
                                    }
                                },
                                { onError() }
                        )
        )
    }

    private fun storeNewPassword(passwordText: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("password_storage", passwordText)
                .apply()
    }

    private fun onProgress() = action.showLoadingProgress(true)

    private fun onSuccess(passwordText: String) {
        action.showLoadingProgress(false)
        val messageId = context.resources.getString(R.string.password_reset_success)
        action.displayMessageWithCallBack(messageId, true)
        // The password is stored under "password_storage" after the success message is queued.
        storeNewPassword(passwordText)
    }

    private fun onError() {
        action.showLoadingProgress(false)
        val messageId = context.getString(R.string.general_error_msg)
        action.displayMessageWithCallBack(messageId, false)
    }

    /**
     * Splitting "/a/b/c/T/d/M" on "/" gives ["", "a", "b", "c", "T", "d", "M"] because of the
     * leading slash. Index 4 is "T" and index 6 is "M". A shorter path throws
     * IndexOutOfBoundsException.
     */
    private fun getTokenFromUrl(deepLink: String) =
            URL(deepLink).path.split("/")[TOKEN_POSITION_IN_PATH]

    private fun getMemberIdFromUrl(deepLink: String) =
            URL(deepLink).path.split("/")[IDMEMBER_POSITION_IN_PATH]

    companion object {
        private const val TOKEN_POSITION_IN_PATH = 4
        private const val IDMEMBER_POSITION_IN_PATH = 6
    }
}
