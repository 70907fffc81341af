/*
 * Declares a single top-level string constant whose value equals its name.
 */
package com.garvezo.android.ui.presentation.ambiance

const val EXTRA_IS_SMARTDEAL = "EXTRA_IS_SMARTDEAL"
