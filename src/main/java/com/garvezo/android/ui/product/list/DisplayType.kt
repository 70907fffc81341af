package com.garvezo.android.ui.product.list

import com.garvezo.android.utils.toBase64

enum class DisplayType(val value: Int) {
  MONO(0),
  GRID(1);

  companion object {
    /**
     * Any value other than 0 maps to GRID, so an unknown stored value such as 5 still gives a
     * valid type.
     */
    fun fromInt(value: Int): DisplayType = if (value == 0) MONO else GRID
  }
}

const val GRID_MONO_SPAN = 1
const val GRID_DUO_SPAN = 2
/**
 * Cursor for the first page, built from 0 by BundleMaker.toBase64.
 */
val FIRST_CURSOR = 0.toBase64()
