/*
 * Inflates an item layout using the parent's context without attaching it, which adapters need
 * when creating view holders.
 */
package com.garvezo.android.utils.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.inflateItemView(parent: ViewGroup, layoutResourceId: Int): View =
    LayoutInflater.from(parent.context)
        .inflate(layoutResourceId, parent, false)
