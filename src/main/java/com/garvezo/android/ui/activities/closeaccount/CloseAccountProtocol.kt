/*
 * Presenter contract: bind the view actions, then call closeAccount.
 */
package com.garvezo.android.ui.activities.closeaccount

import com.garvezo.android.ui.base.Protocol

abstract class CloseAccountProtocol :Protocol() {
    abstract fun bind(action: CloseAccountAction)
    abstract fun closeAccount()
}
