/*
 * Fetches a string resource lowercased with the default locale, for tab title matching.
 */
@file:JvmName("UniverseManagerKt")

package com.garvezo.android.utils

import android.content.Context
import java.util.Locale

fun Context.txt(resId:Int): String = getString(resId).lowercase(Locale.getDefault())
