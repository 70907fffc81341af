/*
 * Contract for token presenters: bind a listener first, then call registerAwtToken.
 */
package com.garvezo.android.ui.presenter.create_token

import com.garvezo.android.ui.base.Protocol

abstract class CreateTokenProtocol<T> : Protocol() {
    abstract fun bind(action: CreateTokenActions)
    abstract fun registerAwtToken()
}
