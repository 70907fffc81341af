/*
 * Base presenter contract: a listener is bound first, then a version name is checked for a
 * required update.
 */
package com.garvezo.android.ui.presentation.a_MustForceUpdate

import com.garvezo.android.ui.base.Protocol

abstract class MustForceUpdateActionsProtocol : Protocol() {
    abstract fun bind(action: MustForceUpdateActions)
    abstract fun shouldForceUpdate(versionName :String)
}
