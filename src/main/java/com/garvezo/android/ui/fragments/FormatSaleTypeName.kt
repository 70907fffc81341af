/*
 * Contract for types that produce a String through a format() call that takes no arguments.
 */
package com.garvezo.android.ui.fragments

interface FormatSaleTypeName {

    fun format(): String
}
