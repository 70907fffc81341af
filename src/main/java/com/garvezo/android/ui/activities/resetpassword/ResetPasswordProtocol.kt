/*
 * Abstract presenter contract for password reset: bind a view first, then request a password
 * update from a deep link.
 */
package com.garvezo.android.ui.activities.resetpassword

import com.garvezo.android.ui.base.Protocol

abstract class ResetPasswordProtocol : Protocol() {
    abstract fun bind(action: ResetPasswordAction)
    abstract fun updatePassword(url: String, passwordText: String)
}
