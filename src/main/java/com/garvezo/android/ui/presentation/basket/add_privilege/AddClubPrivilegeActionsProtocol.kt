/*
 * Contract for presenters that add the club privilege and report to a bound
 * AddClubPrivilegeActions.
 */
package com.garvezo.android.ui.presentation.basket.add_privilege

import com.garvezo.android.ui.base.Protocol

abstract class AddClubPrivilegeActionsProtocol<T> : Protocol() {
    abstract fun addPrivilege()
    abstract fun bind(action: AddClubPrivilegeActions)
}
