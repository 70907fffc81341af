/*
 * Abstract presenter base declaring sendPush, which takes isPushToken and a token string.
 */
package com.garvezo.android.ui.presenter.send_push

import com.garvezo.android.ui.base.Protocol

abstract class SendPushProtocol: Protocol() {
    abstract fun sendPush(isPushToken: String, token: String)
}
