/*
 * Contract that background presenters fulfil by providing getBackground on top of Protocol.
 */
package com.garvezo.android.ui.presenter.background

import com.garvezo.android.ui.base.Protocol

abstract class GetBackgroundProtocol : Protocol() {

    abstract fun getBackground()

}
