/*
 * Presenter contract for sign-up: bind attaches the screen actions, then signUp starts
 * registration for a member.
 */
package com.garvezo.android.ui.sign_up

import android.content.Context

import com.garvezo.android.ui.base.Protocol
import com.garvezo.domain.model.Member

abstract class SignUpProtocol<T> : Protocol() {
    abstract fun bind(action: SignUpActions)
    abstract fun signUp(context: Context, member: Member)
}
