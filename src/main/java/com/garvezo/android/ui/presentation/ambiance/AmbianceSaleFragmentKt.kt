/*
 * Creates a new AmbianceSaleFragment with no arguments for AmbianceActivity to display.
 */
package com.garvezo.android.ui.presentation.ambiance

fun newAmbianceSaleFragment(): AmbianceSaleFragment { return AmbianceSaleFragment() }
