/*
 * Callbacks for the add-privilege flow: basket updates and loader state from the shared
 * interfaces, plus a failure hook.
 */
package com.garvezo.android.ui.presentation.basket.add_privilege

import com.garvezo.android.ui.presentation.basket.common.CommonBasketAction
import com.garvezo.android.ui.presentation.basket.common.OnBasketUserAction

interface AddClubPrivilegeActions : CommonBasketAction, OnBasketUserAction {
    fun onAddPrivilegeFailed(exception: Throwable)
}
