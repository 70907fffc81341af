/*
 * Lets implementers receive a title and hand out an AppCompatButton.
 */
package com.garvezo.android.ui.product.commun

import androidx.appcompat.widget.AppCompatButton

interface UpdateToolbar {
    fun setTitle(title: String)

    fun getButton(): AppCompatButton
}
