/*
 * Presenter contract on top of Protocol: bind a view, then report consent events.
 */
package com.garvezo.android.ui.rgpd

import com.garvezo.android.ui.base.Protocol
import com.garvezo.domain.model.RgpdInfo

abstract class RgpdProtocol: Protocol() {

    abstract fun bind(action: RgpdActions)

    abstract fun registerUserBehavior(info: RgpdInfo)

}
