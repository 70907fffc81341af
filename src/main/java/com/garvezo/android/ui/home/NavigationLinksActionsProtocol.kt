/*
 * Presenter contract: bind a NavigationLinksActions receiver, then request navigation links.
 */
package com.garvezo.android.ui.home

import com.garvezo.android.ui.base.Protocol

abstract class NavigationLinksActionsProtocol<T : Any> : Protocol() {
    abstract fun bind(action: NavigationLinksActions)
    abstract fun getNavigationLinksActions()
}
