/*
 * Toggles a badge view; GONE when hidden, so it takes no space.
 */
package com.garvezo.android.ui.product.list

import android.view.View

class BadgeManager {
  companion object {
    fun addBadgeToFilterIcon(display: Boolean, view: View) {
      view.visibility = if (display) View.VISIBLE else View.GONE
    }
  }
}
