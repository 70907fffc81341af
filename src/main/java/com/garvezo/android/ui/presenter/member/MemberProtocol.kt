/*
 * Abstract presenter base that adds a bind hook and a member fetch to Protocol.
 */
package com.garvezo.android.ui.presenter.member

import com.garvezo.android.ui.base.Protocol

abstract class MemberProtocol<T> : Protocol() {

    /****************************** abstract methods *************************************/

    abstract fun bind(action: MemberActions)

    abstract fun getMember()
}
